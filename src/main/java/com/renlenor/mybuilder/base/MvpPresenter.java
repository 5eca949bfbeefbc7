package com.renlenor.mybuilder.base;

/**
 * Every presenter in the app must implement this interface, naming the type of view it works
 * with.
 */
public interface MvpPresenter<V extends MvpView> {

    void attachView(V mvpView);

    void detachView();
}
