/*
 * Shows a non-cancelable bottom sheet that lets a user pick which team to log in with, reporting
 * through ActionListener2. onCreate splits loginBean's team list: a team with rootFlag 1 fills the
 * header views and supplies teamId for the main login row, and every other team goes into the
 * adapter's list. The close icon reports action 1 with an empty string, and the main login row
 * reports action 2 with teamId; both then dismiss. Tapping a listed team reports action 2 with
 * that team's id.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.TeamLoginAdapter;
import com.hb.zhiwenshouji.bean.login.LoginBean;
import com.hb.zhiwenshouji.bean.login.TeamListBean;

import callback.ActionListener2;
import util.SafeClickListener;
import util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class LoginTypeDialog extends Dialog {

    public Context context;
    public ActionListener2 listener;
    public LoginBean loginBean;
    /**
     * Set in onCreate from a team whose rootFlag is 1. It stays null if no team has that flag, and
     * the login row then passes null.
     */
    public String teamId;

    public LoginTypeDialog(@NonNull Context context, LoginBean loginBean, ActionListener2 listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.loginBean = loginBean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ScreenUtils.getScreenWidth(context);
            window.setAttributes(lp);
            // Not cancelable, so back and outside taps do not close it; the close icon and the
            // login row are the paths here that call dismiss.
            setCancelable(false);
            setContentView(R.layout.dialog_login_type);

            TextView teamNum = findViewById(R.id.tv_team_num);
            TextView name = findViewById(R.id.tv_name);
            TextView id = findViewById(R.id.tv_id);
            TextView phone = findViewById(R.id.tv_phone);
            TextView tip = findViewById(R.id.tv_login_tip);
            LinearLayout login = findViewById(R.id.ll_login);

            ImageView ivClose = findViewById(R.id.iv_close);
            ivClose.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAction(1, "");
                    }
                    dismiss();
                }
            }));

            login.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAction(2, teamId);
                    }
                    dismiss();
                }
            }));


            RecyclerView recyclerView = findViewById(R.id.recycler_view);
            TeamLoginAdapter adapter = new TeamLoginAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    if (listener != null) {
                        // Reports the tapped team's id. This handler does not dismiss the dialog.
                        listener.onAction(2, adapter.getData().get(i).getTeamId());
                    }
                }
            });

            // Returns before the count, header and list are filled, so with no bean or no team
            // list the views keep their layout defaults. The click listeners are already attached
            // at this point.
            if (loginBean == null || loginBean.getTeamList() == null) {
                return;
            }
            List<TeamListBean> teamLoginList = new ArrayList<>();

            // Counts all teams, including the root one shown in the header; three teams give the
            // text 3.
            teamNum.setText(loginBean.getTeamList().size() + "");
            for (TeamListBean item : loginBean.getTeamList()) {
                // If several teams have rootFlag 1, each one overwrites the header and teamId, so
                // the last one wins.
                if (item.getRootFlag() == 1) { //默认团队登录
                    teamId = item.getTeamId();
                    name.setText(item.getName());
                    id.setText("ID：" + item.getTeamId());
                    String str = context.getResources().getString(R.string.cloud_phone) + "：";
                    // The text is the cloud_phone string, a full-width colon and the container
                    // count, for example the label followed by ：5.
                    phone.setText(str + item.getContainerCount());
                    // The tip is only made visible here, never hidden, so it keeps its layout
                    // default unless a root team has lastLoginFlag 1.
                    if (item.getLastLoginFlag() == 1) { //上次登录
                        tip.setVisibility(View.VISIBLE);
                    }
                } else {
                    teamLoginList.add(item);
                }
            }
            // Only non-root teams reach the list, so its size is the total count minus the root
            // teams.
            adapter.setList(teamLoginList);
        }
    }
}
