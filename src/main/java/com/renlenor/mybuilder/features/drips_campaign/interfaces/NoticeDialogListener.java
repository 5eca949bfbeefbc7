package com.renlenor.mybuilder.features.drips_campaign.interfaces;

/**
 * Told which button of a ConfirmationDialog was tapped; the positive one gets the dialog's status.
 */
public interface NoticeDialogListener {

    void onDialogPositiveClick(int status);

    void onDialogNegativeClick();
}
