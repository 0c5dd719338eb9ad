/*
 * Keeps everything of the cancel dialog, including its fields, card and confirm wiring, and only
 * replaces the content text once the parent's onCreate has run.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.app_store.AppPageItem;

/**
 * 预装弹框: asks whether to pre-install the app on the chosen phones (they get it back after a
 * reset or a new device). It is the cancel dialog's card with its own question.
 */
public class PreInstallDialog extends CancelPreInstallationDialog {

    public PreInstallDialog(@NonNull Context context, AppPageItem appItem) {
        super(context, appItem);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This runs first, so the text set below replaces the parent's. Html.fromHtml turns the
        // font tags into two coloured spans: the prompt, then the app name with a question mark.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tvContent)).setText(Html.fromHtml("<font color='#575757'>" + context.getString(R.string.pre_installation_txt) +
                "</font> <font color='#377EF7'>" + appItem.getAppName() + "?</font>"));
    }

    /**
     * Called from the confirm button only.
     */
    public interface PreInstallListener extends ConfirmListener {
    }
}
