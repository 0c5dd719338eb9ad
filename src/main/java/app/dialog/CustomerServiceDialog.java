/*
 * Shows a full-width bottom sheet listing the support channels found in a SubstationGetInfoBean.
 * onCreate builds the rows once with buildServiceItems and gives them to a
 * MineCustomerServiceListAdapter; tapping a row goes to onItemClick, which copies type 2 entries
 * to the clipboard, passes the tapped item to the optional ServiceItemListener and then dismisses.
 * The adapter field is only assigned in onCreate, so onItemClick relies on the dialog having been
 * created first. The listener may be set before or after showing, since it is read at click time.
 */
package app.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.MineCustomerServiceListAdapter;
import com.hb.zhiwenshouji.bean.mine.MineServiceItem;
import com.hb.zhiwenshouji.bean.mine.SubstationGetInfoBean;
import com.hjq.toast.Toaster;
import util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerServiceDialog extends Dialog {

    public Context context;
    public MineCustomerServiceListAdapter adapter;

    /**
     * Optional; set through setItemClickListener. When null, tapping a row still copies (for type
     * 2) and dismisses.
     */
    public ServiceItemListener itemClickListener;
    public SubstationGetInfoBean serviceInfo;

    public CustomerServiceDialog(@NonNull Context context, SubstationGetInfoBean serviceInfo) {
        super(context);
        this.context = context;
        this.serviceInfo = serviceInfo;
    }

    /**
     * Turns each non-empty contact field into one row, in a fixed order: online service, email,
     * Discorsd, Facebook, Telegram, QQ, WeChat QR code, WhatsApp QR code. Type 1 marks the online
     * service, type 2 the text contacts and type 3 the QR codes, which pass the same string for
     * both of the last two arguments. For example, if only the email and the WeChat code are set,
     * the list holds two rows: email (type 2) then WeChat (type 3). A null serviceInfo gives an
     * empty list.
     */
    public final List<MineServiceItem> buildServiceItems() {
        List<MineServiceItem> items = new ArrayList<>();
        if (serviceInfo != null) {
            if (!TextUtils.isEmpty(serviceInfo.getOnlineCustomerService())) {
                items.add(new MineServiceItem(1, context.getDrawable(R.drawable.ic_online_service), context.getString(R.string.mine_online_kefu), serviceInfo.getOnlineCustomerService(), null));
            }

            if (!TextUtils.isEmpty(serviceInfo.getServiceEmail())) {
                items.add(new MineServiceItem(2, context.getDrawable(R.drawable.ic_service_email), context.getString(R.string.mine_email), serviceInfo.getServiceEmail(), null));
            }

            if (!TextUtils.isEmpty(serviceInfo.getServiceDiscorsd())) {
                items.add(new MineServiceItem(2, context.getDrawable(R.drawable.ic_service_discorsd), context.getString(R.string.mine_discorsd), serviceInfo.getServiceDiscorsd(), null));
            }

            if (!TextUtils.isEmpty(serviceInfo.getServiceFacebook())) {
                items.add(new MineServiceItem(2, context.getDrawable(R.drawable.ic_service_facebook), context.getString(R.string.mine_facebook), serviceInfo.getServiceFacebook(), null));
            }

            if (!TextUtils.isEmpty(serviceInfo.getServiceTelegram())) {
                items.add(new MineServiceItem(2, context.getDrawable(R.drawable.ic_service_telegram), context.getString(R.string.mine_telegram), serviceInfo.getServiceTelegram(), null));
            }

            if (!TextUtils.isEmpty(serviceInfo.getServiceQq())) {
                items.add(new MineServiceItem(2, context.getDrawable(R.drawable.ic_service_qq), context.getString(R.string.mine_qq), serviceInfo.getServiceQq(), null));
            }

            if (!TextUtils.isEmpty(serviceInfo.getServiceWeixinQrcode())) {
                items.add(new MineServiceItem(3, context.getDrawable(R.drawable.ic_service_wechat), context.getString(R.string.mine_wechat), serviceInfo.getServiceWeixinQrcode(), serviceInfo.getServiceWeixinQrcode()));
            }

            if (!TextUtils.isEmpty(serviceInfo.getServiceWhatsappQrcode())) {
                items.add(new MineServiceItem(3, context.getDrawable(R.drawable.ic_service_whatsapp), context.getString(R.string.mine_whats_app), serviceInfo.getServiceWhatsappQrcode(), serviceInfo.getServiceWhatsappQrcode()));
            }
        }

        Log.e("", "");
        return items;
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Only type 2 rows are copied; type 1 and type 3 rows are just reported. The copy puts the
     * row's getServiceUrl value on the clipboard as plain text under the clip label "label", then
     * confirms with a toast. The position comes from the adapter's callback and is looked up in
     * the same adapter.
     */
    public final void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        if (adapter.getItem(position).getType() == 2) {
            ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("label", adapter.getItem(position).getServiceUrl());
            clipboardManager.setPrimaryClip(clipData);
            Toaster.show(getContext().getString(R.string.cphone_copy_success));
        }

        if (itemClickListener != null) {
            itemClickListener.onItemSelected(adapter.getItem(position));
        }
        // Every tap ends the dialog, after the copy and the listener call.
        dismiss();
    }

    public void setItemClickListener(ServiceItemListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // With full screen width the sheet spans the bottom edge.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth(context);
        window.setAttributes(layoutParams);
        setCancelable(true);
        setContentView(R.layout.dialog_mine_customer_service_list);
        ImageView ivClose = findViewById(R.id.ivClose);
        // Method references route the close icon and row taps to onCloseClick and onItemClick;
        // unlike the other dialogs these clicks are not wrapped in SafeClickListener.
        ivClose.setOnClickListener(this::onCloseClick);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MineCustomerServiceListAdapter();
        recyclerView.setAdapter(adapter);
        // The rows come from serviceInfo as it stands at creation; changing serviceInfo later does
        // not refresh them, since nothing else here calls setList.
        adapter.setList(buildServiceItems());
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * These constructors leave serviceInfo null. With a null serviceInfo, buildServiceItems
     * returns an empty list.
     */
    public CustomerServiceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public CustomerServiceDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Receives the tapped row before the dialog dismisses.
     */
    public interface ServiceItemListener {
        void onItemSelected(MineServiceItem item);
    }
}
