package com.renlenor.mybuilder.interfaces;

/**
 * An Interface to be notified when a string containing an email was clicked
 */
public interface OnEmailClicked {

    /**
     * Trigger when a email was clicked
     * @param email the string containing the email which was clicked
     */
    void onEmailClick(String email);
}
