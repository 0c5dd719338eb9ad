/*
 * Keeps a clipboard history as a JSON list of CopyBean in PrefsStore under "copy_content" and
 * shows it in a dialog of 90% by 70% of the screen. Each time the dialog is created, it loads the
 * history, puts the current clipboard text first with the current time, and keeps one entry per
 * distinct content. It then orders the entries newest first, writes them back and displays them
 * with a count. Tapping an entry hands its content to the caller under action code 13. The delete
 * icon wipes the history.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.CopyAdapter;
import com.hb.zhiwenshouji.bean.castscreen.CopyBean;

import callback.ActionListener2;

import prefs.PrefsStore;

import util.ClipboardUtils;
import util.SafeClickListener;
import util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 复制板
 */
public class CopyContentDialog extends Dialog {

    /**
     * Used to size the window, read the clipboard and format the count string.
     */
    public Context context;
    public ActionListener2 listener;

    public CopyContentDialog(@NonNull Context context, ActionListener2 listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        // Height is also fixed here, unlike the other dialogs, so a long list scrolls inside it.
        layoutParams.height = (int) (ScreenUtils.getScreenHeight(context) * 0.7);
        window.setAttributes(layoutParams);

        setCancelable(true);

        setContentView(R.layout.dialog_copy);
        ImageView ivBack = findViewById(R.id.iv_back);
        ImageView ivDelete = findViewById(R.id.iv_delete);
        TextView tvSize = findViewById(R.id.tv_size);
        ivBack.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        CopyAdapter adapter = new CopyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Shown when the list is empty, both at first open and after delete.
        adapter.setEmptyView(R.layout.no_data);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                if (listener != null) {
                    // Only the text is passed on. The dialog stays open, so several entries can be
                    // picked in turn.
                    listener.onAction(13, ((CopyBean) adapter.getData().get(position)).getContent());
                }
            }
        });
        ivDelete.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored history, the shown list and its count are cleared together, so
                // reopening starts empty.
                PrefsStore.remove("copy_content");
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                tvSize.setText(context.getResources().getString(R.string.copy_size, 0));
            }
        }));
        //构建实体对象
        Gson gson = new Gson();
        List<CopyBean> copyList = new ArrayList<>();
        // The empty default means a first open skips parsing and starts from an empty list.
        String copyJson = PrefsStore.getString("copy_content", "");
        if (!TextUtils.isEmpty(copyJson)) {
            copyList = gson.fromJson(copyJson, new TypeToken<List<CopyBean>>() {
            }.getType());
        }
        // Gson returns null when the stored text is the JSON literal null.
        if (copyList == null) {
            copyList = new ArrayList<>();
        }
        //加入最新的一条
        String copyText = ClipboardUtils.getClipboardText(context);
        if (!TextUtils.isEmpty(copyText)) {
            CopyBean copyBean = new CopyBean();
            copyBean.setContent(copyText);
            // The fresh timestamp puts the clipboard entry at the top after the sort below. An
            // unchanged clipboard is re-added with a new time on every open.
            copyBean.setTime(System.currentTimeMillis());
            copyList.add(0, copyBean);
        }
        if (copyList.size() > 0) {
            // The TreeSet treats entries with equal content as duplicates. addAll keeps the first
            // one it sees, which is the clipboard entry added at index 0. Example: stored [b@50,
            // a@100] plus clipboard b@200 gives [b@200, b@50, a@100]; the set keeps b@200 and
            // a@100.
            Set<CopyBean> set = new TreeSet<>(Comparator.comparing(CopyBean::getContent));
            set.addAll(copyList);
            copyList = new ArrayList<>(set);
            // The set iterates in content order, so the list is re-sorted by time, largest first.
            // The example ends as [b@200, a@100].
            Collections.sort(copyList, new Comparator<CopyBean>() {
                @Override
                public int compare(CopyBean data1, CopyBean data2) {
                    return Long.compare(data2.getTime(), data1.getTime());
                }
            });
            // Written only when something remains, so an empty history never creates the key.
            PrefsStore.putString("copy_content", gson.toJson(copyList));
        }
        adapter.setList(copyList);
        tvSize.setText(context.getResources().getString(R.string.copy_size, copyList.size()));
    }
}
