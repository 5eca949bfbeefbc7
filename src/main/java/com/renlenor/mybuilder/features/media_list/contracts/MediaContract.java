/*
 * Declares the MVP pair for the media list screen. The presenter loads data, banners and assets,
 * refreshes likes and downloads, and can be refreshed or set up for a media section. The view
 * receives the results as banners, asset groups or a single numbered section, along with progress,
 * empty and typed error states.
 */
package com.renlenor.mybuilder.features.media_list.contracts;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;
import com.renlenor.mybuilder.data.local.BannerInterface;
import com.renlenor.mybuilder.utils.AssetGroup;
import com.renlenor.mybuilder.utils.ErrorType;

import java.util.List;

public class MediaContract {
    public interface View extends MvpView {

        void showEmpty();

        void showMediaSections();

        void showProgress(boolean isVisible);

        void showError(ErrorType errorType);

        void showBanners(List<BannerInterface> banners);

        void showSections(List<AssetGroup> assetGroups);

        void updateDownloadsLikes(List<AssetGroup> assetGroups);

        void updateView();

        void showSection(int sectionID, AssetGroup assetGroup);
    }

    public interface Presenter extends MvpPresenter<View> {

        void getData(boolean checkForNewData);

        void checkLikesDownloads();

        void downloadBanners();

        void refresh();

        void downloadAssets();

        void initMediaSection();
    }
}
