/*
 * Defines the two sides of the asset detail screen's MVP pairing. The Presenter receives user
 * actions on an asset or sample: load, download and remove, like, mark played or unplayed, scan,
 * rate the app and share through various channels. The View receives the calls that draw the
 * results: asset and sample content, download state, share buttons, credit counts, dialogs and
 * success or error messages. A presenter implementation is attached to a View of this contract's
 * type through MvpPresenter.
 */
package com.renlenor.mybuilder.features.asset_detail.contracts;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;
import com.renlenor.mybuilder.data.local.Likeable;
import com.renlenor.mybuilder.data.remote.Asset;
import com.renlenor.mybuilder.features.samples.data.Sample;
import com.renlenor.mybuilder.features.samples.viewmodels.ContactsPickerViewModel;

import java.util.List;

public class AssetDetailFragmentContract {

    /**
     * Typed on this contract's View, so a presenter can only be attached to a view exposing the
     * display methods below.
     */
    public interface Presenter extends MvpPresenter<View> {
        void initAsset(String thisAssetId, String assetType);

        void initSample(String thisSampleId);

        /**
         * Unlike most presenter methods, this returns its result directly instead of pushing it to
         * the View.
         */
        Asset getAsset(String assetId);

        void downloadAsset(Asset asset);

        void removeAsset(Asset asset);

        <T extends Likeable> void toggleAsset(T item);

        void refreshFavorites();

        void viewAsset(Asset asset);

        void markAsUnplayed(Asset asset);

        void markAsPlayed(Asset asset);

        void openLetter();

        void rateThisApp();

        void scanImage(Asset asset);

        void getFreeShares();

        void getLastShareApp(Asset asset, String contactId);

        boolean showSocialComposeTutorial();

        boolean isFacebookLoggedIn();

        boolean initCreditCount(String thisAssetId);

        void downloadCredits(String thisAssetId);

        boolean isMissingInfo(String contactId);
    }

    /**
     * Every method here is a display or prompt call; none of them return a value to the presenter.
     */
    public interface View extends MvpView {
        void showBottomSheet(boolean show);

        void showAsset(Asset asset);

        void showSample(Sample sample);

        void showPlayedStatus(Asset asset);

        void startDownload(boolean isStart);

        void showDownloaded(boolean isDownloaded);

        void checkPermissions();

        void showSuccess(String message);

        void showError(String message);

        void confirmRemoveDownload();

        void showReviewAppDialog();

        /**
         * Takes the list of missing-info items built by ContactsPickerViewModel together with a
         * flag for whether to prompt.
         */
        void showMissingInfo(List<ContactsPickerViewModel.InfoMissing> missingInfo, boolean prompt);

        void showSampleButton(boolean show);

        void showCreditCount(String msg);

        void showFreeSharesDialog(String message);

        void showButtonShareDownload(boolean show);

        void showButtonShareSocial(boolean show);

        void showButtonShareEmail(boolean show);

        void showButtonShareSms(boolean show);

        void showButtonShareClipboard(boolean show);

        void showLiked(boolean assetIsFavorite);

        void showLinkCopied();
    }
}
