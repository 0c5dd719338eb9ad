/*
 * Stores the chosen type under "language_type" (default 1) and applies it only through attach,
 * which wraps a context in a configuration copy that carries the chosen locale. setLanguage only
 * stores the value, so nothing changes on screen until a context is attached again.
 * getLanguageList also reads its type 1 label through attach, so that label appears in the chosen
 * language.
 */
package language;

import android.content.Context;
import android.content.res.Configuration;

import com.hb.common.app.CommonApplication;
import com.hb.common.language.LanguageBean;
import com.hb.zhiwenshouji.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import prefs.PrefsStore;

/**
 * The app language. Type 1 follows the system language; the other types are fixed choices made in
 * the language setting: 2 English, 3 Simplified Chinese. Screens take it up as they are created.
 */
public class LanguageConfig {
    private static final LanguageConfig INSTANCE = new LanguageConfig();

    public static LanguageConfig getInstance() {
        return INSTANCE;
    }

    public int getLanguageType() {
        return PrefsStore.getInt("language_type", 1);
    }

    public void setLanguage(Context context, int languageType) {
        PrefsStore.putInt("language_type", languageType);
    }

    /**
     * The language in use as a locale tag, for example "en_US" or "zh_CN".
     */
    public String getLanguage() {
        // Reads Locale.getDefault(); the stored language type is not consulted here.
        return Locale.getDefault().toString();
    }

    /**
     * The choices of the language setting, each named in its own language.
     */
    public List<LanguageBean> getLanguageList() {
        List<LanguageBean> list = new ArrayList<>();
        list.add(new LanguageBean(1, attach(CommonApplication.instance).getString(R.string.language_follow_system)));
        list.add(new LanguageBean(2, "English"));
        list.add(new LanguageBean(3, "简体中文"));
        return list;
    }

    /**
     * The context with the chosen language's resources; type 1 keeps the system's.
     */
    public Context attach(Context base) {
        int type = getLanguageType();
        if (type == 1) {
            return base;
        }
        // Copies the base configuration so that only the locale changes; the base context's own
        // resources stay as they are.
        Configuration config = new Configuration(base.getResources().getConfiguration());
        // Every type other than 1 and 3 falls to English, so type 2 and unknown values alike give
        // English.
        config.setLocale(type == 3 ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH);
        return base.createConfigurationContext(config);
    }
}
