package com.hb.zhiwenshouji.bean.cloudphone;

/**
 * An attachment of a problem report; the report screen sends none.
 */
public class FaultReportsBean {
}
