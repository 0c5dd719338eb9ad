/*
 * Registers the screens of the "mine" group with the router. loadInto receives the router's path
 * table and adds one RouteMeta per activity, keyed by its path. The class holds no state and does
 * nothing until called. ARouter$$Root$$app maps the group name "mine" to this class, which is how
 * a "/mine/..." path leads the router here. All entries share route type, group, priority and
 * extra, so they differ only in path and target class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.hb.zhiwenshouji.activity.AboutUsActivity;
import com.hb.zhiwenshouji.activity.AgreementActivity;
import com.hb.zhiwenshouji.activity.AppStoreActivity;
import com.hb.zhiwenshouji.activity.CloudDriveActivity;
import com.hb.zhiwenshouji.activity.CloudDriveExpansionActivity;
import com.hb.zhiwenshouji.activity.CloudDriveRenewActivity;
import com.hb.zhiwenshouji.activity.ExchangeRenewSelectActivity;
import com.hb.zhiwenshouji.activity.FeedbackActivity;
import com.hb.zhiwenshouji.activity.FileUploadProgressActivity;
import com.hb.zhiwenshouji.activity.FunctionAccreditActivity;
import com.hb.zhiwenshouji.activity.HelpCenterActivity;
import com.hb.zhiwenshouji.activity.InviteMemberActivity;
import com.hb.zhiwenshouji.activity.KefuActivity;
import com.hb.zhiwenshouji.activity.MemberAddActivity;
import com.hb.zhiwenshouji.activity.MemberChangeActivity;
import com.hb.zhiwenshouji.activity.MemberDetailActivity;
import com.hb.zhiwenshouji.activity.MemberGroupDetailActivity;
import com.hb.zhiwenshouji.activity.MemberManageActivity;
import com.hb.zhiwenshouji.activity.MessageNoticeActivity;
import com.hb.zhiwenshouji.activity.MineWebActivity;
import com.hb.zhiwenshouji.activity.MsgNoticeDetailsActivity;
import com.hb.zhiwenshouji.activity.MsgNoticeListActivity;
import com.hb.zhiwenshouji.activity.PermissionManageActivity;
import com.hb.zhiwenshouji.activity.PhoneAccreditedActivity;
import com.hb.zhiwenshouji.activity.RedemptionCodeActivity;
import com.hb.zhiwenshouji.activity.SelectFileActivity;
import com.hb.zhiwenshouji.activity.SettingActivity;
import com.hb.zhiwenshouji.activity.WaitDeleteFileActivity;
import com.hb.zhiwenshouji.activity.WebImageActivity;

import java.util.Map;

/**
 * Has no fields and only the implicit no-argument constructor, so any new instance fills the table
 * with the same entries as any other.
 */
