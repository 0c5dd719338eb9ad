/*
 * Checks the WeChat payment callback screen under Robolectric. A successful payment answer is
 * packed the way the SDK packs it and handed to the SDK's own sending path. The screen is then
 * built from the intent that path produced, and it must log the answer's command type and then
 * finish.
 */
package com.renbezo.huozhu.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The WeChat SDK's classes carry no stack maps (Android does not check them, the JVM does):
 * instrumenting its package makes Robolectric write them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class WXPayEntryActivityTest {
    @Test
    public void payResultFromWeChatIsLoggedAndTheScreenCloses() {
        Application app = RuntimeEnvironment.getApplication();
        PayResp result = new PayResp();
        result.errCode = BaseResp.ErrCode.ERR_OK;
        result.prepayId = "prepay-1";
        Bundle extras = new Bundle();
        result.toBundle(extras);
        // The token marks the extras as a WeChat message; without it the SDK's intent handling
        // would not treat them as an answer.
        extras.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // the SDK's own message channel adds the sender's package and checksum that handleIntent checks
        MMessageActV2.Args message = new MMessageActV2.Args();
        message.targetPkgName = app.getPackageName();
        message.targetClassName = WXPayEntryActivity.class.getName();
        message.bundle = extras;
        // Under Robolectric, send only records the activity start, so the next line takes the
        // recorded intent to build the screen with.
        assertTrue(MMessageActV2.send(app, message));
        Intent intent = shadowOf(app).getNextStartedActivity();

        // setup runs create, start and resume, so the screen handles the intent before anything is
        // asserted.
        WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();

        // Only the first line logged under the screen's tag is checked, and a PayResp reports the
        // pay command as its type.
        assertEquals("onResp:" + ConstantsAPI.COMMAND_PAY_BY_WX,
                ShadowLog.getLogsForTag("WXPayEntryActivity").get(0).msg);
        assertTrue(screen.isFinishing());
    }
}
