/*
 * Shows the given groups as a full-width list anchored to the bottom of the screen. Tapping a row
 * opens ChangeGroupTipDialog for that group and closes this dialog. This dialog never calls the
 * GroupMoveListener itself; it passes it along with the current group id to the next dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.GroupMoveListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.ChangeGroupsAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.GroupTreeBean;

import util.ScreenUtils;

import java.util.List;

public class ChangeGroupsDialog extends Dialog {

    public Context context;
    /**
     * Only forwarded to ChangeGroupTipDialog; nothing here compares it with the list.
     */
    public String currentGroupId;
    public List<GroupTreeBean> groups;
    public GroupMoveListener listener;

    public ChangeGroupsDialog(@NonNull Context context, String currentGroupId, List<GroupTreeBean> groups, GroupMoveListener listener) {
        super(context);
        this.context = context;
        this.groups = groups;
        this.listener = listener;
        this.currentGroupId = currentGroupId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full screen width with bottom gravity, so the dialog sits as a sheet along the lower
        // edge.
        layoutParams.width = ScreenUtils.getScreenWidth(context);
        window.setAttributes(layoutParams);

        setCancelable(true);

        setContentView(R.layout.dialog_change_groups);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        ChangeGroupsAdapter groupsAdapter = new ChangeGroupsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(groupsAdapter);
        groupsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The position indexes the adapter's data, which setList fills from groups below.
                // Row 2 therefore opens the tip for groups.get(2).
                new ChangeGroupTipDialog(context, currentGroupId, groupsAdapter.getData().get(position), listener).show();
                // The follow-up dialog is shown before this one is dismissed, so the user always
                // sees one of them.
                dismiss();
            }
        });
        groupsAdapter.setList(groups);
    }
}
