package com.hb.zhiwenshouji.bean.login;

/**
 * Answer to a passed slider-puzzle check.
 */
public class CaptchaCheckItBean {
}
