/*
 * Wraps fragment_mine, whose root is a ScrollView rather than a LinearLayout, holding twenty-six
 * bound views: profile text and an avatar, rows for copying the user and team ids, counters, and
 * many TextView menu rows. inflate builds the tree under an optional parent and hands it to bind,
 * which searches beneath the ScrollView for each id in alphabetical order and throws on the first
 * absent one. A returned binding exposes every view as a final field for the calling code to fill
 * and wire up.
 */
package com.hb.zhiwenshouji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for fragment_mine: the mine tab.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * getRoot returns this with its ScrollView type, so callers can scroll it without a cast. A
     * ScrollView hosts a single direct child, so every bound view sits somewhere below that child.
     */
    @NonNull
    public final ScrollView rootView;

    /**
     * accountSafeItem, copyTeamIdItem, copyUserIdItem and messageItem are LinearLayout rows, not
     * TextView, so they have no setText; any label they show lives in their own child views.
     */
    @NonNull
    public final LinearLayout accountSafeItem;

    @NonNull
    public final TextView appStoreItem;

    /**
     * The only ImageView in this binding; nothing is loaded into it here.
     */
    @NonNull
    public final ImageView avatarImage;

    /**
     * buyItem and the other …Item fields typed as TextView are single text rows, so each can take
     * both text and click listeners directly.
     */
    @NonNull
    public final TextView buyItem;

    @NonNull
    public final TextView cloudDriveItem;

    @NonNull
    public final LinearLayout copyTeamIdItem;

    @NonNull
    public final LinearLayout copyUserIdItem;

    @NonNull
    public final TextView customerServiceItem;

    @NonNull
    public final TextView feedbackItem;

    @NonNull
    public final TextView helpCenterItem;

    @NonNull
    public final TextView memberManageItem;

    @NonNull
    public final LinearLayout messageItem;

    /**
     * nicknameText, teamIdText, teamNameText and userIdText hold display text only; the binding
     * puts no value in them.
     */
    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView oneClickDeviceItem;

    @NonNull
    public final TextView orderListItem;

    @NonNull
    public final TextView phoneTransferItem;

    @NonNull
    public final TextView redemptionCodeItem;

    /**
     * refreshCountText and unreadCountText are TextViews, so any count must be turned into text by
     * the caller; the binding stores no number.
     */
    @NonNull
    public final TextView refreshCountText;

    @NonNull
    public final TextView renewItem;

    /**
     * A TextView even though its name ends in View; it is found by id like the rest.
     */
    @NonNull
    public final TextView rootFlagView;

    @NonNull
    public final TextView settingItem;

    @NonNull
    public final TextView teamIdText;

    @NonNull
    public final TextView teamNameText;

    @NonNull
    public final TextView unreadCountText;

    @NonNull
    public final TextView upgradeItem;

    @NonNull
    public final TextView userIdText;

    /**
     * Twenty-seven parameters, all assigned in the order received. Most share the TextView type,
     * so a misordered call would compile and bind the wrong fields.
     */
    public FragmentMineBinding(@NonNull ScrollView rootView, @NonNull LinearLayout accountSafeItem, @NonNull TextView appStoreItem, @NonNull ImageView avatarImage, @NonNull TextView buyItem, @NonNull TextView cloudDriveItem, @NonNull LinearLayout copyTeamIdItem, @NonNull LinearLayout copyUserIdItem, @NonNull TextView customerServiceItem, @NonNull TextView feedbackItem, @NonNull TextView helpCenterItem, @NonNull TextView memberManageItem, @NonNull LinearLayout messageItem, @NonNull TextView nicknameText, @NonNull TextView oneClickDeviceItem, @NonNull TextView orderListItem, @NonNull TextView phoneTransferItem, @NonNull TextView redemptionCodeItem, @NonNull TextView refreshCountText, @NonNull TextView renewItem, @NonNull TextView rootFlagView, @NonNull TextView settingItem, @NonNull TextView teamIdText, @NonNull TextView teamNameText, @NonNull TextView unreadCountText, @NonNull TextView upgradeItem, @NonNull TextView userIdText) {
        this.rootView = rootView;
        this.accountSafeItem = accountSafeItem;
        this.appStoreItem = appStoreItem;
        this.avatarImage = avatarImage;
        this.buyItem = buyItem;
        this.cloudDriveItem = cloudDriveItem;
        this.copyTeamIdItem = copyTeamIdItem;
        this.copyUserIdItem = copyUserIdItem;
        this.customerServiceItem = customerServiceItem;
        this.feedbackItem = feedbackItem;
        this.helpCenterItem = helpCenterItem;
        this.memberManageItem = memberManageItem;
        this.messageItem = messageItem;
        this.nicknameText = nicknameText;
        this.oneClickDeviceItem = oneClickDeviceItem;
        this.orderListItem = orderListItem;
        this.phoneTransferItem = phoneTransferItem;
        this.redemptionCodeItem = redemptionCodeItem;
        this.refreshCountText = refreshCountText;
        this.renewItem = renewItem;
        this.rootFlagView = rootFlagView;
        this.settingItem = settingItem;
        this.teamIdText = teamIdText;
        this.teamNameText = teamNameText;
        this.unreadCountText = unreadCountText;
        this.upgradeItem = upgradeItem;
        this.userIdText = userIdText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Narrows ViewBinding's View return type to ScrollView through a covariant override.
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the ScrollView's layout_ attributes have nothing to resolve against, and
        // the view stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the return is the ScrollView itself; attaching happens below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        int id;
        // With twenty-six lookups, the labelled block keeps a single failure path: each step sets
        // id, and a break jumps straight to the message code carrying that id.
        missingId: {
            // Order is alphabetical by id, from accountSafeItem to userIdText. If both messageItem
            // and settingItem were absent, the walk stops at messageItem, the twelfth lookup, and
            // only it is named.
            id = R.id.accountSafeItem;
            // These lookups rely on a generic return with an unchecked cast, so a layout that uses
            // an unrelated class for an id throws ClassCastException at the assignment rather than
            // the missing-view exception.
            LinearLayout accountSafeItem = ViewBindings.findChildViewById(rootView, id);
            if (accountSafeItem == null) {
                break missingId;
            }

            id = R.id.appStoreItem;
            TextView appStoreItem = ViewBindings.findChildViewById(rootView, id);
            if (appStoreItem == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            // The one ImageView lookup; a widget under avatarImage that is not an ImageView fails
            // at this assignment.
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.buyItem;
            TextView buyItem = ViewBindings.findChildViewById(rootView, id);
            if (buyItem == null) {
                break missingId;
            }

            id = R.id.cloudDriveItem;
            TextView cloudDriveItem = ViewBindings.findChildViewById(rootView, id);
            if (cloudDriveItem == null) {
                break missingId;
            }

            id = R.id.copyTeamIdItem;
            LinearLayout copyTeamIdItem = ViewBindings.findChildViewById(rootView, id);
            if (copyTeamIdItem == null) {
                break missingId;
            }

            id = R.id.copyUserIdItem;
            LinearLayout copyUserIdItem = ViewBindings.findChildViewById(rootView, id);
            if (copyUserIdItem == null) {
                break missingId;
            }

            id = R.id.customerServiceItem;
            TextView customerServiceItem = ViewBindings.findChildViewById(rootView, id);
            if (customerServiceItem == null) {
                break missingId;
            }

            id = R.id.feedbackItem;
            TextView feedbackItem = ViewBindings.findChildViewById(rootView, id);
            if (feedbackItem == null) {
                break missingId;
            }

            id = R.id.helpCenterItem;
            TextView helpCenterItem = ViewBindings.findChildViewById(rootView, id);
            if (helpCenterItem == null) {
                break missingId;
            }

            id = R.id.memberManageItem;
            TextView memberManageItem = ViewBindings.findChildViewById(rootView, id);
            if (memberManageItem == null) {
                break missingId;
            }

            // The last LinearLayout lookup in the walk; every lookup after it expects a TextView.
            id = R.id.messageItem;
            LinearLayout messageItem = ViewBindings.findChildViewById(rootView, id);
            if (messageItem == null) {
                break missingId;
            }

            id = R.id.nicknameText;
            TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }

            id = R.id.oneClickDeviceItem;
            TextView oneClickDeviceItem = ViewBindings.findChildViewById(rootView, id);
            if (oneClickDeviceItem == null) {
                break missingId;
            }

            id = R.id.orderListItem;
            TextView orderListItem = ViewBindings.findChildViewById(rootView, id);
            if (orderListItem == null) {
                break missingId;
            }

            id = R.id.phoneTransferItem;
            TextView phoneTransferItem = ViewBindings.findChildViewById(rootView, id);
            if (phoneTransferItem == null) {
                break missingId;
            }

            id = R.id.redemptionCodeItem;
            TextView redemptionCodeItem = ViewBindings.findChildViewById(rootView, id);
            if (redemptionCodeItem == null) {
                break missingId;
            }

            id = R.id.refreshCountText;
            TextView refreshCountText = ViewBindings.findChildViewById(rootView, id);
            if (refreshCountText == null) {
                break missingId;
            }

            id = R.id.renewItem;
            TextView renewItem = ViewBindings.findChildViewById(rootView, id);
            if (renewItem == null) {
                break missingId;
            }

            id = R.id.rootFlagView;
            TextView rootFlagView = ViewBindings.findChildViewById(rootView, id);
            if (rootFlagView == null) {
                break missingId;
            }

            id = R.id.settingItem;
            TextView settingItem = ViewBindings.findChildViewById(rootView, id);
            if (settingItem == null) {
                break missingId;
            }

            id = R.id.teamIdText;
            TextView teamIdText = ViewBindings.findChildViewById(rootView, id);
            if (teamIdText == null) {
                break missingId;
            }

            id = R.id.teamNameText;
            TextView teamNameText = ViewBindings.findChildViewById(rootView, id);
            if (teamNameText == null) {
                break missingId;
            }

            id = R.id.unreadCountText;
            TextView unreadCountText = ViewBindings.findChildViewById(rootView, id);
            if (unreadCountText == null) {
                break missingId;
            }

            id = R.id.upgradeItem;
            TextView upgradeItem = ViewBindings.findChildViewById(rootView, id);
            if (upgradeItem == null) {
                break missingId;
            }

            // The final lookup; reaching the return means all twenty-six ids were found.
            id = R.id.userIdText;
            TextView userIdText = ViewBindings.findChildViewById(rootView, id);
            if (userIdText == null) {
                break missingId;
            }

            // The root is cast to ScrollView here; a layout root of another type throws
            // ClassCastException before any binding exists.
            return new FragmentMineBinding((ScrollView) rootView, accountSafeItem, appStoreItem, avatarImage, buyItem, cloudDriveItem, copyTeamIdItem, copyUserIdItem, customerServiceItem, feedbackItem, helpCenterItem, memberManageItem, messageItem, nicknameText, oneClickDeviceItem, orderListItem, phoneTransferItem, redemptionCodeItem, refreshCountText, renewItem, rootFlagView, settingItem, teamIdText, teamNameText, unreadCountText, upgradeItem, userIdText);
        }
        // getResourceName turns the failed id into its package:id/name form, naming the first view
        // that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it propagates from inflate or bind unless a caller catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
