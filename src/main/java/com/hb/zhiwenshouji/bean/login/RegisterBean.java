/*
 * A public mutable token field with no accessor methods.
 */
package com.hb.zhiwenshouji.bean.login;

/**
 * Answer to a registration: the new account is signed in with this token.
 */
public class RegisterBean {
    public String access_token;
}
