/*
 * Shows a two-level list in a dialog pinned to the top-left corner, filled with fixed sample data.
 * onCreate builds three group names and, for each, a child list stored in a map under the group
 * name. It hands both to ExpandableAdapter and then opens the first group. Tapping a group toggles
 * it through the default behaviour; tapping a child reads that child back from the adapter and
 * shows it in a Toast.
 */
package app.dialog;

import a5.ExpandableAdapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;

import util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 【ExpandableListView控件的Demo】
 */
public class ExpandableListDialog extends Dialog {
    public Context context;
    public SelectionListener listener;

    public ExpandableListDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public ExpandableListDialog(@NonNull Context context, SelectionListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // TOP | LEFT anchors the window at the top-left corner instead of the center used by
            // the other dialogs.
            window.setGravity(Gravity.TOP | Gravity.LEFT);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // 60% of the screen width: a 1080 px screen gives 648 px.
            params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.6);
            window.setAttributes(params);
            setCancelable(true);

            setContentView(R.layout.dialog_expandable_listview);
            ExpandableListView expandableListView = findViewById(R.id.expand_listview);
            // 分组列表
            List<String> groups = new ArrayList<>();
            groups.add("水果");
            groups.add("蔬菜");
            groups.add("肉类");
            // 子列表
            Map<String, List<String>> items = new HashMap<>();
            // Each child list holds three values, each added twice, so every group has six
            // children.
            List<String> list1 = new ArrayList<>();
            list1.add("苹果");
            list1.add("香蕉");
            list1.add("橙子");
            list1.add("苹果");
            list1.add("香蕉");
            list1.add("橙子");
            // The map is keyed by group name, so two groups with the same name would share one
            // entry, and the later put would replace the earlier one.
            items.put(groups.get(0), list1);
            
            List<String> list2 = new ArrayList<>();
            list2.add("胡萝卜");
            list2.add("西红柿");
            list2.add("黄瓜");
            list2.add("胡萝卜");
            list2.add("西红柿");
            list2.add("黄瓜");
            items.put(groups.get(1), list2);

            List<String> list3 = new ArrayList<>();
            list3.add("牛肉");
            list3.add("猪肉");
            list3.add("鸡肉");
            list3.add("牛肉");
            list3.add("猪肉");
            list3.add("鸡肉");
            items.put(groups.get(2), list3);
            
            // 数据适配器
            ExpandableAdapter adapter = new ExpandableAdapter(context, groups, items);
            expandableListView.setAdapter(adapter);
            
            // 设置分组展开折叠监听
            expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // 返回false：允许默认的展开折叠行为
                    // 返回true：点击不执行展开折叠，用户自定义点击行为
                    return false;
                }
            });
            
            // 设置子项点击监听
            expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // The cast to String holds because every child value put into the map is a
                    // String.
                    String selectedItem = (String) adapter.getChild(groupPosition, childPosition);
                    // The Toast uses the dialog's stored context and a fixed prefix before the
                    // child's text.
                    Toast.makeText(context, "选择了: " + selectedItem, Toast.LENGTH_SHORT).show();
                    // 返回false：允许默认的点击行为
                    // 返回true：点击不执行默认行为，用户自定义点击行为
                    return true;
                }
            });
            
            // 展开第一个分组
            expandableListView.expandGroup(0);
        }
    }

    /**
     * 选中项回调
     */
    public interface SelectionListener {
        void onSelected(int position);
    }
}
