/*
 * Each constant stands for one team member permission. getPermission returns the constant's name
 * exactly, so each spelling, including case and underscores, must match the string the server
 * lists among the granted permissions.
 */
package com.hb.zhiwenshouji.permission;

/**
 * What a team member may do; the server lists the granted ones in the user info (permissions).
 */
public enum PermissionType {
    account_delete, account_update,
    application_installApp, application_preInstall, application_query, application_startApp,
    application_stopApp, application_uninstallApp,
    container_auth, container_buy, container_connect, container_queryParam, container_quickNew,
    container_renew, container_reset, container_restart, container_transfer, container_update,
    container_upgrade,
    file_delete, file_query, file_uploadContainerFile,
    role_cloudAss, role_create, role_delete, role_empowerment, role_update;

    public String getPermission() {
        return name();
    }
}
