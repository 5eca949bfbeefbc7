/*
 * Opens a URL in an in-app WebView with JavaScript on, titling the toolbar with the raw URL and
 * showing the promo code as its subtitle. The static helpers build the intent: caller extras are
 * copied first and the URL is put after them, so a URL key inside those extras is overwritten.
 * onCreate passes the URL through ApiRequest.buildUrl before loading it. Closing goes through
 * finish, where the slide-down animation is chosen.
 */
package com.renlenor.mybuilder.features.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.ApiRequest;

/**
 * Shows a web page inside the app. The extras a caller adds come along: a promo code
 * ("extra:promo:code") is shown under the title for the shop it opens, and a page that slid up
 * (SubscribeInfoActivity.SWIPE_UP) slides down again when it closes.
 */
public class WebsiteActivity extends BaseActivity {

    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_PROMO_CODE = "extra:promo:code";
    /** SubscribeInfoActivity.SWIPE_UP */
    public static final String EXTRA_SWIPE_UP = "SWIPE_UP";

    public static void openWebsite(Context context, String url) {
        openWebsite(context, url, null);
    }

    public static void openWebsite(Context context, String url, Bundle extras) {
        Intent intent = new Intent(context, WebsiteActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(EXTRA_URL, url);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website);
        String url = getIntent().getStringExtra(EXTRA_URL);

        Toolbar toolbar = findViewById(R.id.main_toolbar);
        toolbar.setTitle(url);
        // Without a promo code extra the subtitle is null and no subtitle line shows.
        toolbar.setSubtitle(getIntent().getStringExtra(EXTRA_PROMO_CODE));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps loading inside this WebView instead of handing
        // them to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // A missing URL leaves the page blank rather than handing null to buildUrl.
        if (url != null) {
            webView.loadUrl(ApiRequest.buildUrl(this, url));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        // The transition override has to come after super.finish(); it keeps the previous screen
        // still while this one slides out at the bottom.
        if (getIntent().getBooleanExtra(EXTRA_SWIPE_UP, false)) {
            overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
        }
    }
}
