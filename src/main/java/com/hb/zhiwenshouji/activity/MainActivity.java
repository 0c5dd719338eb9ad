/*
 * Builds a two-page pager that holds HomeFragment and MineFragment. Swiping is turned off, so the
 * page changes only through selectTab, which also keeps each tab view's selected state in step
 * with the page. The activity registers for the event bus and answers an "open_team" message by
 * routing to the team-switching screen.
 */
package com.hb.zhiwenshouji.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.common.base.BaseActivity;
import com.hb.zhiwenshouji.adapter.BaseFragmentStateAdapter;
import com.hb.zhiwenshouji.databinding.ActivityMainBinding;
import com.hb.zhiwenshouji.fragment.MineFragment;
import com.ixralia.cloudphone.fragment.HomeFragment;

import event.EventMessage;

/**
 * Main screen: the home tab and the mine tab, chosen in the tab bar.
 */
@Route(path = "/app/MainActivity")
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * The tab constants double as pager positions. They match the order in which initViews adds
     * the fragments, so reordering those adds means changing these values too.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_MINE = 1;

    public BaseFragmentStateAdapter pagerAdapter;

    @Override
    public ActivityMainBinding inflateBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        pagerAdapter = new BaseFragmentStateAdapter(this);
        pagerAdapter.fragments.add(new HomeFragment());
        pagerAdapter.fragments.add(new MineFragment());
        binding.viewPager.setAdapter(pagerAdapter);
        // Tabs change by the tab bar only.
        binding.viewPager.setUserInputEnabled(false);
        // Each click passes its constant straight to selectTab. No other input changes the page.
        binding.tabHome.setOnClickListener(v -> selectTab(TAB_HOME));
        binding.tabMine.setOnClickListener(v -> selectTab(TAB_MINE));
        selectTab(TAB_HOME);
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * The home tab's team name opens the team list.
     */
    @Override
    public void onEventMessage(EventMessage message) {
        if ("open_team".equals(message.getType())) {
            ARouter.getInstance().build("/login/activity/SwitchTeamsActivity").navigation();
        }
    }

    /**
     * Jumps without the scroll animation, then marks exactly one tab view selected. For example,
     * tab 1 sets home to false and mine to true.
     */
    public void selectTab(int tab) {
        binding.viewPager.setCurrentItem(tab, false);
        binding.tabHome.setSelected(tab == TAB_HOME);
        binding.tabMine.setSelected(tab == TAB_MINE);
    }
}
