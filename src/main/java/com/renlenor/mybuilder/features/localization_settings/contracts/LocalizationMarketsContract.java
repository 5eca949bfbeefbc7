/*
 * Calls from the markets presenter to its screen: progress on and off around loading, then
 * markets, empty or error, and a tool language picked automatically or by the user.
 */
package com.renlenor.mybuilder.features.localization_settings.contracts;

import com.renlenor.mybuilder.base.MvpView;
import com.renlenor.mybuilder.data.remote.markets.Market;
import com.renlenor.mybuilder.features.localization_settings.Language;

import java.util.List;

public class LocalizationMarketsContract {
    public interface View extends MvpView {
        void showMarkets(List<Market> markets);

        void pickToolLanguage();

        void autoPickToolLanguage(Language language);

        void showError();

        void showEmpty();

        void showProgress(boolean active);
    }
}
