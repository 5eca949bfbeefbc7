/*
 * Runs an asset search through the data manager and turns the flat result into a sectioned list
 * for the view. It inserts a header entry before each run of assets that share a type. A null or
 * empty query never reaches the data manager; the view is told to show its empty state instead.
 */
package com.renlenor.mybuilder.features.search_assets.presenters;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.base.BaseMvpPresenter;
import com.renlenor.mybuilder.data.local.AssetGeneric;
import com.renlenor.mybuilder.data.managers.DataManager;
import com.renlenor.mybuilder.features.search_assets.contracts.SearchFragmentContract;

import java.util.ArrayList;
import java.util.List;

public class SearchFragmentPresenter extends BaseMvpPresenter<SearchFragmentContract.View>
        implements SearchFragmentContract.Presenter {

    /**
     * Taken from the application when the presenter is built; setDataManager replaces it, and the
     * replacement only affects searches made after the call.
     */
    private DataManager mDataManager = App.getDataManager();

    // region ----------------------------- SETTERS AND GETTERS -----------------------------


    public void setDataManager(DataManager dataManager) {
        mDataManager = dataManager;
    }
    //endregion

    // region ----------------------------- HELPER METHODS -----------------------------

    @Override
    public void searchAssets(String searchString) {
        // Ensure a string was submitted
        if (searchString != null && !searchString.isEmpty()) {
            List<AssetGeneric> assetGenericList = mDataManager.searchAssetsGeneric(searchString);

            List<AssetGeneric> assetGenericSearchList = new ArrayList<>();

            // Headers depend only on consecutive items. Types video, video, pdf give header video,
            // both videos, header pdf, the pdf; video, pdf, video gives three headers. Comparison
            // ignores case, and an asset with a null type gets no header and leaves lastType
            // unchanged.
            String lastType = "";

            for (AssetGeneric asset : assetGenericList) {

                // Insert a header entry whenever the asset type changes
                if (asset.getType() != null && !asset.getType().equalsIgnoreCase(lastType)) {
                    // A header carries nothing but the type string, stored as its id.
                    AssetGeneric assetGeneric = new AssetGeneric();
                    assetGeneric.setId(asset.getType());
                    assetGenericSearchList.add(assetGeneric);
                    lastType = asset.getType();
                }


                assetGenericSearchList.add(asset);
            }

            // An empty search result still goes to showAssets as an empty list, not to showEmpty.
            getMvpView().showAssets(assetGenericSearchList);
        } else {
            getMvpView().showEmpty();
        }
    }
    //endregion
}
