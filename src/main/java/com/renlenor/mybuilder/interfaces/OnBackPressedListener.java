package com.renlenor.mybuilder.interfaces;

/**
 * Interface for the press back button event
 */
public interface OnBackPressedListener {

    /**
     * Called when back button is pressed
     */
    void onBackButtonPressed();

    /**
     * Called when going back from the activity
     */
    void onBackActivity();
}
