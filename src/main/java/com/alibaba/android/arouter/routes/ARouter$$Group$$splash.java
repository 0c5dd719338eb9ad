/*
 * Registers the single splash screen under the "splash" group, which ARouter$$Root$$app maps to
 * this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.hb.zhiwenshouji.activity.SplashActivity;

import java.util.Map;

public class ARouter$$Group$$splash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The only entry; its key "/splash/activity/SplashActivity" must be requested with exactly
    // this case.
    atlas.put("/splash/activity/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/splash/activity/splashactivity", "splash", null, -1, -2147483648));
  }
}
