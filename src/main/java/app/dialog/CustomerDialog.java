/*
 * Shows a contact card from a ContactConfigBean near the bottom of the screen. The username, an
 * optional description and an image loaded by Glide from the image URL are each applied only when
 * non-empty, so empty values leave the layout's defaults. The save button passes the same URL to
 * QrCodeUtils.saveQrCode.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.ContactConfigBean;

import util.QrCodeUtils;
import util.SafeClickListener;
import util.ScreenUtils;

public class CustomerDialog extends Dialog {
    public Context context;
    /**
     * Must not be null: onCreate and the save click read it without a check.
     */
    public ContactConfigBean contact;

    public CustomerDialog(@NonNull Context context, ContactConfigBean contact) {
        super(context);
        this.context = context;
        this.contact = contact;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Anchored at the bottom but only 90% wide, so side margins remain.
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(lp);
            this.setCancelable(true);
            this.setContentView(R.layout.dialog_big_customer);

            ImageView ivClose = findViewById(R.id.iv_close);
            TextView tvName = findViewById(R.id.tv_name);
            TextView tvDes = findViewById(R.id.tv_des);
            ImageView ivImage = findViewById(R.id.iv_image);
            TextView tvSave = findViewById(R.id.tv_save);


            ivClose.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));

            tvSave.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again at click time, so an empty URL makes the save button do
                    // nothing.
                    if (!TextUtils.isEmpty(contact.getImageUrl())) {
                        QrCodeUtils.saveQrCode(context, contact.getImageUrl());
                    }
                }
            }));


            // An empty username keeps whatever text the layout defines.
            if (!TextUtils.isEmpty(contact.getUsername())) {
                tvName.setText(contact.getUsername());
            }
            if (!TextUtils.isEmpty(contact.getDes())) {
                // The description view is made visible only when there is text; otherwise its
                // layout visibility stands.
                tvDes.setVisibility(View.VISIBLE);
                tvDes.setText(contact.getDes());
            }

            if (!TextUtils.isEmpty(contact.getImageUrl())) {
                // Loaded with the dialog's own context; with no URL, the image view keeps its
                // layout default.
                Glide.with(getContext()).load(contact.getImageUrl()).into(ivImage);
            }
        }

    }


}
