/*
 * Keeps the attached view in one field: attachView replaces it and detachView clears it.
 */
package com.renlenor.mybuilder.base;

/**
 * Base presenter: keeps the view between attachView and detachView.
 */
public class BaseMvpPresenter<T extends MvpView> implements MvpPresenter<T> {

    private T mMvpView;

    @Override
    public void attachView(T mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    /**
     * This is null before attachView and after detachView, so check isViewAttached first.
     */
    public T getMvpView() {
        return mMvpView;
    }
}
