/*
 * Stand-in for RxBinding's RxSearchView (com.jakewharton.rxbinding2:rxbinding-appcompat-v7): the served
 * 2.2.0 binds the support library's SearchView, and the androidx RxBinding 3 has another form (an extension
 * function in another package), so this takes androidx's SearchView with the call the app makes. Emits the
 * query text, first the current one and then each change.
 */
package com.jakewharton.rxbinding2.support.v7.widget;

import androidx.appcompat.widget.SearchView;

import com.jakewharton.rxbinding2.InitialValueObservable;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class RxSearchView {

    private RxSearchView() {
    }

    public static InitialValueObservable<CharSequence> queryTextChanges(SearchView view) {
        return new InitialValueObservable<CharSequence>() {
            @Override
            protected void subscribeListener(Observer<? super CharSequence> observer) {
                Listener listener = new Listener(view, observer);
                observer.onSubscribe(listener);
                view.setOnQueryTextListener(listener);
            }

            @Override
            protected CharSequence getInitialValue() {
                return view.getQuery();
            }
        };
    }

    private static final class Listener extends MainThreadDisposable implements SearchView.OnQueryTextListener {
        private final SearchView view;
        private final Observer<? super CharSequence> observer;

        Listener(SearchView view, Observer<? super CharSequence> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            if (isDisposed()) return false;
            observer.onNext(newText);
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }

        @Override
        protected void onDispose() {
            view.setOnQueryTextListener(null);
        }
    }
}
