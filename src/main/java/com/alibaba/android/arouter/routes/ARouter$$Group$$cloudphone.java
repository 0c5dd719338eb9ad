/*
 * Fills the given map with the cloudphone group's activity routes, one put per screen. Every entry
 * follows one pattern: the key is the mixed-case path, and RouteMeta gets the ACTIVITY type, the
 * activity class, the same path lower-cased, the group "cloudphone" and the same two trailing
 * numbers. Entries are found by key, so a new screen needs its own put with a unique path; a
 * repeated key would replace the earlier entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.hb.zhiwenshouji.activity.ShareCloudPhoneActivity;
// Buy, renew and upgrade
import com.hb.zhiwenshouji.activity.PhoneSelectVipActivity;
import com.hb.zhiwenshouji.activity.ChangeParametersActivity;
import com.hb.zhiwenshouji.activity.GroupManageActivity;
import com.hb.zhiwenshouji.activity.ModifyPhoneParameterActivity;
import com.hb.zhiwenshouji.activity.PhoneAccreditActivity;
import com.hb.zhiwenshouji.activity.PhoneParametersActivity;
import com.hb.zhiwenshouji.activity.PhoneProblemSendActivity;
import com.hb.zhiwenshouji.activity.PhoneTransferActivity;
// Members and user groups
import com.hb.zhiwenshouji.activity.GroupAccreditActivity;
import com.hb.zhiwenshouji.activity.PhoneSelectActivity;

import java.util.Map;

/**
 * Route table for the "cloudphone" group, in the shape arouter-compiler generates.
 */
public class ARouter$$Group$$cloudphone implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The last path segment is the activity's simple name, here and in every entry below.
    atlas.put("/cloudphone/activity/ShareCloudPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, ShareCloudPhoneActivity.class, "/cloudphone/activity/sharecloudphoneactivity", "cloudphone", null, -1, -2147483648));
    // Buy, renew and upgrade
    atlas.put("/cloudphone/activity/PhoneSelectVipActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneSelectVipActivity.class, "/cloudphone/activity/phoneselectvipactivity", "cloudphone", null, -1, -2147483648));
    // Phone management
    atlas.put("/cloudphone/activity/PhoneParametersActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneParametersActivity.class, "/cloudphone/activity/phoneparametersactivity", "cloudphone", null, -1, -2147483648));
    // ModifyPhoneParameterActivity and ChangeParametersActivity are distinct routes, and mixing up
    // their paths would open the other screen.
    atlas.put("/cloudphone/activity/ModifyPhoneParameterActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyPhoneParameterActivity.class, "/cloudphone/activity/modifyphoneparameteractivity", "cloudphone", null, -1, -2147483648));
    atlas.put("/cloudphone/activity/ChangeParametersActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeParametersActivity.class, "/cloudphone/activity/changeparametersactivity", "cloudphone", null, -1, -2147483648));
    // Each route gets its own RouteMeta; none share an instance.
    atlas.put("/cloudphone/activity/PhoneProblemSendActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneProblemSendActivity.class, "/cloudphone/activity/phoneproblemsendactivity", "cloudphone", null, -1, -2147483648));
    // The third argument is the key lower-cased, here
    // "/cloudphone/activity/phonetransferactivity".
    atlas.put("/cloudphone/activity/PhoneTransferActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneTransferActivity.class, "/cloudphone/activity/phonetransferactivity", "cloudphone", null, -1, -2147483648));
    atlas.put("/cloudphone/activity/PhoneAccreditActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneAccreditActivity.class, "/cloudphone/activity/phoneaccreditactivity", "cloudphone", null, -1, -2147483648));
    // The group argument stays "cloudphone" for every route, matching the first path segment.
    atlas.put("/cloudphone/activity/GroupManageActivity", RouteMeta.build(RouteType.ACTIVITY, GroupManageActivity.class, "/cloudphone/activity/groupmanageactivity", "cloudphone", null, -1, -2147483648));
    // Members and user groups
    atlas.put("/cloudphone/activity/GroupAccreditActivity", RouteMeta.build(RouteType.ACTIVITY, GroupAccreditActivity.class, "/cloudphone/activity/groupaccreditactivity", "cloudphone", null, -1, -2147483648));
    // The order of the puts has no effect, since the map is read by key.
    atlas.put("/cloudphone/activity/PhoneSelectActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneSelectActivity.class, "/cloudphone/activity/phoneselectactivity", "cloudphone", null, -1, -2147483648));
  }
}
