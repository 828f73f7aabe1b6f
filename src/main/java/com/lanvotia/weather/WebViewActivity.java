/*
 * Shows a titled web page whose title and URL arrive as intent extras "title" and "url", with a
 * progress bar, an error image and back handling. The WebViewClient and the error field work as a
 * pair: onReceivedError raises the flag, and onPageFinished shows either the error image or the
 * page and then clears it. Tapping the error image reloads the URL. The getResources override pins
 * the font scale to 1 so system text size does not change the layout. Coming back to the screen
 * from the background sends the user to the splash screen.
 */
package com.lanvotia.weather;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvotia.framework.base.mvp.MVPActivityImpl;
import com.lanvotia.weather.databinding.ActivityWebViewBinding;

import sj.mblog.Logx;

public class WebViewActivity extends MVPActivityImpl<ActivityWebViewBinding, EmptyPresenter> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getConfiguration().fontScale != 1) {
            this.recreate();
        }
    }

    @Override
    protected void onRestart() {
        // Every return from the stopped state starts the splash activity, which repeats the
        // permission check.
        super.onRestart();

        IntentUtils.toSplashActivity(this);
    }

    @Override
    public void initView() {
        setStatusBarColor(true, false, Color.parseColor("#00000000"));

        super.initView();

        // Without extras there is no URL to load, so the screen closes.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }

        String title = bundle.getString("title");
        String url = bundle.getString("url");

        binding.titleTv.setText(title);

        // Pull-to-refresh reloads the URL and stops the spinner after 2000 ms whether or not
        // loading has finished. Refresh is disabled just below, so this only runs if it is
        // re-enabled.
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.webView.loadUrl(url);
            new Handler().postDelayed(() -> {
                try {
                    binding.refreshLayout.setRefreshing(false);
                } catch (Exception e) {
                }
            }, 2000);
        });
        binding.refreshLayout.setEnabled(false);


        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true); // 设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Cached content is used when present, even if stale, and the network only when it isn't.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);             //优先使用缓存
        webSettings.setAllowFileAccess(true);                                      //设置可以访问文件
        // JavaScript, DOM storage and file access are turned on for the pages loaded here,
        // including local asset files.
        webSettings.setJavaScriptEnabled(true);                                    //启用js交互
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);   //设置js可以直接打开窗口，如window.open()
        webSettings.setLoadsImagesAutomatically(true);                             //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);

        //设置webClient
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
                try {
                    // Re-enables the error image that its click listener disabled, so a retry is
                    // possible again after each load.
                    binding.networkErrorIv.setEnabled(true);
                    if (binding == null)
                        return;
                    // error was set by onReceivedError during this load; either the error image or
                    // the page is shown, never both.
                    if (error) {
                        binding.networkErrorIv.setVisibility(View.VISIBLE);
                        binding.webView.setVisibility(View.GONE);
                    } else {
                        binding.networkErrorIv.setVisibility(View.GONE);
                        binding.webView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Cleared so the next load starts without the previous failure.
                error = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                error = true;
            }


            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // HTTP error responses are only logged; they do not set error or switch to the
                // error image.
                Logx.e("ccadad", errorResponse + "       ---      " + request);
            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.progressBar.setProgress(newProgress);
                // The bar is hidden at 100% as well as in onPageFinished, whichever comes first.
                if (newProgress >= 100) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });

        // Disabled on tap so repeated taps don't start parallel loads; onPageFinished enables it
        // again.
        binding.networkErrorIv.setOnClickListener(v -> {
            binding.webView.loadUrl(url);
            binding.networkErrorIv.setEnabled(false);
        });

        binding.webView.loadUrl(url);


        binding.backTv.setOnClickListener(new ClickRepeat() {
            @Override
            protected void onNoRepeatClick(View v) {
                // The back control first steps back through the page history and closes the screen
                // only when there is none.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
            }
        });

    }

    /**
     * Load-failure flag shared between onReceivedError, which sets it, and onPageFinished, which
     * reads and resets it.
     */
    public boolean error = false;


    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Font scale is forced to 1 on every call, so text is laid out at the default size
        // whatever the system setting.
        config.fontScale = 1;
        res.updateConfiguration(config, res.getDisplayMetrics());
        return super.getResources();
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back control: page history first, then close.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }
}
