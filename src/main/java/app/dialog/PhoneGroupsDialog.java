/*
 * Shows a cancelable group picker anchored at the top-left, listing the GroupTreeBean list handed
 * in at construction. Tapping a row calls GroupSelectListener with that row's bean, then dismisses
 * regardless of what the listener does. A group-management row instead opens the
 * GroupManageActivity route through ARouter and dismisses without calling the listener.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.PhoneAllAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.GroupTreeBean;

import util.SafeClickListener;
import util.ScreenUtils;

import java.util.List;

public class PhoneGroupsDialog extends Dialog {

    public Context context;
    public GroupSelectListener listener;
    /**
     * Shown in the order given; onCreate hands it to adapter.setList.
     */
    public List<GroupTreeBean> groups;

    public PhoneGroupsDialog(@NonNull Context context, List<GroupTreeBean> groups, GroupSelectListener listener) {
        super(context);
        this.context = context;
        this.groups = groups;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // TOP | LEFT pins the panel to the top-left corner of the screen.
            window.setGravity(Gravity.TOP | Gravity.LEFT);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is 56% of the screen width, truncated by the cast; 1080 px gives 604
            // (604.8 cut down).
            lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.56);
            window.setAttributes(lp);
            setCancelable(true);
            setContentView(R.layout.dialog_phone_groups);

            LinearLayout groupManage = findViewById(R.id.ll_group_manage);
            groupManage.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The route string has to match the path the target activity is registered
                    // under with ARouter.
                    ARouter.getInstance().build("/cloudphone/activity/GroupManageActivity").navigation();
                    dismiss();
                }
            }));

            RecyclerView recyclerView = findViewById(R.id.recycler_view);
            PhoneAllAdapter adapter = new PhoneAllAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            adapter.setList(groups);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    if (listener != null) {
                        // adapter.getData().get(i) is the bean at the tapped position of the list
                        // set above. The listener is null-checked, but dismiss runs in either
                        // case.
                        listener.onGroupSelected(adapter.getData().get(i));
                    }
                    dismiss();
                }
            });
        }
    }

    public interface GroupSelectListener {
        void onGroupSelected(GroupTreeBean group);
    }
}