public class ARouter$$Group$$mine implements IRouteGroup {
  /**
   * Only writes into the given map: it neither reads nor clears it, so keys from other groups stay
   * and a key already present is replaced by the entry built here. Calling it twice leaves the
   * same 29 entries, one per imported activity class.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Entries whose screen is not in the build yet are commented out; each returns with its screen.
    // Arguments: route type, target class, path, group, parameter types (null, none declared),
    // priority -1 and extra Integer.MIN_VALUE. The map key keeps the mixed-case path and map
    // lookups match it exactly. The third argument is only a lowercased copy.
    atlas.put("/mine/app_store/activity/AppStoreActivity", RouteMeta.build(RouteType.ACTIVITY, AppStoreActivity.class, "/mine/app_store/activity/appstoreactivity", "mine", null, -1, -2147483648));
    // Six screens share the "/mine/cloud_drive/activity/" prefix. Only the full string must be
    // unique, because Map.put keeps the last value for a repeated key and the earlier screen would
    // then become unreachable.
    atlas.put("/mine/cloud_drive/activity/CloudDriveActivity", RouteMeta.build(RouteType.ACTIVITY, CloudDriveActivity.class, "/mine/cloud_drive/activity/clouddriveactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/cloud_drive/activity/CloudDriveExpansionActivity", RouteMeta.build(RouteType.ACTIVITY, CloudDriveExpansionActivity.class, "/mine/cloud_drive/activity/clouddriveexpansionactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/cloud_drive/activity/CloudDriveRenewActivity", RouteMeta.build(RouteType.ACTIVITY, CloudDriveRenewActivity.class, "/mine/cloud_drive/activity/clouddriverenewactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/cloud_drive/activity/FileUploadProgressActivity", RouteMeta.build(RouteType.ACTIVITY, FileUploadProgressActivity.class, "/mine/cloud_drive/activity/fileuploadprogressactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/cloud_drive/activity/SelectFileActivity", RouteMeta.build(RouteType.ACTIVITY, SelectFileActivity.class, "/mine/cloud_drive/activity/selectfileactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/cloud_drive/activity/WaitDeleteFileActivity", RouteMeta.build(RouteType.ACTIVITY, WaitDeleteFileActivity.class, "/mine/cloud_drive/activity/waitdeletefileactivity", "mine", null, -1, -2147483648));
    // Every path starts with "/mine/" and every entry passes "mine" as its group, the same word
    // under which ARouter$$Root$$app registers this class. A new entry should keep both so its
    // path leads back to this loader.
    atlas.put("/mine/feedback/activity/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/mine/feedback/activity/feedbackactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/help/activity/HelpCenterActivity", RouteMeta.build(RouteType.ACTIVITY, HelpCenterActivity.class, "/mine/help/activity/helpcenteractivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/kefu/activity/KefuActivity", RouteMeta.build(RouteType.ACTIVITY, KefuActivity.class, "/mine/kefu/activity/kefuactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/member/activity/FunctionAccreditActivity", RouteMeta.build(RouteType.ACTIVITY, FunctionAccreditActivity.class, "/mine/member/activity/functionaccreditactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/member/activity/InviteMemberActivity", RouteMeta.build(RouteType.ACTIVITY, InviteMemberActivity.class, "/mine/member/activity/invitememberactivity", "mine", null, -1, -2147483648));
    // For example, the key "/mine/member/activity/MemberAddActivity" maps to a RouteMeta whose
    // stored path is "/mine/member/activity/memberaddactivity". The two strings differ only in
    // case, so code that reads the stored path sees the lowercase form.
    atlas.put("/mine/member/activity/MemberAddActivity", RouteMeta.build(RouteType.ACTIVITY, MemberAddActivity.class, "/mine/member/activity/memberaddactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/member/activity/MemberChangeActivity", RouteMeta.build(RouteType.ACTIVITY, MemberChangeActivity.class, "/mine/member/activity/memberchangeactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/member/activity/MemberDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MemberDetailActivity.class, "/mine/member/activity/memberdetailactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/member/activity/MemberGroupDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MemberGroupDetailActivity.class, "/mine/member/activity/membergroupdetailactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/member/activity/MemberManageActivity", RouteMeta.build(RouteType.ACTIVITY, MemberManageActivity.class, "/mine/member/activity/membermanageactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/member/activity/PhoneAccreditedActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneAccreditedActivity.class, "/mine/member/activity/phoneaccreditedactivity", "mine", null, -1, -2147483648));
    // The message screens live under "/mine/message/activity/" even though two of their class
    // names start with "Msg"; lookups go by the path string, not the class name.
    atlas.put("/mine/message/activity/MessageNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, MessageNoticeActivity.class, "/mine/message/activity/messagenoticeactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/message/activity/MsgNoticeDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, MsgNoticeDetailsActivity.class, "/mine/message/activity/msgnoticedetailsactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/message/activity/MsgNoticeListActivity", RouteMeta.build(RouteType.ACTIVITY, MsgNoticeListActivity.class, "/mine/message/activity/msgnoticelistactivity", "mine", null, -1, -2147483648));
    // ExchangeRenewSelectActivity sits under the redemption_code path rather than cloud_drive, so
    // callers must use the path shown here, whatever its class name suggests.
    atlas.put("/mine/redemption_code/activity/ExchangeRenewSelectActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeRenewSelectActivity.class, "/mine/redemption_code/activity/exchangerenewselectactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/redemption_code/activity/RedemptionCodeActivity", RouteMeta.build(RouteType.ACTIVITY, RedemptionCodeActivity.class, "/mine/redemption_code/activity/redemptioncodeactivity", "mine", null, -1, -2147483648));
    // The four settings screens share "/mine/setting/activity/", so AgreementActivity and
    // PermissionManageActivity are reached through the same prefix as SettingActivity itself.
    atlas.put("/mine/setting/activity/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/mine/setting/activity/aboutusactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/setting/activity/AgreementActivity", RouteMeta.build(RouteType.ACTIVITY, AgreementActivity.class, "/mine/setting/activity/agreementactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/setting/activity/PermissionManageActivity", RouteMeta.build(RouteType.ACTIVITY, PermissionManageActivity.class, "/mine/setting/activity/permissionmanageactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/setting/activity/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/mine/setting/activity/settingactivity", "mine", null, -1, -2147483648));
    // The two web screens use the shorter form "/mine/web/<ClassName>", without the "activity"
    // segment that every other entry here has, so a path built from the common pattern would not
    // match them.
    atlas.put("/mine/web/MineWebActivity", RouteMeta.build(RouteType.ACTIVITY, MineWebActivity.class, "/mine/web/minewebactivity", "mine", null, -1, -2147483648));
    // RouteType.ACTIVITY, shared by all entries, marks each target as a screen to start rather
    // than a service or fragment.
    atlas.put("/mine/web/WebImageActivity", RouteMeta.build(RouteType.ACTIVITY, WebImageActivity.class, "/mine/web/webimageactivity", "mine", null, -1, -2147483648));
  }
}
