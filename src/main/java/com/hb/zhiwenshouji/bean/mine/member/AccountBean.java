package com.hb.zhiwenshouji.bean.mine.member;

/**
 * A result type of AccountApi (the team's member accounts); the member screens read its fields.
 */
public class AccountBean {
}
