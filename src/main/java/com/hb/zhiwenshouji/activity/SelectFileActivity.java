/*
 * Asks for the manage-storage permission and, once it is granted, walks the whole external storage
 * to list APK, picture and video files; tapping a row toggles its selection. Confirm collects the
 * selected paths in list order, hands them to the upload progress screen under "upload_files" and
 * closes. A denial only shows a toast, so the list stays empty.
 */
package com.hb.zhiwenshouji.activity;

import android.Manifest;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.common.base.BaseActivity;
import com.hb.select_file.bean.AddFileBean;
import com.hb.select_file.bean.FileType;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.ImgVideoAdapter;
import com.hb.zhiwenshouji.databinding.ActivitySelectFileBinding;
import com.hjq.toast.Toaster;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import permission.PermissionCallback;
import permission.PermissionUtils;
import util.SafeClickListener;

/**
 * Picks APKs, pictures and videos from the phone's storage (which the app asks to manage first)
 * and sends them to the upload list.
 */
@Route(path = "/mine/cloud_drive/activity/SelectFileActivity")
public class SelectFileActivity extends BaseActivity<ActivitySelectFileBinding> {
    /**
     * Also supplies the label and icon of each APK while scan() builds the rows.
     */
    public final ImgVideoAdapter adapter = new ImgVideoAdapter();

    @Override
    public ActivitySelectFileBinding inflateBinding() {
        return ActivitySelectFileBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            AddFileBean file = adapter.getData().get(position);
            // The selection lives on the bean itself, so only the tapped row needs redrawing.
            file.setSelected(!file.isSelected());
            adapter.notifyItemChanged(position);
        });
        binding.tvConfirm.setOnClickListener(new SafeClickListener(v -> {
            ArrayList<String> paths = new ArrayList<>();
            for (AddFileBean file : adapter.getData()) {
                if (file.isSelected()) {
                    paths.add(file.getPath());
                }
            }
            // With nothing selected the screen stays open, and no upload screen is opened.
            if (paths.isEmpty()) {
                Toaster.show(getString(R.string.choose_files_tip));
                return;
            }
            ARouter.getInstance().build("/mine/cloud_drive/activity/FileUploadProgressActivity")
                    .withStringArrayList("upload_files", paths).navigation();
            // Finishing removes this screen from the back stack, so going back from the upload
            // screen skips it.
            finish();
        }));
    }

    @Override
    public void initData() {
        PermissionUtils.request(this).permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE).callback(new PermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                // scan() walks the storage inside the permission callback and returns only when
                // the walk is done.
                adapter.setList(scan());
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                Toaster.show(getString(R.string.please_grant_the_necessary_permissions));
            }
        });
    }

    /**
     * The APKs, pictures and videos anywhere on the storage, newest first.
     */
    public List<AddFileBean> scan() {
        try (Stream<Path> paths = Files.walk(Environment.getExternalStorageDirectory().toPath())) {
            // Files of type FileType.FILE are dropped; the sort is by last-modified time in
            // descending order, so a file modified at 200 comes before one modified at 100.
            List<File> files = paths.map(Path::toFile).filter(File::isFile)
                    .filter(file -> FileType.of(file.getName()) != FileType.FILE)
                    .sorted(Comparator.comparingLong(File::lastModified).reversed()).collect(Collectors.toList());
            List<AddFileBean> list = new ArrayList<>();
            for (File file : files) {
                FileType type = FileType.of(file.getName());
                String path = file.getPath();
                // APKs get their label and icon from the adapter; other files get their file name
                // and no icon.
                list.add(type == FileType.PACKAGE ? new AddFileBean(type.getValue(), path, adapter.getApkLabel(path), adapter.getApkIcon(path))
                        : new AddFileBean(type.getValue(), path, file.getName(), null));
            }
            return list;
        } catch (IOException e) {
            // An I/O error while opening the walk is rethrown unchecked and leaves the callback
            // without setting a list.
            throw new UncheckedIOException(e);
        }
    }
}
