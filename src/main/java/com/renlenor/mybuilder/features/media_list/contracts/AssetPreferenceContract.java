/*
 * Declares the MVP pair for a screen where asset sections are shown in a RecyclerView, reordered,
 * saved with their enabled state, and errors are reported.
 */
package com.renlenor.mybuilder.features.media_list.contracts;

import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;

public class AssetPreferenceContract {
    public interface View extends MvpView{
        RecyclerView getRecyclerView();

        void showError();
    }

    public interface Presenter extends MvpPresenter<View> {
        void getAssetSections();

        void saveAssetSectionsPositions();

        void recordChildPositionsAndStatus();
    }
}
