/*
 * Country entry with nested time-zone and language lists, both returned as held rather than
 * copied. Changes a caller makes to them, such as marking a language selected, therefore stay in
 * this country. selected is local picker state, false by default, and the only field with a
 * setter.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.util.List;

/**
 * A country a cloud phone can be placed in, with the time zones and languages it offers; code is
 * what the server takes.
 */
public class CountryListBean {
    private String code;
    private String name;
    private List<TimeZoneBean> timezones;
    private List<LanguageSelectBean> languages;
    private boolean selected;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<TimeZoneBean> getTimezones() {
        return timezones;
    }

    public List<LanguageSelectBean> getLanguages() {
        return languages;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
