/*
 * Sets the calls between the contact-detail screen and its presenter as two nested interfaces. The
 * presenter loads, changes, hides or deletes a contact and drives the drips campaign flow. It
 * answers through the view methods: it passes a ContactDetail to updateUI or initMissingInfo, and
 * reports errors, deletions, confirmations and missing fields.
 */
package com.renlenor.mybuilder.features.contacts.contracts;

import android.os.Bundle;
import androidx.annotation.NonNull;

import com.renlenor.mybuilder.base.MvpPresenter;
import com.renlenor.mybuilder.base.MvpView;
import com.renlenor.mybuilder.data.remote.ContactDetail;

import org.jetbrains.annotations.NotNull;

public class ContactDetailContract {
    
    public interface View extends MvpView {
        
        void showError();
        
        void showContactDeleted(final String name);
        
        void showConfirmationDialog(final Bundle bundle);
        
        void initDripButton();
        
        void updateUI(final ContactDetail contact);
        
        /**
         * The two flags are independent, so either destination button, both or neither can be
         * shown.
         */
        void showDestinationButtons(final boolean showHot, final boolean showCold);
        
        void showMissingInfo(@NotNull String missingInfo);
        
        void initMissingInfo(@NonNull final ContactDetail contact);
    }
    
    public interface Presenter extends MvpPresenter<View> {
        
        void fetchContact(String contactId);
        
        void checkUserDripsStatus();
        
        void deleteContact(ContactDetail contact);
        
        void onDripsCampaignsClick();
        
        void updateRemoteContact(String contactId);
        
        /**
         * Differs from the single-argument overload only by also taking a Runnable.
         */
        void updateRemoteContact(String contactId, Runnable successRunnable);
        
        void initFirstContact();
        
        void requestDrips();
        
        void openMap(String address);
        
        void hideContact(boolean isHidden);
        
        ContactDetail getContact(String key);
        
        ContactDetail getContact();
        
    }
}
