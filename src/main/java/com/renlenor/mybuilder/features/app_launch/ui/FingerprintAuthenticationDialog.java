/*
 * Shows a fingerprint prompt as an AlertDialog inside a DialogFragment and reports its closing to
 * a listener the caller supplies. onCreateDialog inflates the layout, binds the status text,
 * sensor images and title through ButterKnife, sets translated texts and the theme accent color,
 * then returns the built dialog. Code that drives the fingerprint check calls setTextAndColor and
 * setImageSensor to show progress. Those calls need onCreateDialog to have run first, because the
 * bound view fields are null before that. Every dismissal, whether from Cancel, a back press or a
 * programmatic dismiss, ends in onDismiss, which passes DISMISS_AUTHENTICATION to the listener if
 * one was set.
 */
package com.renlenor.mybuilder.features.app_launch.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.R;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.interfaces.ItemClickListener;

public class FingerprintAuthenticationDialog extends DialogFragment {
    /**
     * Value handed to the listener on every dismissal; it is the same number, 2, as STATUS_FAIL.
     */
    private static int DISMISS_AUTHENTICATION = 2;
    public static final String DIALOG_TAG = FingerprintAuthenticationDialog.class.getSimpleName();

    // Authentication status codes
    public static final int STATUS_OK = 1;
    public static final int STATUS_FAIL = 2;
    public static final int STATUS_HELP = 3;
    public static final int STATUS_ERROR = 4;

    /**
     * Receives one Integer per dismissal. It stays null when the instance came from
     * newInstance(Bundle) and setmListener was never called, and then onDismiss notifies no one.
     */
    private ItemClickListener.OnOneClickListener<Integer> mListener;

    @BindView(com.renlenor.mybuilder.R.id.fingerprint_status)
    TextView mTextStatus;

    @BindView(com.renlenor.mybuilder.R.id.fingerprint_image)
    ImageView mImageSensor;

    @BindView(com.renlenor.mybuilder.R.id.fingerprint_image_oval)
    ImageView mImageSensorBackground;

    /**
     * The title id comes from com.facebook.R, the class imported above, not from the app's own R
     * used for the other views.
     */
    @BindView(R.id.title)
    TextView mDialogTitle;

    public static FingerprintAuthenticationDialog newInstance(Bundle args) {
        FingerprintAuthenticationDialog dialog = new FingerprintAuthenticationDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Creates a dialog that notifies the listener when it is dismissed.
     *
     * @param listener callback invoked on dismissal
     * @return this {@link FingerprintAuthenticationDialog} object with a single callback
     */
    public static FingerprintAuthenticationDialog newInstance(ItemClickListener.OnOneClickListener<Integer> listener) {
        FingerprintAuthenticationDialog dialog = new FingerprintAuthenticationDialog();
        dialog.setmListener(listener);
        return dialog;
    }

    public void setmListener(ItemClickListener.OnOneClickListener<Integer> listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        View v = LayoutInflater.from(getContext())
                .inflate(com.renlenor.mybuilder.R.layout.alertdialog_fingerprint, null, false);

        // Binding must happen before the next lines, which use the bound fields; ButterKnife
        // throws here if the layout lacks a required id.
        ButterKnife.bind(this, v);

        mDialogTitle.setText(LocalizationManager.translate(getString(com.renlenor.mybuilder.R.string.fingerprint_login)));
        mDialogTitle.setTextColor(Color.parseColor(ThemeManager.ACCENT_COLOR()));

        mTextStatus.setText(LocalizationManager.translate(getString(com.renlenor.mybuilder.R.string.fingerprint_touch)));
        mTextStatus.setTextColor(Color.GRAY);

        mBuilder.setView(v);
        mBuilder.setNegativeButton(LocalizationManager.translate(getString(com.renlenor.mybuilder.R.string.cancel)), (dialog, which) -> {
            // Nothing to do; the dialog dismisses itself
        });

        final AlertDialog mAlert = mBuilder.create();

        //set the color of the buttons
        mAlert.setOnShowListener(dialog -> {
            // This runs in the show callback because AlertDialog creates its buttons only when the
            // dialog is shown; before that getButton returns null.
            final Button cancelButton = mAlert.getButton(DialogInterface.BUTTON_NEGATIVE);
            cancelButton.setTextColor(Color.parseColor(ThemeManager.ACCENT_COLOR()));
        });

        return mAlert;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null)
            mListener.onItemClicked(DISMISS_AUTHENTICATION);
    }

    /**
     * Callable only after onCreateDialog has bound mTextStatus; earlier it throws
     * NullPointerException.
     */
    public void setTextAndColor(String text, int color) {
        mTextStatus.setText(text);
        mTextStatus.setTextColor(color);
    }

    // Sets the sensor image and tints the oval behind it
    public void setImageSensor(int drawableId, int color) {
        mImageSensor.setImageResource(drawableId);
        mImageSensorBackground.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
