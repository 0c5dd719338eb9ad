/*
 * A row of the language list.
 */
package com.hb.common.language;

/**
 * A language the app offers: its LanguageConfig type, its name as shown, and whether it is the one
 * chosen.
 */
public class LanguageBean {
    public int languageType;
    public String languageName;
    /**
     * False until a caller marks the chosen language.
     */
    public boolean isSelect;

    public LanguageBean(int languageType, String languageName) {
        this.languageType = languageType;
        this.languageName = languageName;
    }
}
