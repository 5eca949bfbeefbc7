/*
 * The notes screen's contract: the presenter loads the notes into the view, saves what
 * getTextNotes returns on a click and receives permission results, and the view reports success or
 * error and can finish itself.
 */
package com.renlenor.mybuilder.features.contacts.contracts;

import androidx.annotation.NonNull;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;

public class NotesContract {

    public interface View extends MvpView {

        void setNotesText(String notes);

        String getTextNotes();

        void showSuccess();

        void showError();

        void finishView();
    }

    public interface Presenter extends MvpPresenter<View> {

        void getNotes();

        void saveNotesClick();

        void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
    }
}
