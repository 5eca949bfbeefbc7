/*
 * Pairs the business screen's view interface with its presenter interface. The presenter is typed
 * on this View and is the side that loads and holds the widget list, refreshes single rank report
 * and rank advancement tiles, and handles service taps. The view exposes loading, empty, refresh
 * and progress states, plus the calls that redraw the widgets.
 */
package com.renlenor.mybuilder.features.downline_reporting.contracts;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;
import com.renlenor.mybuilder.features.downline_reporting.models.Widget;
import com.renlenor.mybuilder.features.downline_reporting.models.data.AdditionalServicesData;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.RankReportExigo;
import com.renlenor.mybuilder.features.downline_reporting.models.rankadvance.RankAdvancement;

import java.util.ArrayList;
import java.util.List;

public class BusinessContract {
    /**
     * Screen-side calls. It extends MvpView, so it fits the generic presenter base.
     */
    public interface View extends MvpView {

        void showLoadingView();

        void hideLoadingView();

        void showEmptyView();

        void hideRefreshLoading();

        void showProgressLoading();

        void hideProgressLoading();

        void showWidgets(List<Widget> widgets);

        void refreshRankReportExigo(RankReportExigo rankReportExigo);

        void refreshRankAdvancement(Widget widget);
    }

    /**
     * MvpPresenter is parameterised with the View above, so this presenter binds only to this
     * screen's view type.
     */
    public interface Presenter extends MvpPresenter<View> {

        void fetchWidgets(boolean force);

        void updateFeed();

        ArrayList<Widget> getWidgets();

        void refreshRankReportExigo(RankReportExigo rankReportExigo, String widgetId, int position);

        void refreshRankAdvancement(RankAdvancement rankAdvancement, String widgetId, int position);

        void onServiceClick(AdditionalServicesData item);

        void serviceClick(String slug);

        String getSlug();
    }
}
