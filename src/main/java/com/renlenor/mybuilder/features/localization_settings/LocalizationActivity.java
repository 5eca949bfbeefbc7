/*
 * Has no screen of its own: it opens the market picker at once, saves what comes back into
 * AppConfigManager, flags the data for a reset and closes.
 */
package com.renlenor.mybuilder.features.localization_settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.helpers.LanguagePickActivity;
import com.renlenor.mybuilder.helpers.MarketHelper;
import com.renlenor.mybuilder.helpers.MarketPickActivity;

/**
 * Changes the market and the media language: the user picks a market and one of its languages,
 * which become the app's, and the media are loaded again for them.
 */
public class LocalizationActivity extends BaseActivity {

    private static final int REQUEST_MARKET = 1300;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation, so a recreated activity does not start the picker a second time.
        if (savedInstanceState == null) {
            startActivityForResult(MarketPickActivity.createIntent(this, AppConfigManager.MARKET_ID()), REQUEST_MARKET);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MARKET && resultCode == RESULT_OK && data != null) {
            MarketHelper market = data.getParcelableExtra(MarketPickActivity.EXTRA_MARKET);
            // The language comes back in the same result Intent as the market, under
            // LanguagePickActivity's key.
            Language language = data.getParcelableExtra(LanguagePickActivity.EXTRA_LANGUAGE);
            if (market != null) {
                AppConfigManager.MARKET_URL(market.flagUrl);
                AppConfigManager.MARKET_ID(market.id);
                AppConfigManager.MARKET_NAME(market.name);
            }
            if (language != null) {
                AppConfigManager.MEDIA_LANGUAGE_ID(language.id);
                AppConfigManager.MEDIA_LANGUAGE_NAME(language.name);
            }
            // Set whenever the picker returned OK with data, even if neither extra is present.
            AppConfigManager.RESET_DATA(true);
            setResult(RESULT_OK);
        }
        // Closes on every result, so a cancelled picker closes this activity too, without
        // RESULT_OK.
        finish();
    }
}
