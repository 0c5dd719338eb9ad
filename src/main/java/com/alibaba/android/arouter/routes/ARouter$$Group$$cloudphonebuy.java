package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table for the "cloudphonebuy" group, in the shape arouter-compiler generates.
 */
public class ARouter$$Group$$cloudphonebuy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No screen of this group is in the build yet.
  }
}
