/*
 * Stores the token and the user as strings in PrefsStore, with the user encoded as Gson JSON,
 * behind one shared instance. It holds no fields of its own, so every getter reads the settings
 * afresh and sees the latest save.
 */
package util;

import com.google.gson.Gson;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;

import prefs.PrefsStore;

/**
 * The signed-in session: the access token and the user it belongs to, kept in the settings so that
 * they survive a restart.
 */
public class PermissionChecker {
    private static final String KEY_TOKEN = "access_token";
    private static final String KEY_USER_INFO = "user_info";
    private static final PermissionChecker INSTANCE = new PermissionChecker();

    public static PermissionChecker getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return PrefsStore.getString(KEY_TOKEN, null);
    }

    public void saveAccessToken(String token) {
        PrefsStore.putString(KEY_TOKEN, token);
    }

    public UserInfoBean getUserInfo() {
        String json = PrefsStore.getString(KEY_USER_INFO, null);
        // A new Gson decodes the JSON on every call, including every hasPermission check, because
        // nothing is cached.
        return json == null ? null : new Gson().fromJson(json, UserInfoBean.class);
    }

    public void setUserInfo(UserInfoBean userInfo) {
        // A null user is written as the JSON text "null", which getUserInfo reads back as null.
        PrefsStore.putString(KEY_USER_INFO, new Gson().toJson(userInfo));
    }

    /**
     * Whether the signed-in user may do this in the current team (a PermissionType's permission).
     */
    public boolean hasPermission(String permission) {
        UserInfoBean userInfo = getUserInfo();
        // Any null along the way means no permission, so a signed-out user has none.
        return userInfo != null && userInfo.getPermissions() != null && userInfo.getPermissions().contains(permission);
    }

    /**
     * Removes both keys, so getToken and getUserInfo return null afterwards.
     */
    public void clearLoginInfo() {
        PrefsStore.remove(KEY_TOKEN);
        PrefsStore.remove(KEY_USER_INFO);
    }
}
