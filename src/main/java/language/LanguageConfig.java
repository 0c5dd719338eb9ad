package language;

import java.util.Locale;

import prefs.PrefsStore;

/**
 * The app language. Type 1 follows the system language; the other types are fixed choices made in
 * the language setting.
 */
public class LanguageConfig {
    private static final LanguageConfig INSTANCE = new LanguageConfig();

    public static LanguageConfig getInstance() {
        return INSTANCE;
    }

    public int getLanguageType() {
        return PrefsStore.getInt("language_type", 1);
    }

    /**
     * The language in use as a locale tag, for example "en_US" or "zh_CN".
     */
    public String getLanguage() {
        return Locale.getDefault().toString();
    }
}
