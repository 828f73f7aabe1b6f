/*
 * A settings screen built on the MVP base activity with the FragmentSettingBinding layout. Its
 * initView sets two rows to open bundled HTML pages in a web page screen and makes the back icon
 * close the screen. It also asks the presenter for a version check.
 */
package com.lanvotia.weather.mvvm.ui;

import android.view.View;

import com.lanvotia.framework.base.mvp.MVPActivityImpl;
import com.lanvotia.weather.ClickRepeat;
import com.lanvotia.weather.IntentUtils;
import com.lanvotia.weather.R;
import com.lanvotia.weather.ResUtils;
import com.lanvotia.weather.databinding.FragmentSettingBinding;

public class MySettingActivity extends MVPActivityImpl<FragmentSettingBinding, SettingPresenter>
        implements SettingContract.View {

    private boolean isUpdate = true;

    public static MySettingActivity newInstance() {
        return new MySettingActivity();
    }

    @Override
    protected void initView() {
        super.initView();
        binding.adLayout.setFocusable(false);
        binding.rlUserPolicy.setOnClickListener(new ClickRepeat() {
            @Override
            protected void onNoRepeatClick(View v) {
                // Opens the local privacy policy asset, with its title passed as a fixed string.
                IntentUtils.toWebVewPager(MySettingActivity.this, "隐私政策", "file:///android_asset/user_policy.html");
            }
        });
        binding.rlUserProtocol.setOnClickListener(new ClickRepeat() {
            @Override
            protected void onNoRepeatClick(View v) {
                // The app name is read from resources and added to the asset URL as the name query
                // parameter.
                IntentUtils.toWebVewPager(MySettingActivity.this, "用户协议", "file:///android_asset/user_protocol.html?name=" + ResUtils.string(R.string.app_name));
            }
        });
        // This guard skips the version check when the base class has no presenter attached.
        if (getMPresenter() != null) {
            getMPresenter().versionCheck();
        }
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });

    }

}
