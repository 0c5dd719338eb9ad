/*
 * Holds typed references to the 32 required child views of the dialog_connect_phone_setting
 * layout, whose root is a LinearLayout. Callers either inflate that layout, which hands its root
 * to bind, or call bind directly on a root inflated elsewhere. bind searches below the root for
 * each id in a fixed order, from iv_close to vipView, and builds the binding only when every one
 * is found. The first absent id aborts the search and is reported by its resource name in a
 * NullPointerException. Every field is final and set once by the constructor, so a binding stays
 * tied to the root it was built from.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.weight.VipLevelView;

public final class DialogConnectPhoneSettingBinding implements ViewBinding {
    /**
     * This is the root of the inflated layout and the value getRoot returns. bind casts whatever
     * root it gets to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found by id iv_close. Like every child field here, it is non-null once bind returns, because
     * bind throws before the constructor if any lookup fails.
     */
    @NonNull
    public final ImageView ivClose;

    /**
     * The seventeen fields from llAccredit to llUpdate are all LinearLayout. Each is bound from
     * the ll_ id with the same words in snake case, such as ll_one_click_purchase for
     * llOneClickPurchase.
     */
    @NonNull
    public final LinearLayout llAccredit;

    @NonNull
    public final LinearLayout llCopy;

    @NonNull
    public final LinearLayout llEquipmentSupport;

    @NonNull
    public final LinearLayout llExit;

    @NonNull
    public final LinearLayout llFileSend;

    @NonNull
    public final LinearLayout llFloatView;

    @NonNull
    public final LinearLayout llInput;

    @NonNull
    public final LinearLayout llKefu;

    @NonNull
    public final LinearLayout llModel;

    @NonNull
    public final LinearLayout llOneClickPurchase;

    @NonNull
    public final LinearLayout llReconnectDisconnection;

    @NonNull
    public final LinearLayout llRenew;

    @NonNull
    public final LinearLayout llReset;

    @NonNull
    public final LinearLayout llRestart;

    @NonNull
    public final LinearLayout llSetting;

    @NonNull
    public final LinearLayout llTransfer;

    @NonNull
    public final LinearLayout llUpdate;

    /**
     * Six RadioButton fields follow, rbFluency to rbSuper, each from its rb_ id. Which RadioGroup
     * each one sits in comes from the view hierarchy of the layout, not from this class.
     */
    @NonNull
    public final RadioButton rbFluency;

    @NonNull
    public final RadioButton rbHigh;

    @NonNull
    public final RadioButton rbList;

    @NonNull
    public final RadioButton rbSetting;

    @NonNull
    public final RadioButton rbStandard;

    @NonNull
    public final RadioButton rbSuper;

    /**
     * Bound from recycler_view. This class sets no adapter or layout manager on it; it only holds
     * the reference.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Both RadioGroup fields, rgPhone and rgUltra, come from rg_phone and rg_ultra.
     */
    @NonNull
    public final RadioGroup rgPhone;

    @NonNull
    public final RadioGroup rgUltra;

    /**
     * The four TextView fields tvId, tvName, tvWifiSpeed and tvWifiState only hold views; this
     * class writes no text into them.
     */
    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvWifiSpeed;

    @NonNull
    public final TextView tvWifiState;

    /**
     * Bound from R.id.vipView, the one id here in camel case rather than snake case. Its declared
     * type is VipLevelView, so a child of another class under that id fails with
     * ClassCastException in bind instead of the missing-view exception.
     */
    @NonNull
    public final VipLevelView vipView;

    /**
     * Takes the root plus 32 children positionally. Many share a type (17 LinearLayouts, 6
     * RadioButtons, 4 TextViews), so swapping two arguments of one type still compiles but binds
     * the wrong view to a field. Keep the argument order in step with the call at the end of bind.
     */
    public DialogConnectPhoneSettingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivClose, @NonNull LinearLayout llAccredit,
            @NonNull LinearLayout llCopy, @NonNull LinearLayout llEquipmentSupport,
            @NonNull LinearLayout llExit, @NonNull LinearLayout llFileSend,
            @NonNull LinearLayout llFloatView, @NonNull LinearLayout llInput,
            @NonNull LinearLayout llKefu, @NonNull LinearLayout llModel,
            @NonNull LinearLayout llOneClickPurchase,
            @NonNull LinearLayout llReconnectDisconnection, @NonNull LinearLayout llRenew,
            @NonNull LinearLayout llReset, @NonNull LinearLayout llRestart,
            @NonNull LinearLayout llSetting, @NonNull LinearLayout llTransfer,
            @NonNull LinearLayout llUpdate, @NonNull RadioButton rbFluency,
            @NonNull RadioButton rbHigh, @NonNull RadioButton rbList,
            @NonNull RadioButton rbSetting, @NonNull RadioButton rbStandard,
            @NonNull RadioButton rbSuper, @NonNull RecyclerView recyclerView,
            @NonNull RadioGroup rgPhone, @NonNull RadioGroup rgUltra, @NonNull TextView tvId,
            @NonNull TextView tvName, @NonNull TextView tvWifiSpeed, @NonNull TextView tvWifiState,
            @NonNull VipLevelView vipView) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llAccredit = llAccredit;
        this.llCopy = llCopy;
        this.llEquipmentSupport = llEquipmentSupport;
        this.llExit = llExit;
        this.llFileSend = llFileSend;
        this.llFloatView = llFloatView;
        this.llInput = llInput;
        this.llKefu = llKefu;
        this.llModel = llModel;
        this.llOneClickPurchase = llOneClickPurchase;
        this.llReconnectDisconnection = llReconnectDisconnection;
        this.llRenew = llRenew;
        this.llReset = llReset;
        this.llRestart = llRestart;
        this.llSetting = llSetting;
        this.llTransfer = llTransfer;
        this.llUpdate = llUpdate;
        this.rbFluency = rbFluency;
        this.rbHigh = rbHigh;
        this.rbList = rbList;
        this.rbSetting = rbSetting;
        this.rbStandard = rbStandard;
        this.rbSuper = rbSuper;
        this.recyclerView = recyclerView;
        this.rgPhone = rgPhone;
        this.rgUltra = rgUltra;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvWifiSpeed = tvWifiSpeed;
        this.tvWifiState = tvWifiState;
        this.vipView = vipView;
    }

    /**
     * Narrows the return type to LinearLayout, so callers get the root's real type without
     * casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConnectPhoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the root gets no layout params from a container and
        // is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConnectPhoneSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so inflate returns the layout's own root rather
        // than the parent. parent serves only to build layout params, and the optional addView
        // below does the attaching.
        View root = inflater.inflate(R.layout.dialog_connect_phone_setting, parent, false);
        // A true attachToParent with a null parent reaches parent.addView and throws
        // NullPointerException, so callers must supply a parent whenever they ask to attach.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConnectPhoneSettingBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id to report it.
        int id;
        missingId: {
            // Lookups run in the order of the constructor's parameters, and each one sets id
            // before searching, so when the block is left id holds exactly the id that was not
            // found. With ll_renew and tv_id both absent, ll_renew is checked first and is the
            // only one reported.
            id = R.id.iv_close;
            // ViewBindings.findChildViewById searches the views below rootView and skips rootView
            // itself, so a root carrying one of these ids still counts as missing.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_accredit;
            LinearLayout llAccredit = ViewBindings.findChildViewById(rootView, id);
            if (llAccredit == null) {
                break missingId;
            }

            id = R.id.ll_copy;
            LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
            if (llCopy == null) {
                break missingId;
            }

            id = R.id.ll_equipment_support;
            LinearLayout llEquipmentSupport = ViewBindings.findChildViewById(rootView, id);
            if (llEquipmentSupport == null) {
                break missingId;
            }

            id = R.id.ll_exit;
            LinearLayout llExit = ViewBindings.findChildViewById(rootView, id);
            if (llExit == null) {
                break missingId;
            }

            id = R.id.ll_file_send;
            LinearLayout llFileSend = ViewBindings.findChildViewById(rootView, id);
            if (llFileSend == null) {
                break missingId;
            }

            id = R.id.ll_float_view;
            LinearLayout llFloatView = ViewBindings.findChildViewById(rootView, id);
            if (llFloatView == null) {
                break missingId;
            }

            id = R.id.ll_input;
            LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
            if (llInput == null) {
                break missingId;
            }

            id = R.id.ll_kefu;
            LinearLayout llKefu = ViewBindings.findChildViewById(rootView, id);
            if (llKefu == null) {
                break missingId;
            }

            id = R.id.ll_model;
            LinearLayout llModel = ViewBindings.findChildViewById(rootView, id);
            if (llModel == null) {
                break missingId;
            }

            id = R.id.ll_one_click_purchase;
            LinearLayout llOneClickPurchase = ViewBindings.findChildViewById(rootView, id);
            if (llOneClickPurchase == null) {
                break missingId;
            }

            id = R.id.ll_reconnect_disconnection;
            LinearLayout llReconnectDisconnection = ViewBindings.findChildViewById(rootView, id);
            if (llReconnectDisconnection == null) {
                break missingId;
            }

            id = R.id.ll_renew;
            LinearLayout llRenew = ViewBindings.findChildViewById(rootView, id);
            if (llRenew == null) {
                break missingId;
            }

            id = R.id.ll_reset;
            LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
            if (llReset == null) {
                break missingId;
            }

            id = R.id.ll_restart;
            LinearLayout llRestart = ViewBindings.findChildViewById(rootView, id);
            if (llRestart == null) {
                break missingId;
            }

            id = R.id.ll_setting;
            LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
            if (llSetting == null) {
                break missingId;
            }

            id = R.id.ll_transfer;
            LinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
            if (llTransfer == null) {
                break missingId;
            }

            id = R.id.ll_update;
            LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
            if (llUpdate == null) {
                break missingId;
            }

            // From here the same check repeats for the six radio buttons, the recycler view, the
            // two radio groups, the four text views and vipView, making 32 lookups in all.
            id = R.id.rb_fluency;
            RadioButton rbFluency = ViewBindings.findChildViewById(rootView, id);
            if (rbFluency == null) {
                break missingId;
            }

            id = R.id.rb_high;
            RadioButton rbHigh = ViewBindings.findChildViewById(rootView, id);
            if (rbHigh == null) {
                break missingId;
            }

            id = R.id.rb_list;
            RadioButton rbList = ViewBindings.findChildViewById(rootView, id);
            if (rbList == null) {
                break missingId;
            }

            id = R.id.rb_setting;
            RadioButton rbSetting = ViewBindings.findChildViewById(rootView, id);
            if (rbSetting == null) {
                break missingId;
            }

            id = R.id.rb_standard;
            RadioButton rbStandard = ViewBindings.findChildViewById(rootView, id);
            if (rbStandard == null) {
                break missingId;
            }

            id = R.id.rb_super;
            RadioButton rbSuper = ViewBindings.findChildViewById(rootView, id);
            if (rbSuper == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rg_phone;
            RadioGroup rgPhone = ViewBindings.findChildViewById(rootView, id);
            if (rgPhone == null) {
                break missingId;
            }

            id = R.id.rg_ultra;
            RadioGroup rgUltra = ViewBindings.findChildViewById(rootView, id);
            if (rgUltra == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_wifi_speed;
            TextView tvWifiSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiSpeed == null) {
                break missingId;
            }

            id = R.id.tv_wifi_state;
            TextView tvWifiState = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiState == null) {
                break missingId;
            }

            id = R.id.vipView;
            VipLevelView vipView = ViewBindings.findChildViewById(rootView, id);
            if (vipView == null) {
                break missingId;
            }

            // This is reached only when all 32 lookups succeeded. The cast throws
            // ClassCastException if the layout's root is any other type, which is a different
            // failure from the missing-view one below.
            return new DialogConnectPhoneSettingBinding((LinearLayout) rootView, ivClose,
                    llAccredit, llCopy, llEquipmentSupport, llExit, llFileSend, llFloatView, llInput,
                    llKefu, llModel, llOneClickPurchase, llReconnectDisconnection, llRenew, llReset,
                    llRestart, llSetting, llTransfer, llUpdate, rbFluency, rbHigh, rbList,
                    rbSetting, rbStandard, rbSuper, recyclerView, rgPhone, rgUltra, tvId, tvName,
                    tvWifiSpeed, tvWifiState, vipView);
        }
        // getResourceName gives the id in package:type/entry form, so the message names the view,
        // for example ending in id/tv_wifi_state, rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
