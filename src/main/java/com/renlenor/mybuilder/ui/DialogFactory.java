package com.renlenor.mybuilder.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import androidx.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.utils.Utils;

public class DialogFactory {
    /**
     * Create a dialog containing a title and an image which is filled with the given color.
     * The free shares count dialog can be instantiated by passing a String title, a color, and a context
     *
     * @param context the context to present the dialog
     * @param title   the title to be displayed in the dialog
     * @param color   the color to fill the image
     * @return A builder for the free shares count dialog
     */
    public static AlertDialog.Builder showFreeSharesCountDialog(Context context, String title, int color) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_free_shares_left, null);
        TextView titletView = view.findViewById(com.facebook.R.id.title);
        ImageView shareImage = view.findViewById(R.id.share_image);

        titletView.setText(title);
        paintImageView(shareImage, color);

        return new AlertDialog.Builder(context).setView(view);
    }

    /**
     * Shows the contact support dialog
     *
     * @param context the context to show the dialog in
     * @param message the message to be displayed in the dialog
     * @return the created dialog
     */
    public static androidx.appcompat.app.AlertDialog showContactSupportDialog(Context context, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_contact_support, null);
        TextView dialogText = view.findViewById(R.id.dialog_text);
        ImageView supportPhoneImage = view.findViewById(R.id.support_phone_image);
        ImageView supportEmailImage = view.findViewById(R.id.support_email_image);

        dialogText.setText(message == null ? LocalizationManager.translate(context.getString(R.string.error)) : message);

        final int color = Color.parseColor(ThemeManager.ACCENT_COLOR());

        supportPhoneImage.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        supportEmailImage.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        view.findViewById(R.id.support_email).setOnClickListener(v -> Utils.sendAnEmail(context));
        view.findViewById(R.id.support_phone).setOnClickListener(v -> Utils.callTheSupport(context));

        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(context)
            .setView(view)
            .setTitle(LocalizationManager.translate(context.getString(R.string.magic_whoops)))
            .setPositiveButton(LocalizationManager.translate(context.getString(R.string.okay)), null)
            .create();

        ConfirmationDialog.paintDialog(dialog);

        return dialog;
    }

    /**
     * Show a dialog with the some deletion options
     *
     * @param context  the context to present the dialog
     * @param listener a listener for the different options of the dialog
     * @return the created dialog
     */
    public static androidx.appcompat.app.AlertDialog showDeleteContactsBackupDialog(Context context, @NonNull DialogInterface.OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_delete_contacts, null);
        Button deleteButton = view.findViewById(R.id.delete);
        Button backupAndDeleteButton = view.findViewById(R.id.backup_and_delete);
        Button cancelButton = view.findViewById(R.id.cancel);
        final int color = Color.parseColor(ThemeManager.ACCENT_COLOR());
        deleteButton.setTextColor(color);
        backupAndDeleteButton.setTextColor(color);
        cancelButton.setTextColor(color);
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(context).setView(view).setTitle(LocalizationManager.translate(context.getString(R.string.contacts_delete_all))).create();
        deleteButton.setOnClickListener(v -> {
            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        backupAndDeleteButton.setOnClickListener(v -> {
            listener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
        });
        cancelButton.setOnClickListener(v -> {
            listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        });
        return dialog;
    }

    /**
     * Shows forgot password or contact support dialog
     *
     * @param context  the context to present the dialog
     * @param listener the listener for the different option clicks
     * @return the created dialog
     */
    public static androidx.appcompat.app.AlertDialog showForgotPasswordOrContactSupport(Context context, @NonNull DialogInterface.OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_support_or_forgot, null);
        Button emailSupport = view.findViewById(com.renlenor.teamneolife.R.id.email_support);
        Button forgotPassword = view.findViewById(R.id.forgot_password);
        Button noThanks = view.findViewById(R.id.no_thanks);
        final int color = Color.parseColor(ThemeManager.ACCENT_COLOR());
        emailSupport.setTextColor(color);
        forgotPassword.setTextColor(color);
        noThanks.setTextColor(color);
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(context).setView(view).setTitle(LocalizationManager.translate(context.getString(R.string.do_you_have_account))).create();
        emailSupport.setOnClickListener(v -> {
            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        forgotPassword.setOnClickListener(v -> {
            listener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
        });
        noThanks.setOnClickListener(v -> {
            listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        });
        return dialog;
    }

    /**
     * Asks to take a quiz again that was not passed
     *
     * @param context  the context to present the dialog
     * @param listener positive retries, negative leaves the quiz
     * @return the created dialog
     */
    public static AlertDialog showForceRetryQuiz(Context context, @NonNull DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setMessage(LocalizationManager.translate(context.getString(R.string.learn_quiz_retry_label)).replace("QUESTION_COUNT", ""))
                .setPositiveButton(LocalizationManager.translate(context.getString(R.string.learn_quiz_retry)), listener)
                .setNegativeButton(LocalizationManager.translate(context.getString(R.string.cancel)), listener)
                .create();
    }

    /**
     * Shows review app dialog
     * @param context the context to present the dialog
     * @param listener the listeners watching for the rate or no click
     * @return a dialog with the listeners implemented
     */
    public static androidx.appcompat.app.AlertDialog showReviewApp(Context context, @NonNull DialogInterface.OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_review_app, null);
        TextView description = view.findViewById(R.id.description);
        String original = LocalizationManager.translate(context.getString(R.string.rate_this_app_description));
        Spannable spannable = new SpannableString(original + "\ud83d\ude00");
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#929292")), 0, original.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        description.setText(spannable);
        Button rate = view.findViewById(R.id.rate);
        Button no = view.findViewById(R.id.no);
        final int color = Color.parseColor(ThemeManager.ACCENT_COLOR());
        rate.setTextColor(color);
        no.setTextColor(color);
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(context).setView(view).setTitle(LocalizationManager.translate(context.getString(R.string.rate_this_app))).create();
        rate.setOnClickListener(v -> {
            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        no.setOnClickListener(v -> {
            listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        });
        return dialog;
    }

    /**
     * Asks where a new avatar comes from: positive takes a photo, neutral uploads one, negative cancels.
     */
    public static AlertDialog showTakeOrUploadPhoto(Context context, @NonNull DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(LocalizationManager.translate(context.getString(R.string.contact_info_photo_source)))
                .setPositiveButton(LocalizationManager.translate(context.getString(R.string.take_photo)), listener)
                .setNeutralButton(LocalizationManager.translate(context.getString(R.string.upload_photo)), listener)
                .setNegativeButton(LocalizationManager.translate(context.getString(R.string.cancel)), listener)
                .create();
    }

    /**
     * Offers to replace or delete the avatar: positive chooses another, neutral deletes it, negative cancels.
     */
    public static AlertDialog showChooseOrDeletePhoto(Context context, @NonNull DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(LocalizationManager.translate(context.getString(R.string.contact_info_photo_source)))
                .setPositiveButton(LocalizationManager.translate(context.getString(R.string.choose_photo)), listener)
                .setNeutralButton(LocalizationManager.translate(context.getString(R.string.delete_photo)), listener)
                .setNegativeButton(LocalizationManager.translate(context.getString(R.string.cancel)), listener)
                .create();
    }

    /**
     * Paints a given image with a given color
     *
     * @param image the image to be painted
     * @param color the color to apply to the image
     */
    private static void paintImageView(ImageView image, int color) {
        image.setImageDrawable(image.getDrawable().mutate());
        image.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        image.getDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
    }
}
