/*
 * Team switcher that lists the user's teams, lets them change the active team and lets them manage
 * a team. initData requests the list, and its observer sorts the teams and hands them to
 * teamAdapter, which initViews creates. Tapping a team other than the current one calls
 * changeTeam; success triggers a user-info refresh, and its arrival restarts the app from splash.
 * The per-item operate button opens a rename dialog for teams with rootFlag 1 and a leave
 * confirmation for other teams; both successes reload the team list, so the adapter reflects the
 * server's state.
 */
package com.hb.zhiwenshouji.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.TeamChangeLoginAdapter;
import com.hb.zhiwenshouji.bean.login.TeamListBean;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.databinding.ActivitySwitchTeamsBinding;
import com.hb.zhiwenshouji.viewmodel.LoginViewModel;
import com.hjq.toast.Toaster;

import app.dialog.ChangeTeamDialog;
import app.dialog.CommonWarnDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import util.PermissionChecker;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Description:切换团队
 */
@Route(path = "/login/activity/SwitchTeamsActivity")
public class SwitchTeamsActivity extends BaseMVVMActivity<ActivitySwitchTeamsBinding, LoginViewModel> {
    /**
     * Shared by the list observer and both click listeners; it stays null until initViews assigns
     * it.
     */
    public TeamChangeLoginAdapter teamAdapter;

    @Override
    public LoginViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(LoginViewModel.class);
    }

    @Override
    public ActivitySwitchTeamsBinding inflateBinding() {
        return ActivitySwitchTeamsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeViewModel() {
        //团队列表
        viewModel.teamList.observe(SwitchTeamsActivity.this, new Observer<List<TeamListBean>>() {
            @Override
            public void onChanged(List<TeamListBean> teamListBeans) {
                // Sorts the emitted list in place by rootFlag ascending, so teams with flag 0 come
                // before admin teams with flag 1. Collections.sort is stable, so teams with equal
                // flags keep the server's order.
                Collections.sort(teamListBeans, new Comparator<TeamListBean>() {
                    @Override
                    public int compare(TeamListBean o1, TeamListBean o2) {
                        return Integer.compare(o1.getRootFlag(), o2.getRootFlag());
                    }
                });
                // setList replaces the adapter's whole data set rather than appending to it.
                teamAdapter.setList(teamListBeans);
            }
        });
        //切换团队
        viewModel.changeTeamResult.observe(SwitchTeamsActivity.this, new Observer<String>() {
            // The switch result string is ignored; any success emission fetches fresh user info
            // before the restart below.
            @Override
            public void onChanged(String s) {
                //刷新userinfo
                viewModel.getUserInfo();
            }
        });
        viewModel.userInfo.observe(SwitchTeamsActivity.this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                // The stack is closed and splash reopened, so every screen is rebuilt under the
                // newly selected team.
                finishAffinity();
                ARouter.getInstance().build("/splash/activity/SplashActivity").navigation();
            }
        });
        //退出团队
        viewModel.leaveTeamResult.observe(SwitchTeamsActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Leaving a team reloads the list instead of removing the row locally.
                viewModel.getUserTeamList();
            }
        });
        //编辑团队
        viewModel.updateTeamResult.observe(SwitchTeamsActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // After a rename, the list is reloaded so the new name comes from the server.
                viewModel.getUserTeamList();
            }
        });

    }

    @Override
    public void initData() {
        // Initial request; the rows appear only when the teamList observer fires.
        viewModel.getUserTeamList();
    }


    @Override
    public void initViews() {
        teamAdapter = new TeamChangeLoginAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(SwitchTeamsActivity.this));
        binding.recyclerView.setAdapter(teamAdapter);
        //列表
        teamAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped team is compared with the team id stored in the current user info;
                // selecting the same team shows a tip and sends no request.
                String currentTeamId = PermissionChecker.getInstance().getUserInfo().getTeamId();
                String teamId = teamAdapter.getData().get(position).getTeamId();
                // When the current team id is empty, the check is skipped and any tapped team is
                // sent to changeTeam.
                if (!TextUtils.isEmpty(currentTeamId) && currentTeamId.equals(teamId)) {
                    Toaster.show(getResources().getString(R.string.login_change_team_tip));
                    return;
                }
                viewModel.changeTeam(teamAdapter.getData().get(position).getTeamId());
            }
        });
        teamAdapter.setOnTeamOperateListener(new TeamChangeLoginAdapter.OnTeamOperateListener() {
            @Override
            public void onOperate(TeamListBean item) {
                //管理员编辑团队
                if (item.getRootFlag() == 1) {
                    ChangeTeamDialog dialog = new ChangeTeamDialog(SwitchTeamsActivity.this, new ChangeTeamDialog.TeamNameCallback() {
                        @Override
                        public void onTeamNameEntered(String teamName) {
                            viewModel.updateUserTeam(teamName);
                        }
                    });
                    dialog.show();
                } else {//队员退出团队
                    // The confirmation text is the confirm_exit_team string formatted with the
                    // team's name.
                    String content = getResources().getString(R.string.confirm_exit_team, item.getName());
                    CommonWarnDialog dialog = new CommonWarnDialog(SwitchTeamsActivity.this, content, new CommonWarnDialog.WarnListener() {
                        @Override
                        public void onConfirm() {
                            // Only the tapped item's team id is sent; the list refresh comes
                            // through the leaveTeamResult observer.
                            viewModel.leaveTeam(item.getTeamId());
                        }
                    });
                    dialog.show();
                }
            }
        });


    }

}
