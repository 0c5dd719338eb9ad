/*
 * Loads the country list once into countries. The user then picks a country and, from that
 * country's own lists, a time zone and a language, with each pick refreshing the three labels
 * through showChoices. The location radio group shows the manual longitude and latitude fields
 * only for the manual button. save sends one request for this single container with the auto flag,
 * the coordinates and whichever choices exist, and when containerStartResult fires the screen
 * toasts and closes.
 */
package com.hb.zhiwenshouji.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.CountryListBean;
import com.hb.zhiwenshouji.bean.cloudphone.LanguageSelectBean;
import com.hb.zhiwenshouji.bean.cloudphone.TimeZoneBean;
import com.hb.zhiwenshouji.databinding.ActivityModifyPhoneParameterBinding;
import com.hb.zhiwenshouji.viewmodel.HomeViewModel;
import com.hjq.toast.Toaster;

import java.util.Collections;
import java.util.List;

import app.dialog.DialogManager;
import util.SafeClickListener;

/**
 * Changes where a cloud phone is: its location (automatic, or a longitude and latitude), and the
 * country with one of its time zones and languages. Opened from the action sheet with the phone
 * under "modify_phone_parameter".
 */
@Route(path = "/cloudphone/activity/ModifyPhoneParameterActivity")
public class ModifyPhoneParameterActivity extends BaseMVVMActivity<ActivityModifyPhoneParameterBinding, HomeViewModel> {
    /**
     * Comes from the "modify_phone_parameter" extra. Only its remark is shown, and its ctrId is
     * what gets sent.
     */
    public ContainerBean container;
    /**
     * Filled by the countries observer and handed to the country dialog; it stays null until that
     * load returns.
     */
    public List<CountryListBean> countries;
    /**
     * The three choices start as null, meaning unchanged. A time zone or language can only be
     * picked once a country is chosen.
     */
    public CountryListBean country;
    public TimeZoneBean timeZone;
    public LanguageSelectBean language;

    @Override
    public ActivityModifyPhoneParameterBinding inflateBinding() {
        return ActivityModifyPhoneParameterBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(HomeViewModel.class);
    }

    @Override
    public void observeViewModel() {
        viewModel.countries.observe(this, list -> countries = list);
        viewModel.containerStartResult.observe(this, result -> {
            Toaster.show(getString(R.string.cphone_parameters_saved));
            finish();
        });
    }

    @Override
    public void initViews() {
        container = (ContainerBean) getIntent().getSerializableExtra("modify_phone_parameter");
        binding.tvName.setText(container.getCtrRemark());
        binding.rgLocation.setOnCheckedChangeListener((group, checkedId) ->
                binding.llManual.setVisibility(checkedId == R.id.rbManual ? View.VISIBLE : View.GONE));
        binding.tvCountry.setOnClickListener(new SafeClickListener(v ->
                DialogManager.getInstance().showCountryDialog(this, countries, chosen -> {
                    // Time zones and languages are the country's own: a new country clears them.
                    country = chosen;
                    timeZone = null;
                    language = null;
                    showChoices();
                })));
        binding.tvTimeZone.setOnClickListener(new SafeClickListener(v -> {
            // Time zones come from the chosen country, so without one there is nothing to list and
            // a toast asks for a country.
            if (country == null) {
                Toaster.show(getString(R.string.cphone_choose_country_first));
            } else {
                DialogManager.getInstance().showTimeZoneDialog(this, country.getTimezones(), chosen -> {
                    timeZone = chosen;
                    showChoices();
                });
            }
        }));
        binding.tvLanguage.setOnClickListener(new SafeClickListener(v -> {
            if (country == null) {
                Toaster.show(getString(R.string.cphone_choose_country_first));
            } else {
                DialogManager.getInstance().showLanguageDialog(this, country.getLanguages(), chosen -> {
                    language = chosen;
                    showChoices();
                });
            }
        }));
        binding.btnSave.setOnClickListener(new SafeClickListener(v -> save()));
    }

    @Override
    public void initData() {
        viewModel.getCountryList();
    }

    public void showChoices() {
        // Each label falls back to its placeholder string when its choice is null. After a new
        // country is picked, the time zone and language labels therefore reset.
        binding.tvCountry.setText(country == null ? getString(R.string.cphone_country) : country.getName());
        binding.tvTimeZone.setText(timeZone == null ? getString(R.string.cphone_time_zone) : timeZone.getName());
        binding.tvLanguage.setText(language == null ? getString(R.string.cphone_language) : language.getName());
    }

    /**
     * A manual location needs both numbers; what is not chosen is left as the phone has it.
     */
    public void save() {
        // In auto mode both coordinates stay 0 and the text fields are not read.
        boolean auto = binding.rbAuto.isChecked();
        double longitude = 0;
        double latitude = 0;
        if (!auto) {
            try {
                // A field that does not parse, such as an empty one or "abc", stops the save with
                // a toast before anything is sent. By contrast, "12.5" parses to 12.5.
                longitude = Double.parseDouble(AccountFormActivity.text(binding.etLongitude));
                latitude = Double.parseDouble(AccountFormActivity.text(binding.etLatitude));
            } catch (NumberFormatException e) {
                Toaster.show(getString(R.string.cphone_enter_location));
                return;
            }
        }
        // The country and language are sent as codes and the time zone as its name. For example, a
        // country chosen alone sends its code with two nulls.
        viewModel.setContainerLocation(Collections.singletonList(container.getCtrId()), auto, longitude, latitude,
                country == null ? null : country.getCode(), timeZone == null ? null : timeZone.getName(),
                language == null ? null : language.getCode());
    }
}
