/*
 * Requests the language list for the "assets" type off the main thread, saves every returned
 * language into the local store, then narrows the list to one market's languages and marks the one
 * to preselect. The result reaches the attached view on the main thread. Each call adds its
 * subscription to a composite disposable that detachView clears, so results arriving after detach
 * are dropped. A missing language map becomes an error that ends in showError.
 */
package com.renlenor.mybuilder.features.localization_settings.presenters;

import android.content.Context;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.base.BaseMvpPresenter;
import com.renlenor.mybuilder.data.local.RealmStringMap;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.DataManager;
import com.renlenor.mybuilder.data.remote.markets.Market;
import com.renlenor.mybuilder.features.localization_settings.Language;
import com.renlenor.mybuilder.features.localization_settings.contracts.LocalizationMediaContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads the media languages from the server into the store and gives the view those of a market,
 * the preselected one (or the current media language) marked.
 */
public class LocalizationMediaPresenter extends BaseMvpPresenter<LocalizationMediaContract.View> {

    /**
     * Holds each getLanguages subscription; detachView clears it rather than disposing it, so
     * later calls can still add to it.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private final DataManager mDataManager = App.getDataManager();

    public LocalizationMediaPresenter(Context context) {
    }

    public void getLanguages(String marketId, String preselectLanguage) {
        // Without a preselection, the current media language id is used; it is read once, before
        // the request starts.
        String selected = preselectLanguage != null ? preselectLanguage : AppConfigManager.MEDIA_LANGUAGE_ID();
        mDisposable.add(App.getApiManager().getApiService().getLanguages("assets")
                .subscribeOn(Schedulers.io())
                .switchMap(response -> {
                    Map<String, String> all = response.getRequestSuccess() != null
                            ? response.getRequestSuccess().getLanguages() : null;
                    // A missing success block and a missing map both end here, so the view gets
                    // showError rather than an empty list.
                    if (all == null) return Observable.<List<Language>>error(new IllegalStateException("No languages"));
                    // Every returned language is stored before the market filter, so the store can
                    // hold languages the list does not show.
                    mDataManager.addTranslations(all, true);
                    Market market = marketId == null ? null : mDataManager.getItem(Market.class, "id", marketId);
                    List<String> marketLanguages = new ArrayList<>();
                    if (market != null && market.getRealmLanguages() != null) {
                        for (RealmStringMap language : market.getRealmLanguages()) marketLanguages.add(language.getKey());
                    }
                    List<Language> languages = new ArrayList<>();
                    for (Map.Entry<String, String> entry : all.entrySet()) {
                        // An empty market list means no filter. Example: the server returns en,
                        // es, fr; a market with languages [es] yields only es, while a null or
                        // unknown market id yields all three.
                        if (marketLanguages.isEmpty() || marketLanguages.contains(entry.getKey())) {
                            Language language = new Language(entry.getKey(), entry.getValue());
                            // Only an entry whose key equals selected is marked; if none matches,
                            // nothing is selected.
                            language.selected = entry.getKey().equals(selected);
                            languages.add(language);
                        }
                    }
                    return Observable.just(languages);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(languages -> {
                    if (!isViewAttached()) return;
                    if (languages.isEmpty()) getMvpView().showEmpty();
                    else getMvpView().showLanguages(languages);
                }, e -> {
                    e.printStackTrace();
                    if (isViewAttached()) getMvpView().showError();
                }));
    }

    @Override
    public void detachView() {
        super.detachView();
        mDisposable.clear();
    }
}
