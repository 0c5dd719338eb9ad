/*
 * Sends feedback made of a type, the text, a contact and attachments. The types come from a string
 * array, with the first selected at start and a tap moving the selection. Each gallery pick adds
 * the picture's path to attachments and shows the picture. Submit sends everything to the view
 * model, and the result closes the screen with a toast.
 */
package com.hb.zhiwenshouji.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.FeedbackTypeAdapter;
import com.hb.zhiwenshouji.bean.mine.FeedBackTypeBean;
import com.hb.zhiwenshouji.databinding.ActivityFeedbackBinding;
import com.hb.zhiwenshouji.viewmodel.FeedbackViewModel;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

import util.FilePathUtils;
import util.SafeClickListener;

import static com.hb.zhiwenshouji.activity.AccountFormActivity.text;

/**
 * Feedback: its type (1, 2, 3 as listed), the text, a contact and pictures from the gallery, sent
 * by the pictures' paths on the phone. Tapping the picture shows it whole.
 */
@Route(path = "/mine/feedback/activity/FeedbackActivity")
public class FeedbackActivity extends BaseMVVMActivity<ActivityFeedbackBinding, FeedbackViewModel> {
    /**
     * Tells this screen's gallery result apart in onActivityResult.
     */
    private static final int PICK_IMAGE_REQUEST = 1;
    public FeedbackTypeAdapter typeAdapter;
    /**
     * Paths accumulate with each pick and are never removed, so every picture picked is sent.
     */
    public final List<String> attachments = new ArrayList<>();

    @Override
    public ActivityFeedbackBinding inflateBinding() {
        return ActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    public FeedbackViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(FeedbackViewModel.class);
    }

    @Override
    public void observeViewModel() {
        viewModel.feedbackResult.observe(this, result -> {
            Toaster.show(getString(R.string.feedback_sent));
            finish();
        });
    }

    @Override
    public void initViews() {
        typeAdapter = new FeedbackTypeAdapter();
        binding.rvType.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvType.setAdapter(typeAdapter);
        List<FeedBackTypeBean> types = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.feedback_types)) {
            types.add(new FeedBackTypeBean(name));
        }
        // The array must have at least one name, or get(0) throws; the first type is selected from
        // the start.
        types.get(0).setSelected(true);
        typeAdapter.setList(types);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < types.size(); i++) {
                types.get(i).setSelected(i == position);
            }
            typeAdapter.notifyDataSetChanged();
        });
        binding.tvAddImage.setOnClickListener(new SafeClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_IMAGE_REQUEST)));
        binding.ivImage.setOnClickListener(new SafeClickListener(v -> ARouter.getInstance().build("/mine/web/WebImageActivity")
                .withString("url", attachments.get(attachments.size() - 1)).navigation()));
        binding.btnSubmit.setOnClickListener(new SafeClickListener(v -> viewModel.submitFeedback(text(binding.etContact),
                attachments, text(binding.etFeedback), selectedType())));
    }

    @Override
    public void initData() {

    }

    /**
     * The type sent is the position plus one; for example, the third type gives 3. It is 0 only if
     * nothing is selected.
     */
    public int selectedType() {
        List<FeedBackTypeBean> types = typeAdapter.getData();
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).isSelected()) {
                return i + 1;
            }
        }
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick can bring no intent, so data is checked before reading its uri.
        Uri picture = data == null ? null : data.getData();
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && picture != null) {
            // The path comes from FilePathUtils for the uri, and that path, not the uri, is what
            // gets sent.
            attachments.add(FilePathUtils.getPath(this, picture));
            binding.ivImage.setVisibility(View.VISIBLE);
            // The uri itself is loaded for display, and each pick replaces the picture shown.
            Glide.with(this).load(picture).into(binding.ivImage);
        }
    }
}
