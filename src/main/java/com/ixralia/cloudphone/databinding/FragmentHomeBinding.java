/*
 * Holds typed references to the views of the fragment_home layout, each looked up once when the
 * binding is built. inflate creates the layout, adds it to a parent if asked, and hands the root
 * to bind; bind casts it to LinearLayout, and the private constructor resolves every child through
 * find. find fails fast with a NullPointerException that names the missing id. Every field is
 * final, so a binding always reflects the tree it was built from, and a new inflation needs a new
 * binding.
 */
package com.ixralia.cloudphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hb.zhiwenshouji.R;

/**
 * Binding for fragment_home: the team bar, search, group / sort / column row and the phone grid.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The inflated root itself, also returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTeam;

    @NonNull
    public final TextView tvTeamAvatar;

    @NonNull
    public final TextView tvTeamName;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final LinearLayout llGroup;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvGroupCount;

    @NonNull
    public final LinearLayout llSort;

    @NonNull
    public final TextView tvSort;

    @NonNull
    public final ImageView ivSort;

    @NonNull
    public final LinearLayout llViewMode;

    @NonNull
    public final TextView tvViewMode;

    @NonNull
    public final ImageView ivViewMode;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView rvPhone;

    @NonNull
    public final LinearLayout llAccessRestricted;

    @NonNull
    public final TextView tvAccessRestrictedTip;

    /**
     * Every lookup is mandatory: the first id absent from the tree aborts construction, so a
     * layout variant lacking any one of these views cannot be bound.
     */
    private FragmentHomeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.llTeam = find(rootView, R.id.llTeam);
        this.tvTeamAvatar = find(rootView, R.id.tvTeamAvatar);
        this.tvTeamName = find(rootView, R.id.tvTeamName);
        this.tvBuy = find(rootView, R.id.tvBuy);
        this.ivSearch = find(rootView, R.id.ivSearch);
        this.ivRefresh = find(rootView, R.id.ivRefresh);
        this.llSearch = find(rootView, R.id.llSearch);
        this.etSearch = find(rootView, R.id.etSearch);
        this.tvSearch = find(rootView, R.id.tvSearch);
        this.llGroup = find(rootView, R.id.llGroup);
        this.tvGroupName = find(rootView, R.id.tvGroupName);
        this.tvGroupCount = find(rootView, R.id.tvGroupCount);
        this.llSort = find(rootView, R.id.llSort);
        this.tvSort = find(rootView, R.id.tvSort);
        this.ivSort = find(rootView, R.id.ivSort);
        this.llViewMode = find(rootView, R.id.llViewMode);
        this.tvViewMode = find(rootView, R.id.tvViewMode);
        this.ivViewMode = find(rootView, R.id.ivViewMode);
        this.swipeRefresh = find(rootView, R.id.swipeRefresh);
        this.rvPhone = find(rootView, R.id.rvPhone);
        this.llAccessRestricted = find(rootView, R.id.llAccessRestricted);
        this.tvAccessRestrictedTip = find(rootView, R.id.tvAccessRestrictedTip);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not resolved against any
        // container; the caller places the returned view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach off and adds the view afterwards, so that the returned View
        // is the layout root that bind casts, not the parent. Passing true for attachToParent
        // therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout; any other view type fails here with a
        // ClassCastException.
        return new FragmentHomeBinding((LinearLayout) rootView);
    }

    private static <T extends View> T find(View rootView, int id) {
        // Searches only the descendants of rootView for the id.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives the full package:type/name form, so the crash message points
            // straight at the layout id that is missing.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
