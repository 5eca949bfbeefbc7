package com.renlenor.mybuilder.base;

/**
 * A view that can show the maintenance screen when the API answers 503.
 */
public interface MaintenanceMvpView extends MvpView {

    void showMaintenance(String title, String message);
}
