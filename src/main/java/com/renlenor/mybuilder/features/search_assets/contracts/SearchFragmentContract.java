/*
 * Pairs the search screen's view and presenter: the presenter takes a query string and answers
 * through the view with a list of assets, an empty state or an error.
 */
package com.renlenor.mybuilder.features.search_assets.contracts;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;
import com.renlenor.mybuilder.data.local.AssetGeneric;

import java.util.List;

public class SearchFragmentContract {

    public interface View extends MvpView {
        void showAssets(List<AssetGeneric> assets);

        void showEmpty();

        void showError();
    }

    public interface Presenter extends MvpPresenter<SearchFragmentContract.View> {

        void searchAssets(String s);
    }
}
