/*
 * Registers the twelve account screens under the "login" group: sign-in, nickname and password,
 * phone and e-mail binding, team switching, account deletion and account safety. loadInto puts one
 * activity route per screen into the map it is handed. Entries are independent and their order has
 * no effect, because each key is distinct. The import list and the puts must stay in step: a class
 * imported but not put has no route, and a put without its import does not compile.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.hb.zhiwenshouji.activity.LoginActivity;
import com.hb.zhiwenshouji.activity.BoundEmailActivity;
import com.hb.zhiwenshouji.activity.BoundPhoneActivity;
import com.hb.zhiwenshouji.activity.ChangeEmailActivity;
import com.hb.zhiwenshouji.activity.ChangePasswordActivity;
import com.hb.zhiwenshouji.activity.ChangePhoneActivity;
import com.hb.zhiwenshouji.activity.SetNicknameActivity;
import com.hb.zhiwenshouji.activity.SetPasswordActivity;
import com.hb.zhiwenshouji.activity.SwitchTeamsActivity;
import com.hb.zhiwenshouji.activity.UnsubscribeActivity;
import com.hb.zhiwenshouji.activity.UnsubscribeVerifyActivity;
import com.hb.zhiwenshouji.activity.AccountSafeActivity;

import java.util.Map;

/**
 * Route table for the "login" group, in the shape arouter-compiler generates.
 */
public class ARouter$$Group$$login implements IRouteGroup {
  /**
   * Only adds to the map it is given. Another group that puts one of these same keys into the same
   * map replaces the entry, because Map.put keeps the last value.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every key starts with "/login/", matching the group string passed beside it. The lower-cased
    // path inside the RouteMeta is a separate copy of the key and does not follow a change to it.
    // Null declares no typed parameters for the screen.
    atlas.put("/login/activity/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/activity/loginactivity", "login", null, -1, -2147483648));
    atlas.put("/login/activity/SetNicknameActivity", RouteMeta.build(RouteType.ACTIVITY, SetNicknameActivity.class, "/login/activity/setnicknameactivity", "login", null, -1, -2147483648));
    atlas.put("/login/activity/SetPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, SetPasswordActivity.class, "/login/activity/setpasswordactivity", "login", null, -1, -2147483648));
    atlas.put("/login/activity/ChangePasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordActivity.class, "/login/activity/changepasswordactivity", "login", null, -1, -2147483648));
    atlas.put("/login/activity/BoundPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, BoundPhoneActivity.class, "/login/activity/boundphoneactivity", "login", null, -1, -2147483648));
    atlas.put("/login/activity/ChangePhoneActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneActivity.class, "/login/activity/changephoneactivity", "login", null, -1, -2147483648));
    atlas.put("/login/activity/BoundEmailActivity", RouteMeta.build(RouteType.ACTIVITY, BoundEmailActivity.class, "/login/activity/boundemailactivity", "login", null, -1, -2147483648));
    atlas.put("/login/activity/ChangeEmailActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeEmailActivity.class, "/login/activity/changeemailactivity", "login", null, -1, -2147483648));
    // SwitchTeamsActivity sits in this group although it is about teams, so it is reached through
    // a "/login/" path.
    atlas.put("/login/activity/SwitchTeamsActivity", RouteMeta.build(RouteType.ACTIVITY, SwitchTeamsActivity.class, "/login/activity/switchteamsactivity", "login", null, -1, -2147483648));
    atlas.put("/login/activity/UnsubscribeActivity", RouteMeta.build(RouteType.ACTIVITY, UnsubscribeActivity.class, "/login/activity/unsubscribeactivity", "login", null, -1, -2147483648));
    atlas.put("/login/activity/UnsubscribeVerifyActivity", RouteMeta.build(RouteType.ACTIVITY, UnsubscribeVerifyActivity.class, "/login/activity/unsubscribeverifyactivity", "login", null, -1, -2147483648));
    // This entry comes last, but order has no effect because no key repeats.
    atlas.put("/login/activity/AccountSafeActivity", RouteMeta.build(RouteType.ACTIVITY, AccountSafeActivity.class, "/login/activity/accountsafeactivity", "login", null, -1, -2147483648));
  }
}
