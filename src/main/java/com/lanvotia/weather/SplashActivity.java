/*
 * Startup screen that gates entry into MainActivity on the app's permission list. If every
 * permission is already granted it moves on at once. Otherwise it shows a consent panel with links
 * to the user agreement and privacy policy, then requests permissions on agreement. Denied
 * permissions are asked for again; permanently denied ones send the user to system settings, and
 * onActivityResult rechecks them. afterAd is the single exit to MainActivity and runs its launch
 * at most once.
 */
package com.lanvotia.weather;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lanvotia.framework.base.BaseActivity;
import com.lanvotia.weather.databinding.ActivitySplashBinding;
import com.lanvotia.weather.mvvm.MainActivity;

import java.util.ArrayList;
import java.util.List;

import sj.mblog.Logx;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    /**
     * Request code for the system settings screen; onActivityResult uses it to recognise the
     * return from settings.
     */
    private final int mRequestCode = 20001;
    private final int REQUEST_CODE_WALL = 10001;

    private boolean mAllPermission;
    /**
     * The permissions last refused with "don't ask again"; these are the only ones rechecked after
     * returning from settings.
     */
    private List<String> deniedPermission = new ArrayList<>();

    /**
     * Set by the first afterAd call so later calls from the permission callback or
     * onActivityResult don't start MainActivity twice.
     */
    private boolean isAfterAd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Activity was brought to front rather than freshly started, so it just closes.
            finish();
            return;
        }

        Logx.d("splashActivity init success");

        // Fully transparent status bar color.
        setStatusBarColor(true, true, Color.parseColor("#00000000"));

        showPermissionDialog();
    }

    private void showPermissionDialog() {
        // Hidden first so the panel never flashes when permissions are already granted.
        binding.permissionInclude.permissionLayout.setVisibility(View.INVISIBLE);
        if (XXPermissions.isGranted(SplashActivity.this, PermissionUtils.getAllPermission(SplashActivity.this))) {
            afterAd();
        } else {

            binding.permissionInclude.permissionLayout.setVisibility(View.VISIBLE);
            binding.permissionInclude.tvTitle.setText("欢迎使用" + ResUtils.string(R.string.app_name));

            // Span offsets 20-26 and 27-35 below are character positions in this string resource;
            // they must be updated if its text changes.
            SpannableString spannableString = new SpannableString(ResUtils.string(R.string.hzwz_tips_notice_users_01));
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The app name is passed as the name query parameter of the local agreement
                    // page.
                    IntentUtils.toWebVewPager(SplashActivity.this, "《用户协议》", "file:///android_asset/user_protocol.html?name=  " + ResUtils.string(R.string.app_name));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(Color.parseColor("#4189FF"));
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(clickableSpan, 20, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    IntentUtils.toWebVewPager(SplashActivity.this, "《隐私保护政策》", "file:///android_asset/user_policy.html");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(Color.parseColor("#4189FF"));
                    ds.setUnderlineText(false);
                }
            };

            spannableString.setSpan(clickableSpan2, 27, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.permissionInclude.tvTips.setText(spannableString);
            // LinkMovementMethod is what makes the clickable spans respond to taps.
            binding.permissionInclude.tvTips.setMovementMethod(LinkMovementMethod.getInstance());
            binding.permissionInclude.tvCancel.setOnClickListener(new ClickRepeat() {
                @Override
                protected void onNoRepeatClick(View v) {
                    // Declining closes the splash screen without entering the app.
                    finish();
                }
            });

            binding.permissionInclude.tvAgree.setOnClickListener(new ClickRepeat() {
                @Override
                protected void onNoRepeatClick(View v) {
                    // The panel is hidden before the system permission dialogs appear.
                    binding.permissionInclude.permissionLayout.setVisibility(View.INVISIBLE);
                    requestPermissions(PermissionUtils.getAllPermission(SplashActivity.this));
                }
            });
        }
    }


    private void requestPermissions(String[] permissions) {
        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // A partial grant does nothing here; only a full grant moves on.
                        if (!allGranted) {
                            return;
                        }
                        //所有权限接受后的逻辑:
                        mAllPermission = true;
                        afterAd();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // Permanently refused permissions are kept, and the app's settings page is
                        // opened; onActivityResult checks them again on return.
                        if (doNotAskAgain) {
                            deniedPermission.clear();
                            deniedPermission.addAll(permissions);
                            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null)), mRequestCode);
                        } else { // 拒绝后再次申请被拒绝的权限
                            // Refused but not permanently: the same permissions are requested
                            // again, repeating until they are granted or permanently denied.
                            String[] pers = new String[permissions.size()];
                            for (int i = 0; i < permissions.size(); i++) {
                                pers[i] = permissions.get(i);
                            }
                            requestPermissions(pers);
                        }
                    }
                });
    }


    private void afterAd() {
        if (isAfterAd) {
            return;
        }
        isAfterAd = true;

        goMainActivity();
    }

    private void goMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // MainActivity receives checkUpdate=true on this route.
        intent.putExtra("checkUpdate", true);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from MainActivity doesn't
        // return here.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == mRequestCode) {
            // Only the permanently denied set is checked; if any is still refused the user stays
            // on this screen.
            mAllPermission = XXPermissions.isGranted(this, deniedPermission);
            if (mAllPermission) {
                afterAd();
            }
        }
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isHideNavigation() {
        return true;
    }
}
