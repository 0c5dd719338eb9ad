package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.hb.zhiwenshouji.activity.ShareCloudPhoneActivity;
// Buy, renew and upgrade
import com.hb.zhiwenshouji.activity.PhoneSelectVipActivity;

import java.util.Map;

/**
 * Route table for the "cloudphone" group, in the shape arouter-compiler generates.
 */
public class ARouter$$Group$$cloudphone implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/cloudphone/activity/ShareCloudPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, ShareCloudPhoneActivity.class, "/cloudphone/activity/sharecloudphoneactivity", "cloudphone", null, -1, -2147483648));
    // Buy, renew and upgrade
    atlas.put("/cloudphone/activity/PhoneSelectVipActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneSelectVipActivity.class, "/cloudphone/activity/phoneselectvipactivity", "cloudphone", null, -1, -2147483648));
  }
}
