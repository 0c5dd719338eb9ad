package com.hb.zhiwenshouji.bean.mine.setting;

/**
 * Result type of HomeViewModel.getVersionInfo, which no screen in the build reads yet.
 */
public class VersionInfo {
}
