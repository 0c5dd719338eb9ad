/*
 * Maps each route group name to the class that loads that group's paths; the router finds a path's
 * loader through this table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("castscreen", ARouter$$Group$$castscreen.class);
    routes.put("cloudphone", ARouter$$Group$$cloudphone.class);
    routes.put("cloudphonebuy", ARouter$$Group$$cloudphonebuy.class);
    routes.put("login", ARouter$$Group$$login.class);
    // Key "mine" must equal the group string used by every entry in ARouter$$Group$$mine.
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("splash", ARouter$$Group$$splash.class);
  }
}
