/*
 * Shows a bubble menu of batch app-store operations, filtered by the current user's permissions,
 * and reports the chosen one to an OperateListener. getData builds the rows once, in onCreate,
 * pairing each permitted operation's label with a fixed type code from 1 to 5. A tap passes that
 * code to the listener and closes the popup. The listener is set through the constructor and can
 * be replaced later with setOnOperateListener.
 */
package com.hb.zhiwenshouji.weight;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.AppStoreDialogAdapter;
import com.hb.zhiwenshouji.bean.mine.app_store.StoreOperatePopupBean;
import com.hb.zhiwenshouji.permission.PermissionType;
import com.lxj.xpopup.core.BubbleAttachPopupView;

import util.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class StoreOperatePopup extends BubbleAttachPopupView {
    public Context context;
    public OperateListener listener;
    public RecyclerView recyclerView;
    public AppStoreDialogAdapter adapter;


    public StoreOperatePopup(@NonNull Context context, OperateListener listener) {
        super(context);
        this.context = context;
        this.listener=listener;
    }

    /**
     * Each operation is added only when its permission is held, always in the same order. Row
     * positions therefore shift with permissions, while type codes stay fixed. With no permissions
     * the list is empty and the popup shows no rows.
     */
    private List<StoreOperatePopupBean> getData(){
        List<StoreOperatePopupBean> list=new ArrayList<>();
        if (PermissionChecker.getInstance().hasPermission(PermissionType.application_preInstall.getPermission())) {
            list.add(new StoreOperatePopupBean(context.getString(R.string.pre_installation_management),1));
        }
        if (PermissionChecker.getInstance().hasPermission(PermissionType.application_installApp.getPermission())) {
            list.add(new StoreOperatePopupBean(context.getString(R.string.batch_installation),2));
        }
        if (PermissionChecker.getInstance().hasPermission(PermissionType.application_uninstallApp.getPermission())) {
            list.add(new StoreOperatePopupBean(context.getString(R.string.batch_uninstaller),3));
        }
        if (PermissionChecker.getInstance().hasPermission(PermissionType.application_startApp.getPermission())) {
            list.add(new StoreOperatePopupBean(context.getString(R.string.batch_start),4));
        }
        if (PermissionChecker.getInstance().hasPermission(PermissionType.application_stopApp.getPermission())) {
            list.add(new StoreOperatePopupBean(context.getString(R.string.batch_stop),5));
        }
        return list;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_store_operate;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        adapter= new AppStoreDialogAdapter();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Rows reflect permissions at the moment the popup is created, because getData is called
        // only here.
        adapter.setList(getData());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if(listener!=null){
                    // The type is read from the clicked row rather than derived from its position:
                    // with only install and stop permitted, the rows hold types 2 and 5, so
                    // position 1 reports 5. The outer field is named explicitly because the
                    // callback parameter shadows it.
                    listener.onOperate(StoreOperatePopup.this.adapter.getData().get(position).getType());
                }
                // Dismisses on every tap, even when no listener is set.
                dismiss();
            }
        });
    }

    public void setOnOperateListener(OperateListener listener){
        this.listener=listener;
    }

    public interface  OperateListener{
        void onOperate(int operate);
    }
}
