/*
 * Defines the MVP contract for the view-all assets screen. The presenter loads or refreshes a
 * section's assets for a chosen filter and category and looks up contact names, while the view
 * receives tag lists, asset lists and progress changes.
 */
package com.renlenor.mybuilder.features.view_all.contracts;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;
import com.renlenor.mybuilder.data.local.AssetGeneric;
import com.renlenor.mybuilder.data.remote.AssetSection;
import com.renlenor.mybuilder.features.view_all.FilterViewAllViewModel;

import java.util.List;

public class ViewAllAssetsFragmentContract {
    public interface View extends MvpView {
        void addTagsToViewModel(List<String> tags);

        void showAssets(List<AssetGeneric> assets);

        void showProgress(boolean show, boolean animated);
    }

    public interface Presenter extends MvpPresenter<View> {
        /**
         * The category is matched against the tag names the presenter groups assets under.
         */
        void getAssets(AssetSection section, FilterViewAllViewModel.Filter filter, String category);

        void downloadAssets(AssetSection section, FilterViewAllViewModel.Filter filter, String category);

        String getContactName(String contactId);
    }
}
