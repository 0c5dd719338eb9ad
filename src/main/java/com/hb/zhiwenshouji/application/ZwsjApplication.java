/*
 * Keeps the process-wide instance in a static field and splits start-up in two. ARouter always
 * starts in onCreate. The toast and dialog libraries start through initAfterAgreement, which
 * onCreate calls itself only when the stored agreement flag is true.
 */
package com.hb.zhiwenshouji.application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.common.app.CommonApplication;
import com.hjq.toast.Toaster;
import com.kongzue.dialogx.DialogX;

import prefs.PrefsStore;

/**
 * The app's Application. The router starts at once, since the agreement dialog already links to
 * pages; everything else starts only once the user has accepted the agreement.
 */
public class ZwsjApplication extends CommonApplication {
    public static ZwsjApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance stays null until this line runs, so code that reads it must run after onCreate.
        instance = this;
        ARouter.init(this);
        // A returning user accepted before, so the splash does not call initAfterAgreement again.
        if (PrefsStore.getBoolean("agreement", false)) {
            initAfterAgreement();
        }
    }

    /**
     * Starts the toast and dialog libraries that the requests and screens after the agreement use.
     */
    public void initAfterAgreement() {
        DialogX.init(this);
        Toaster.init(this);
    }
}
