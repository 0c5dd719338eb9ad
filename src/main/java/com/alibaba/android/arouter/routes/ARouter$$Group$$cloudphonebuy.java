/*
 * Registers the eight screens of the cloud-phone purchase flow, from buying and paying to the
 * order list, auto-renewal and upgrades, under the "cloudphonebuy" group. loadInto adds one
 * activity route per screen to the map it is handed. Every entry follows the same pattern, so a
 * new screen needs a new put with a matching import.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.hb.zhiwenshouji.activity.BuyOneClickDeviceActivity;
import com.hb.zhiwenshouji.activity.ManageAutoRenewActivity;
import com.hb.zhiwenshouji.activity.OrderListActivity;
import com.hb.zhiwenshouji.activity.PayOrderActivity;
import com.hb.zhiwenshouji.activity.PhoneVipActivity;
import com.hb.zhiwenshouji.activity.SelectPackageActivity;
import com.hb.zhiwenshouji.activity.SelectUpgradedActivity;
import com.hb.zhiwenshouji.activity.UpgradePhoneActivity;

import java.util.Map;

/**
 * Route table for the "cloudphonebuy" group, in the shape arouter-compiler generates.
 */
public class ARouter$$Group$$cloudphonebuy implements IRouteGroup {
  /**
   * Each call adds to the map it is given and returns nothing. A key put twice keeps only the last
   * RouteMeta, so every path here must be distinct.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the class name's case, while the path stored inside the RouteMeta is
    // lower-cased. The group argument repeats the key's first segment. Null means the route
    // declares no typed parameters. The last two arguments, -1 and Integer.MIN_VALUE, are the same
    // in every entry.
    atlas.put("/cloudphonebuy/activity/BuyOneClickDeviceActivity", RouteMeta.build(RouteType.ACTIVITY, BuyOneClickDeviceActivity.class, "/cloudphonebuy/activity/buyoneclickdeviceactivity", "cloudphonebuy", null, -1, -2147483648));
    atlas.put("/cloudphonebuy/activity/ManageAutoRenewActivity", RouteMeta.build(RouteType.ACTIVITY, ManageAutoRenewActivity.class, "/cloudphonebuy/activity/manageautorenewactivity", "cloudphonebuy", null, -1, -2147483648));
    atlas.put("/cloudphonebuy/activity/OrderListActivity", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/cloudphonebuy/activity/orderlistactivity", "cloudphonebuy", null, -1, -2147483648));
    atlas.put("/cloudphonebuy/activity/PayOrderActivity", RouteMeta.build(RouteType.ACTIVITY, PayOrderActivity.class, "/cloudphonebuy/activity/payorderactivity", "cloudphonebuy", null, -1, -2147483648));
    atlas.put("/cloudphonebuy/activity/PhoneVipActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneVipActivity.class, "/cloudphonebuy/activity/phonevipactivity", "cloudphonebuy", null, -1, -2147483648));
    atlas.put("/cloudphonebuy/activity/SelectPackageActivity", RouteMeta.build(RouteType.ACTIVITY, SelectPackageActivity.class, "/cloudphonebuy/activity/selectpackageactivity", "cloudphonebuy", null, -1, -2147483648));
    atlas.put("/cloudphonebuy/activity/SelectUpgradedActivity", RouteMeta.build(RouteType.ACTIVITY, SelectUpgradedActivity.class, "/cloudphonebuy/activity/selectupgradedactivity", "cloudphonebuy", null, -1, -2147483648));
    // The key and the activity class must name the same screen, because nothing else links them.
    // Renaming one does not rename the other.
    atlas.put("/cloudphonebuy/activity/UpgradePhoneActivity", RouteMeta.build(RouteType.ACTIVITY, UpgradePhoneActivity.class, "/cloudphonebuy/activity/upgradephoneactivity", "cloudphonebuy", null, -1, -2147483648));
  }
}
