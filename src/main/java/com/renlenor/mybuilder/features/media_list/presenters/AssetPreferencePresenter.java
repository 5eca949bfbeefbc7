/*
 * Loads the stored asset sections, shows them in a drag-and-drop list, and persists and uploads
 * the chosen order and enabled flags. getAssetSections must succeed first, because it fills
 * mAssetSections and creates mItemTouchHelper, which onStartDrag relies on. The adapter receives
 * this same list object. recordChildPositionsAndStatus writes each section's index as its sort
 * order and stores the list through DataManager. saveAssetSectionsPositions sends id-to-enabled
 * pairs to the API, marks media for refresh, and restores the earlier flag if the request fails.
 */
package com.renlenor.mybuilder.features.media_list.presenters;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.base.BaseMvpPresenter;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.DataManager;
import com.renlenor.mybuilder.data.remote.AssetSection;
import com.renlenor.mybuilder.data.services.ApiService;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;
import com.renlenor.mybuilder.features.media_list.adapters.AssetPreferenceAdapter;
import com.renlenor.mybuilder.features.media_list.contracts.AssetPreferenceContract;
import com.renlenor.mybuilder.interfaces.DragAndDropListener;
import com.renlenor.mybuilder.ui.DragAndDropTouchHelperCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AssetPreferencePresenter extends BaseMvpPresenter<AssetPreferenceContract.View>
        implements AssetPreferenceContract.Presenter, DragAndDropListener{
    private Context mContext;
    private CompositeDisposable mDisposable;
    private ApiService mApi;
    private DataManager mDataManager;
    /**
     * Starts empty, so recording or saving before the sections load walks zero items instead of
     * failing on null.
     */
    private List<AssetSection> mAssetSections = new ArrayList<>();
    /**
     * Null until getAssetSections succeeds.
     */
    private ItemTouchHelper mItemTouchHelper;
    private AppConfigManager mAppConfigManager;

    /**
     * Takes the shared API service and DataManager from App and the config singleton at
     * construction.
     */
    public AssetPreferencePresenter(Context context) {
        mContext = context;
        mApi = App.getApiManager().getApiService();
        mDataManager = App.getDataManager();
        mDisposable = new CompositeDisposable();
        mAppConfigManager = AppConfigManager.getInstance();
    }

    public static AssetPreferencePresenter newInstance(Context context) {
        return new AssetPreferencePresenter(context);
    }

    @Override
    public void attachView(AssetPreferenceContract.View mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void getAssetSections() {
        // Loads on the IO scheduler and delivers on the main thread, since the callback touches
        // the RecyclerView. The subscription joins mDisposable, so detachView cancels it.
        mDisposable.add(mDataManager.getAssetSectionsNonEmpty()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<AssetSection>>() {
                    @Override
                    public void onSuccess(List<AssetSection> assetSections) {
                        // Replaces the field with the loaded list and sorts it in place by
                        // AssetSection's natural ordering, so the adapter and later saves share
                        // one ordered list.
                        mAssetSections = assetSections;
                        Collections.sort(mAssetSections);
                        AssetPreferenceAdapter adapter = new AssetPreferenceAdapter(mAssetSections,
                                AssetPreferencePresenter.this);
                        DragAndDropTouchHelperCallback callback = new DragAndDropTouchHelperCallback(adapter);
                        // The touch helper wraps the same adapter and is kept in a field, so
                        // onStartDrag can begin drags later.
                        mItemTouchHelper = new ItemTouchHelper(callback);
                        mItemTouchHelper.attachToRecyclerView(getMvpView().getRecyclerView());
                        getMvpView().getRecyclerView().setAdapter(adapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showError();
                    }
                }));
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called when a drag starts. It needs getAssetSections to have succeeded, since
        // mItemTouchHelper is null before that.
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onFinishDrag() {
        // Stores the order after every finished drag, so local storage follows the list even if
        // the user never saves to the server.
        recordChildPositionsAndStatus();
    }

    @SuppressLint("CheckResult")
    @Override
    public void saveAssetSectionsPositions() {

        // Captures the refresh flag before forcing it on, so a failed request can put back the old
        // value. Without a config manager the flag counts as false and both steps are skipped.
        final boolean refreshBefore = mAppConfigManager != null && mAppConfigManager.isRefreshMedia();
        if (mAppConfigManager != null) {
            mAppConfigManager.setRefreshMedia(true);
        }

        //record new order/position of the sections
        recordChildPositionsAndStatus();

        // LinkedHashMap keeps the sorted order as insertion order. If the sorted list holds id 7
        // (enabled) then id 3 (disabled), the request carries asset_sections[7]=1 then
        // asset_sections[3]=0. Duplicate ids would collapse into one key.
        Map<String, String> positions = new LinkedHashMap<>();

        //sorts mAssetSections and builds the request parameters
        Collections.sort(mAssetSections);
        for (AssetSection assetSection : mAssetSections) {
            positions.put("asset_sections[" + assetSection.getId() + "]",
                    assetSection.isEnabled() ? "1" : "0");
        }

        //make API request
        mApi.sortAssetSections(positions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RequestStatus>() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back the refresh flag and reports the error. The view is
                        // null-checked because this subscription is not in mDisposable, so the
                        // response can arrive after detachView.
                        e.printStackTrace();
                        if (mAppConfigManager != null) {
                            mAppConfigManager.setRefreshMedia(refreshBefore);
                        }
                        if (getMvpView() != null) {
                            getMvpView().showError();
                        }
                    }


                    @Override
                    public void onNext(RequestStatus requestStatus) {
                        // Nothing to do
                    }
                });
    }

    @Override
    public void recordChildPositionsAndStatus() {
        // Assigns each section its current list index as sort order, so a list of three gets 0, 1,
        // 2 from top to bottom. All sections are then stored in one DataManager call.
        int count = mAssetSections.size();
        for (int i = 0; i < count; i++) {
            mAssetSections.get(i).setSortOrder(i);
        }
        mDataManager.addMultipleObjects(mAssetSections);
    }

    @Override
    public void detachView() {
        // clear disposes pending loads but leaves the composite usable for a later attach, unlike
        // dispose.
        super.detachView();
        if (mDisposable != null)
            mDisposable.clear();
    }
}
