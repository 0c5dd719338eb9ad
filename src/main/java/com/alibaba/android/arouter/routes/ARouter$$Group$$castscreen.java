/*
 * Adds the castscreen group's single route to the given map. The key keeps the class name's case,
 * while RouteMeta stores the path lower-cased and a group matching its first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixralia.castscreen.activity.ConnectPhoneActivity;

import java.util.Map;

/**
 * Route table for the "castscreen" group, in the shape arouter-compiler generates.
 */
public class ARouter$$Group$$castscreen implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/castscreen/activity/ConnectPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, ConnectPhoneActivity.class, "/castscreen/activity/connectphoneactivity", "castscreen", null, -1, -2147483648));
  }
}
