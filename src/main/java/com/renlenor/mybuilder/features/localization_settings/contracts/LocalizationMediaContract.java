/*
 * Screen calls for a language list: the languages to show, or an error or empty state instead.
 */
package com.renlenor.mybuilder.features.localization_settings.contracts;

import com.renlenor.mybuilder.base.MvpView;
import com.renlenor.mybuilder.features.localization_settings.Language;

import java.util.List;

public class LocalizationMediaContract {
    public interface View extends MvpView {
        void showLanguages(List<Language> languages);

        void showError();

        void showEmpty();
    }
}
