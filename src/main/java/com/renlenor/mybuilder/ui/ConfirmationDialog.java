/*
 * Builds every confirmation, warning and error dialog in the app, with all visible text run
 * through translate() after it is read from string resources. Most callers use the static
 * factories, each of which returns a created but not yet shown AlertDialog; the caller must call
 * show(). Before returning, the factories call paintDialog, which installs an on-show listener
 * that colours the buttons with ACCENT_COLOR(). The DialogFragment path instead takes its texts
 * from an arguments Bundle, builds an AlertDialog around a custom layout in onCreateDialog, and
 * reports button presses and cancellation to a NoticeDialogListener held in a field.
 */
package com.renlenor.mybuilder.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.drips_campaign.interfaces.NoticeDialogListener;
import com.renlenor.mybuilder.features.samples.viewmodels.ContactsPickerViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import static com.renlenor.mybuilder.data.managers.LocalizationManager.translate;
import static com.renlenor.mybuilder.data.managers.ThemeManager.ACCENT_COLOR;

public class ConfirmationDialog extends DialogFragment {
    /**
     * Bundle keys that onCreateDialog reads: EXTRA_MESSAGE, EXTRA_TITLE, EXTRA_POS_BUTTON,
     * EXTRA_NEG_BUTTON and EXTRA_STATUS. A missing string key reads as null, which decides whether
     * a button is added or which default label it gets.
     */
    public static final String EXTRA_STATUS = "extra_status";
    public static final String EXTRA_MESSAGE = "extra_message";
    public static final String EXTRA_POS_BUTTON = "extra_pos_button";
    public static final String EXTRA_NEG_BUTTON = "extra_neg_button";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String DIALOG_TAG = "dialogFragment";
    public static final String EXTRA_DRIP_ID = "extra_drip_id";

    /**
     * Status codes callers can store under EXTRA_STATUS; onCreateDialog copies that value into
     * mStatus and hands it back unchanged through onDialogPositiveClick.
     */
    public static final int START = 1;
    public static final int STOP = 2;
    /**
     * Bound by ButterKnife in onCreateDialog from the inflated alertdialog_custom view; it stays
     * null if that layout has no view with this id, and the text is only set when both bound views
     * are present.
     */
    @BindView(com.facebook.R.id.message)
    TextView tvDialogMessage;
    @BindView(com.facebook.R.id.title)
    TextView tvDialogTitle;
    /**
     * Kept in a plain field rather than in the arguments Bundle, so after the system recreates the
     * fragment through its no-argument constructor it is null, and the null checks turn every
     * callback into a no-op.
     */
    private NoticeDialogListener mListener;

    /**
     * Starts at -1 but is overwritten in onCreateDialog whenever arguments exist; Bundle.getInt
     * returns 0 for a missing key, so arguments without EXTRA_STATUS give a status of 0, not -1.
     */
    private int mStatus = -1;

    /**
     * The caller owns args and must fill in the EXTRA_* keys; the listener is set directly on the
     * new instance, because a fragment needs a public no-argument constructor.
     */
    public static ConfirmationDialog newInstance(NoticeDialogListener listener, Bundle args) {
        ConfirmationDialog fragment = new ConfirmationDialog();
        fragment.mListener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets no EXTRA_POS_BUTTON, so onCreateDialog adds only the negative button, labelled with the
     * translated okay text. No EXTRA_STATUS is stored, so mStatus becomes 0.
     */
    public static ConfirmationDialog dialogNoContact(Context context, NoticeDialogListener listener) {
        ConfirmationDialog fragment = new ConfirmationDialog();
        fragment.mListener = listener;

        Bundle args = new Bundle();
        args.putString(EXTRA_MESSAGE, translate(context.getString(R.string.contact_missing)));
        args.putString(EXTRA_TITLE, translate(context.getString(R.string.no_contacts)));
        args.putString(EXTRA_NEG_BUTTON, translate(context.getString(R.string.okay)));

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The one listener gets both button presses and tells them apart by the which argument
     * (BUTTON_POSITIVE or BUTTON_NEGATIVE). The dialog is only created here, so paintDialog's
     * colouring takes effect when the caller shows it.
     */
    public static AlertDialog confirmContactsAll(Context context, DialogInterface.OnClickListener listener) {
        String title = translate(context.getString(R.string.confirmation));
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setNegativeButton(translate(context.getString(R.string.cancel)), listener)
                .setPositiveButton(translate(context.getString(R.string.okay)), listener)
                .setMessage(translate(context.getString(R.string.contacts_sync_switch_all)))
                .setTitle(title)
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog confirmContactsSelect(Context context, DialogInterface.OnClickListener listener) {
        String title = translate(context.getString(R.string.confirmation));
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setNegativeButton(translate(context.getString(R.string.cancel)), listener)
                .setPositiveButton(translate(context.getString(R.string.okay)), listener)
                .setMessage(translate(context.getString(R.string.contacts_sync_switch_select)))
                .setTitle(title)
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog confirmContactsNone(Context context, DialogInterface.OnClickListener listener) {
        String title = translate(context.getString(R.string.confirmation));
        // Four translated sentences joined with single spaces in a fixed order: the switch-to-none
        // notice, the cannot-be-undone warning, the description, and the unavailable-features
        // note.
        String message = translate(context.getString(R.string.contacts_sync_switch_none))
                + " "
                + translate(context.getString(R.string.contacts_delete_confirm_undone))
                + " "
                + translate(context.getString(R.string.contacts_sync_none_description))
                + " "
                + translate(context.getString(R.string.features_unavailable));

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setNegativeButton(translate(context.getString(R.string.cancel)), listener)
                .setPositiveButton(translate(context.getString(R.string.okay)), listener)
                .setMessage(message)
                .setTitle(title)
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog confirmDripStart(Context context, DialogInterface.OnClickListener listener) {
        String title = translate(context.getString(R.string.campaign_start_title));
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setNegativeButton(translate(context.getString(R.string.cancel)), listener)
                .setPositiveButton(translate(context.getString(R.string.campaign_start_here)), listener)
                .setMessage(translate(context.getString(R.string.campaign_start_description)))
                .setTitle(title)
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog confirmCellularData(Context context, DialogInterface.OnClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setNegativeButton(translate(context.getString(R.string.cancel)), listener)
                .setPositiveButton(translate(context.getString(R.string.okay)), listener)
                .setMessage(translate(context.getString(R.string.cellular_data_confirm)))
                .setTitle(translate(context.getString(R.string.confirmation)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    /**
     * The negative slot carries the settings label, so the listener sees BUTTON_NEGATIVE when the
     * user asks for settings. No title is set, so only the message shows.
     */
    public static AlertDialog useCellularDataDisabled(Context context, DialogInterface.OnClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setNegativeButton(translate(context.getString(R.string.settings)), listener)
                .setPositiveButton(translate(context.getString(R.string.okay)), listener)
                .setMessage(translate(context.getString(R.string.cellular_data_disabled)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog confirmFbMessengerMissingOrOutdated(Context context, DialogInterface.OnClickListener listener) {
        String title = translate(context.getString(R.string.facebook_messenger_error));
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setNegativeButton(translate(context.getString(R.string.cancel)), listener)
                .setPositiveButton(translate(context.getString(R.string.facebook_messenger_install)), listener)
                .setMessage(translate(context.getString(R.string.facebook_messenger_install_description)))
                .setTitle(title)
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog contactsDataPrivacy(Context context, DialogInterface.OnClickListener listener) {
        String title = translate(context.getString(R.string.contacts_sync_privacy));
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(translate(context.getString(R.string.okay)), listener)
                .setNegativeButton(translate(context.getString(R.string.cancel)), listener)
                .setMessage(translate(context.getString(R.string.contacts_sync_privacy_description)))
                .setTitle(title)
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog contactsNotNow(Context context, DialogInterface.OnClickListener listener) {
        String title = translate(context.getString(R.string.confirmation));
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(translate(context.getString(R.string.yes)), listener)
                .setNegativeButton(translate(context.getString(R.string.no)), listener)
                .setMessage(translate(context.getString(R.string.contacts_sync_not_now_description)))
                .setTitle(title)
                .create();

        paintDialog(dialog);
        return dialog;
    }

    /**
     * The only button has a null listener; pressing it just dismisses the dialog and reports
     * nothing to the caller.
     */
    public static AlertDialog contactsPermissionsRationale(Context context) {
        String title = translate(context.getString(R.string.permissions_required));
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(translate(context.getString(R.string.okay)), null)
                .setMessage(translate(context.getString(R.string.contacts_permissions)))
                .setTitle(title)
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog learnCompleteMedia(Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(translate(context.getString(R.string.okay)), null)
                .setMessage(translate(context.getString(R.string.learn_complete_media)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog contactsPermissionsNeverRationale(Context context, DialogInterface.OnClickListener listener) {
        String title = translate(context.getString(R.string.permissions_required));
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(translate(context.getString(R.string.settings)), listener)
                .setNegativeButton(translate(context.getString(R.string.cancel)), listener)
                .setMessage(translate(context.getString(R.string.contacts_permissions)))
                .setTitle(title)
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog logoutConfirmation(Context context, DialogInterface.OnClickListener listener) {
        String title = translate(context.getString(R.string.log_out)) + "?";

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setNegativeButton(translate(context.getString(R.string.cancel)), listener)
                .setPositiveButton(translate(context.getString(R.string.log_out)), listener)
                .setMessage(translate(context.getString(R.string.confirmation)))
                .setTitle(title)
                .create();

        paintDialog(dialog);
        return dialog;
    }

    /**
     * Besides the two buttons, a cancel (back key or touch outside) is passed to the same listener
     * as BUTTON_NEUTRAL, a third value, so the caller can tell "dismissed without choosing" apart
     * from read and agree.
     */
    public static AlertDialog acceptTermsConditions(Context context, DialogInterface.OnClickListener listener) {
        String title = translate(context.getString(R.string.tc_updated_title));

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setNegativeButton(translate(context.getString(R.string.tc_read)), listener)
                .setPositiveButton(translate(context.getString(R.string.tc_agree)), listener)
                .setMessage(translate(context.getString(R.string.tc_updated_description)))
                .setOnCancelListener(di -> {
                    // The listener may be null; in that case a cancel simply closes the dialog.
                    if (listener != null) {
                        listener.onClick(di, DialogInterface.BUTTON_NEUTRAL);
                    }
                })
                .setTitle(title)
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog deleteAccountConfirmation(Context context, DialogInterface.OnClickListener listener) {
        String title = translate(context.getString(R.string.confirmation));

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setNegativeButton(translate(context.getString(R.string.cancel)), listener)
                .setPositiveButton(translate(context.getString(R.string.delete)), listener)
                .setTitle(title)
                .setMessage(translate(context.getString(R.string.delete_are_you_sure)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog deleteContactConfirmation(Context context, DialogInterface.OnClickListener listener) {
        String title = translate(context.getString(R.string.contact_confirm_delete));

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setNegativeButton(translate(context.getString(R.string.cancel)), listener)
                .setPositiveButton(translate(context.getString(R.string.delete)), listener)
                .setTitle(title)
                .setMessage(translate(context.getString(R.string.contact_delete_explanation)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    /**
     * bulk picks the wording. Above 1, the plural template has its CONTACT_COUNT token replaced
     * with the number, so bulk = 3 puts "3" into the text. Any value of 1 or less, including 0 or
     * a negative number, uses the single-contact sentences.
     */
    public static AlertDialog deleteContactsConfirmation(Context context, DialogInterface.OnClickListener listener, int bulk) {
        String message;
        if (bulk > 1) {
            message = translate(context.getString(R.string.hidden_delete_contacts_count))
                    .replace("CONTACT_COUNT", String.valueOf(bulk))
                    + " "
                    + translate(context.getString(R.string.hidden_delete_contacts_expl));
        } else {
            message = translate(context.getString(R.string.contact_confirm_delete))
                    + " "
                    + translate(context.getString(R.string.contact_delete_explanation));
        }

        String title = translate(context.getString(R.string.confirmation));

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setNegativeButton(translate(context.getString(R.string.cancel)), listener)
                .setPositiveButton(translate(context.getString(R.string.contacts_delete)), listener)
                .setTitle(title)
                .setMessage(message)
                .create();

        paintDialog(dialog);
        return dialog;
    }

    /**
     * assetName is put in place of the ASSET_TITLE token with String.replace, which throws a
     * NullPointerException on a null replacement, so callers must pass a non-null name.
     */
    public static AlertDialog confirmRemoveAsset(Context context, DialogInterface.OnClickListener listener, String assetName) {
        String message = translate(context.getString(R.string.remove_download_message))
                .replace("ASSET_TITLE", assetName);

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setNegativeButton(translate(context.getString(R.string.cancel)), listener)
                .setPositiveButton(translate(context.getString(R.string.contacts_delete)), listener)
                .setTitle(translate(context.getString(R.string.remove_download_title)))
                .setMessage(message)
                .create();

        paintDialog(dialog);
        return dialog;
    }

    /**
     * Inflates the password layout but adds no text watcher, so unlike the contacts variant the
     * delete button stays enabled; the caller reads the field from the view when handling the
     * click.
     */
    public static AlertDialog deleteAccountConfirmationWithPassword(Context context, DialogInterface.OnClickListener listener) {
        String title = translate(context.getString(R.string.confirmation));

        View deleteView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_delete_account, null);

        String accountDelete = translate(context.getString(R.string.account_delete_lose));

        // The CONTACT_NAME token is only replaced when a non-empty username exists; otherwise the
        // translated text is used with the token left in it.
        String contactName = UserManager.getUsername();
        if (contactName != null && !contactName.isEmpty()) {
            accountDelete = accountDelete.replace("CONTACT_NAME", contactName);
        }

        String message = translate(context.getString(R.string.contacts_delete_confirm_undone))
                + " "
                + accountDelete
                + " "
                + translate(context.getString(R.string.contacts_delete_confirm_password));

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(deleteView)
                .setMessage(message)
                .setNegativeButton(translate(context.getString(R.string.cancel)), listener)
                .setPositiveButton(translate(context.getString(R.string.delete)), listener)
                .setTitle(title)
                .create();

        paintDialog(dialog);
        return dialog;
    }

    /**
     * The positive button is gated by typing: it starts disabled and becomes enabled only while
     * the password field matches the translated delete word. paintDialog is not called, because
     * its setOnShowListener would replace the listener below that both colours the buttons and
     * disables the positive one.
     */
    public static AlertDialog deleteContactsConfirmationWithPassword(Context context, DialogInterface.OnClickListener listener) {
        String title = translate(context.getString(R.string.confirmation));

        View deleteView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_delete_account, null);

        String message = translate(context.getString(R.string.contacts_delete_confirm_undone))
                + " "
                + translate(context.getString(R.string.contacts_delete_confirm_resync))
                + " "
                + translate(context.getString(R.string.contacts_delete_confirm_password));

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(deleteView)
                .setMessage(message)
                .setNegativeButton(translate(context.getString(R.string.cancel)), listener)
                .setPositiveButton(translate(context.getString(R.string.contacts_delete)), listener)
                .setTitle(title)
                .create();

        // The id lookup runs on the inflated view before the dialog is shown, so the field exists
        // even though the dialog's own views do not yet.
        final EditText etPassword = deleteView.findViewById(R.id.delete_password);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Compares without regard to case against the same translated string used for the
                // button, so if that string is "Delete", typing "DELETE" or "delete" enables the
                // button and any other text disables it again.
                boolean active = s != null && s.toString().equalsIgnoreCase(translate(context.getString(R.string.delete)));
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(active);
            }
        });

        // Buttons exist only once the dialog is shown, so the initial disable and the colouring
        // have to happen here rather than right after create().
        dialog.setOnShowListener(di -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(ACCENT_COLOR()));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(ACCENT_COLOR()));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        });

        return dialog;
    }

    public static AlertDialog confirmDiscardMessage(Context context, DialogInterface.OnClickListener listener) {
        String title = translate(context.getString(R.string.confirmation));
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setNegativeButton(translate(context.getString(R.string.cancel)), listener)
                .setPositiveButton(translate(context.getString(R.string.discard)), listener)
                .setMessage(translate(context.getString(R.string.discard_message)))
                .setTitle(title)
                .create();

        paintDialog(dialog);
        return dialog;
    }

    /**
     * Shares its dialog with confirmDiscardMessage, so both flows show the same text and get the
     * same listener semantics.
     */
    public static AlertDialog confirmDiscardAddTool(Context context, DialogInterface.OnClickListener listener) {
        return confirmDiscardMessage(context, listener);
    }

    /**
     * The cancel button has a null listener, so the listener is only called for the save press;
     * cancel just dismisses.
     */
    public static AlertDialog confirmSaveAddTool(Context context, DialogInterface.OnClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setNegativeButton(translate(context.getString(R.string.cancel)), null)
                .setPositiveButton(translate(context.getString(R.string.save)), listener)
                .setMessage(translate(context.getString(R.string.add_tool_save_default_user)))
                .setTitle(translate(context.getString(R.string.confirmation)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog showVideoTooShort(Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(translate(context.getString(R.string.okay)), null)
                .setMessage(translate(context.getString(R.string.add_tool_video_too_short)))
                .setTitle(translate(context.getString(R.string.error)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    /**
     * Both CONTACT_NAME and DRIP_TITLE are replaced with String.replace, so contactName and
     * dripTitle must be non-null or it throws a NullPointerException.
     */
    public static AlertDialog dripAlreadyActive(Context context, String contactName, String dripTitle) {
        String title = translate(context.getString(R.string.drip_already_active));
        String message = translate(context.getString(R.string.drip_active_details))
                .replace("CONTACT_NAME", contactName)
                .replace("DRIP_TITLE", dripTitle);

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(translate(context.getString(R.string.okay)), null)
                .setMessage(message)
                .setTitle(title)
                .create();

        paintDialog(dialog);
        return dialog;
    }

    /**
     * A null message falls back to the translated step-complete text; a message that is passed in
     * is shown as given, without going through translate.
     */
    public static AlertDialog confirmSuccess(Context context, String message) {
        String title = translate(context.getString(R.string.success));
        if (message == null) {
            message = translate(context.getString(R.string.step_complete));
        }

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(translate(context.getString(R.string.okay)), null)
                .create();

        paintDialog(dialog);
        return dialog;
    }

    @NotNull
    public static AlertDialog messageTooSimilar(Context context) {
        // The translated title has a space and a fixed escaped character added after it; the
        // single button sits in the negative slot but carries the okay label.
        String title = translate(context.getString(R.string.magic_whoops)) + " \uD83D\uDE14";
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(translate(context.getString(R.string.social_text_similar)))
                .setNegativeButton(translate(context.getString(R.string.okay)), null)
                .setTitle(title)
                .create();

        paintDialog(dialog);
        return dialog;
    }

    /**
     * The same listener gets yes as BUTTON_POSITIVE and cancel as BUTTON_NEGATIVE; the message is
     * the too-long notice and the continue question joined by a space.
     */
    public static AlertDialog messageTooLong(Context context, @NotNull DialogInterface.OnClickListener listener) {
        String message = translate(context.getString(R.string.social_text_too_long)) + " " + translate(context.getString(R.string.social_do_you_want_continue));

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(translate(context.getString(R.string.yes)), listener)
                .setNegativeButton(translate(context.getString(R.string.cancel)), listener)
                .setTitle(translate(context.getString(R.string.confirmation)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    /**
     * type selects the pair of string resources. 0 through 4 each have their own title, cases 3
     * and 4 share a description with the default, and any other value (for example 7 or -1) falls
     * to the generic unavailable texts. translate is applied once, after the choice.
     */
    public static AlertDialog shareTypeUnavailable(Context context, int type) {
        String title, description;
        switch (type) {
            case 0:
                title = context.getString(R.string.social_compose_unavailable_social);
                description = context.getString(R.string.social_compose_unavailable_social_desc);
                break;
            case 1:
                title = context.getString(R.string.social_compose_unavailable_clipboard);
                description = context.getString(R.string.social_compose_unavailable_clipboard_desc);
                break;
            case 2:
                title = context.getString(R.string.social_compose_unavailable_download);
                description = context.getString(R.string.social_compose_unavailable_download_desc);
                break;
            case 3:
                title = context.getString(R.string.social_compose_unavailable_sms);
                description = context.getString(R.string.social_compose_unavailable_desc);
                break;
            case 4:
                title = context.getString(R.string.email_not_available);
                description = context.getString(R.string.social_compose_unavailable_desc);
                break;
            default:
                title = context.getString(R.string.social_compose_unavailable);
                description = context.getString(R.string.social_compose_unavailable_desc);
                break;
        }

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(translate(description))
                .setNegativeButton(translate(context.getString(R.string.okay)), null)
                .setTitle(translate(title))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog clearCacheConfirmation(Context context, DialogInterface.OnClickListener listener) {

        String title = translate(context.getString(R.string.clear_cache_title));

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setNegativeButton(translate(context.getString(R.string.cancel)), listener)
                .setPositiveButton(translate(context.getString(R.string.clear_cache)), listener)
                .setMessage(translate(context.getString(R.string.clear_cache_description)))
                .setTitle(title)
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog newUpdateAvailable(Context context, DialogInterface.OnClickListener listener) {

        String title = translate(context.getString(R.string.update_title));

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setNegativeButton(translate(context.getString(R.string.later)), listener)
                .setPositiveButton(translate(context.getString(R.string.update_button)), listener)
                .setMessage(translate(context.getString(R.string.update_description)))
                .setTitle(title)
                .create();

        paintDialog(dialog);
        return dialog;
    }

    /**
     * Any dismissal ends the process with System.exit(0): pressing update, or cancelling with the
     * back key, since the dialog stays cancelable. AlertDialog delivers the button's onClick
     * before it dismisses, so the listener gets to act before the exit.
     */
    public static AlertDialog newUpdateAvailableForced(Context context, DialogInterface.OnClickListener listener) {
        String title = translate(context.getString(R.string.update_title));

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(translate(context.getString(R.string.update_button)), listener)
                .setOnDismissListener(di -> System.exit(0))
                .setMessage(translate(context.getString(R.string.update_description)))
                .setTitle(title)
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog confirmUnsavedChanges(Context context, DialogInterface.OnClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(translate(context.getString(R.string.okay)), listener)
                .setNegativeButton(translate(context.getString(R.string.notifications_dont_save)), listener)
                .setMessage(translate(context.getString(R.string.notifications_unsaved_progress)))
                .setTitle(translate(context.getString(R.string.notifications_unsaved_title)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog enterValidPhoneNumber(Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(translate(context.getString(R.string.okay)), null)
                .setMessage(translate(context.getString(R.string.notifications_sms_missing_number)))
                .setTitle(translate(context.getString(R.string.missing_info)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog enterValidEmail(Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(translate(context.getString(R.string.okay)), null)
                .setMessage(translate(context.getString(R.string.notifications_email_missing_number)))
                .setTitle(translate(context.getString(R.string.missing_info)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog emailUnavailable(Context context, String description) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(translate(context.getString(R.string.okay)), null)
                .setMessage(translate(description))
                .setTitle(translate(context.getString(R.string.email_not_available)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog unhideContact(Context context, DialogInterface.OnClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(translate(context.getString(R.string.contact_unhide)), listener)
                .setNegativeButton(translate(context.getString(R.string.cancel)), null)
                .setMessage(translate(context.getString(R.string.contact_unhide_confirmation)))
                .setTitle(translate(context.getString(R.string.contact_unhide)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog hideContact(Context context, DialogInterface.OnClickListener listener, int bulk) {
        String message;
        if (bulk > 1) {
            message = translate(context.getString(R.string.contact_hide_description)).replace("CONTACT_COUNT", String.valueOf(bulk));
        } else {
            message = translate(context.getString(R.string.contact_hide_description));
        }

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(translate(context.getString(R.string.contact_hide)), listener)
                .setNegativeButton(translate(context.getString(R.string.cancel)), null)
                .setMessage(message)
                .setTitle(translate(context.getString(R.string.contact_hide)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog confirmLaunchStepsLater(Context context, DialogInterface.OnClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(translate(context.getString(R.string.confirmation)))
                .setMessage(translate(context.getString(R.string.launch_steps_skip_description)))
                .setPositiveButton(translate(context.getString(R.string.okay)), listener)
                .setNegativeButton(translate(context.getString(R.string.cancel)), null)
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog openSettingsNoFingerprints(Context context, DialogInterface.OnClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(translate(context.getString(R.string.okay)), listener)
                .setNegativeButton(translate(context.getString(R.string.cancel)), null)
                .setMessage(translate(context.getString(R.string.fingerprint_configuration)))
                .setTitle(translate(context.getString(R.string.fingerprint_login)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog openSettingsNoLockScreen(Context context, DialogInterface.OnClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(translate(context.getString(R.string.okay)), listener)
                .setNegativeButton(translate(context.getString(R.string.cancel)), null)
                .setMessage(translate(context.getString(R.string.fingerprint_lockscreen)))
                .setTitle(translate(context.getString(R.string.fingerprint_login)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog confirmTestNotification(Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(translate(context.getString(R.string.success)))
                .setNegativeButton(translate(context.getString(R.string.okay)), null)
                .setTitle(translate(context.getString(R.string.notification_dialog_title)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog showNoRecipientSelected(Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(translate(context.getString(R.string.error)))
                .setNegativeButton(translate(context.getString(R.string.okay)), null)
                .setTitle(translate(context.getString(R.string.campaign_recipient)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog showGenericDialog(Context context, String title, String message) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(translate(context.getString(R.string.okay)), null)
                .setMessage(message)
                .setTitle(title)
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog showMissingInformationExternalContact(Context context, String message) {
        return showGenericDialog(context, translate(context.getString(R.string.missing_info)), message);
    }

    public static AlertDialog cantShipToAddress(Context context, String message) {
        return showGenericDialog(context, translate(context.getString(R.string.country_unavailable)), message);
    }

    public static AlertDialog showUnableVerifyAddressDialog(Context context, DialogInterface.OnClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setNegativeButton(translate(context.getString(R.string.cancel)), listener)
                .setPositiveButton(translate(context.getString(R.string.yes)), listener)
                .setMessage(translate(context.getString(R.string.verify_address_error_title)))
                .setTitle(translate(context.getString(R.string.title_address_verify)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog confirmDeleteReminder(Context context, DialogInterface.OnClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setNegativeButton(translate(context.getString(R.string.cancel)), null)
                .setPositiveButton(translate(context.getString(R.string.delete)), listener)
                .setMessage(translate(context.getString(R.string.delete_are_you_sure)))
                .setTitle(translate(context.getString(R.string.custom_reminder)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog warningMaximumReminders(Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(translate(context.getString(R.string.okay)), null)
                .setMessage(translate(context.getString(R.string.reminders_maximum)))
                .setTitle(translate(context.getString(R.string.custom_reminder)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    /**
     * Without a dismissListener the default one ends the process with exit status 1 whenever the
     * dialog goes away. A non-null dismissListener replaces that completely, so nothing exits.
     * title and message are shown as passed, without translate.
     */
    public static AlertDialog maintenanceMode(Context context, String title, String message, DialogInterface.OnDismissListener dismissListener) {
        String okayText = context.getString(R.string.okay);
        String translation = translate(okayText);

        // If translating left the text unchanged, fall back to the untranslated resource
        if (okayText.equals(translation)) {
            // Uses a second resource that is not meant to be translated, so the button still has a
            // label when the translation lookup only echoes the key text.
            okayText = context.getString(R.string.ok_not_translated);
        } else {
            okayText = translation;
        }

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okayText, null)
                .setOnDismissListener(dismissListener == null ? (dialog1) -> {
                    // Calling dismiss inside the dismiss callback does nothing more, since the
                    // dialog is already closing; the exit on the next line is what ends the
                    // process.
                    dialog1.dismiss();
                    System.exit(1);
                } : dismissListener)
                .create();

        paintDialog(dialog);
        return dialog;
    }

    /**
     * Passes a null listener, so this overload always ends the process when the dialog is
     * dismissed.
     */
    public static AlertDialog maintenanceMode(Context context, String title, String message) {
        return maintenanceMode(context, title, message, null);
    }


    /**
     * Builds a comma-separated list of missing parts in a fixed order (address, email, last name)
     * and puts it in place of the literal "ADDRESS, EMAIL, LAST_NAME" placeholder in the
     * translated template. For example, [ZIP, LAST_NAME] gives "<address>, <last name>" in
     * translated form. An empty list, or one with only other values, replaces the placeholder with
     * an empty string.
     */
    public static AlertDialog contactMissingInfoFilter(Context context, List<ContactsPickerViewModel.InfoMissing> info, DialogInterface.OnClickListener listener) {
        String message = translate(context.getString(R.string.contact_address_missing_info_explanination));
        String missing = "";
        // Any of the five address fields (city, primary line, ZIP, state or country) turns into
        // one address entry, so several missing address parts appear only once.
        if (info.contains(ContactsPickerViewModel.InfoMissing.CITY) ||
                info.contains(ContactsPickerViewModel.InfoMissing.PRIMARY) ||
                info.contains(ContactsPickerViewModel.InfoMissing.ZIP) ||
                info.contains(ContactsPickerViewModel.InfoMissing.STATE) ||
                info.contains(ContactsPickerViewModel.InfoMissing.COUNTRY)) {
            missing = translate(context.getString(R.string.address));
        }
        if (info.contains(ContactsPickerViewModel.InfoMissing.EMAIL)) {
            String email = translate(context.getString(R.string.email));
            // A separator is added only when an earlier entry exists, so the list never starts
            // with a comma.
            if (missing.length() > 0) {
                missing += ", " + email;
            } else {
                missing = email;
            }
        }
        if (info.contains(ContactsPickerViewModel.InfoMissing.LAST_NAME)) {
            String lastName = translate(context.getString(R.string.last_name));

            if (missing.length() > 0) {
                missing += ", " + lastName;
            } else {
                missing = lastName;
            }
        }

        message = message.replace("ADDRESS, EMAIL, LAST_NAME", missing);

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setNegativeButton(translate(context.getString(R.string.cancel)), listener)
                .setPositiveButton(translate(context.getString(R.string.edit)), listener)
                .setMessage(message)
                .setTitle(translate(context.getString(R.string.verify_info)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    /**
     * This overload takes no list; the message is the fixed missing-info detail followed by the
     * edit prompt, and the title carries the same escaped character as the other missing-info
     * titles.
     */
    public static AlertDialog contactMissingInfo(Context context, DialogInterface.OnClickListener listener) {
        String message = translate(context.getString(R.string.contact_missing_info_detail))
                + " "
                + translate(context.getString(R.string.contact_info_edit));

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setNegativeButton(translate(context.getString(R.string.cancel)), listener)
                .setPositiveButton(translate(context.getString(R.string.edit)), listener)
                .setMessage(message)
                .setTitle(translate(context.getString(R.string.contact_missing_info)) + " \uD83D\uDE14")
                .create();

        paintDialog(dialog);
        return dialog;
    }

    /**
     * Defaults showOkay to true, giving both a cancel and an edit button.
     */
    public static AlertDialog contactMissingInfo(Context context, List<ContactsPickerViewModel.InfoMissing> info, DialogInterface.OnClickListener listener) {
        return contactMissingInfo(context, info, listener, true);
    }

    /**
     * Each item's text resource is translated and joined with ", ", with no separator after the
     * last one; three items A, B, C give "A, B, C", and an empty list gives an empty message. With
     * showOkay true the negative button reads cancel and an edit button is added; with false the
     * only button is a negative one labelled okay.
     */
    public static AlertDialog contactMissingInfo(Context context, List<ContactsPickerViewModel.InfoMissing> info, DialogInterface.OnClickListener listener, boolean showOkay) {
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < info.size(); i++) {
            missing.append(translate(context.getString(info.get(i).getTextResource())));
            // i < size - 1 holds for every element except the last, which is what stops a trailing
            // comma.
            if (i < info.size() - 1) {
                missing.append(", ");
            }
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setNegativeButton(translate(context.getString(showOkay ? R.string.cancel : R.string.okay)), listener)
                .setMessage(missing.toString())
                .setTitle(translate(context.getString(R.string.missing_info)) + " \uD83D\uDE14");

        if (showOkay) {
            builder.setPositiveButton(translate(context.getString(R.string.edit)), listener);
        }

        final AlertDialog dialog = builder.create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog contactAlreadyAdded(Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(translate(context.getString(R.string.okay)), null)
                .setMessage(translate(context.getString(R.string.notification_already_added_description)))
                .setTitle(translate(context.getString(R.string.notification_already_added)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog missingRecipient(Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(translate(context.getString(R.string.okay)), null)
                .setMessage(translate(context.getString(R.string.notifications_missing_recipient)))
                .setTitle(translate(context.getString(R.string.missing_info)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    /**
     * An information-only dialog with one okay button and a null listener; it reports nothing
     * back.
     */
    public static AlertDialog showMissingCredits(Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(translate(context.getString(R.string.okay)), null)
                .setMessage(translate(context.getString(R.string.no_credits_notification)))
                .setTitle(translate(context.getString(R.string.confirmation)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog missingReturnAddress(Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(translate(context.getString(R.string.okay)), null)
                .setMessage(translate(context.getString(R.string.notifications_email_missing_return_address)))
                .setTitle(translate(context.getString(R.string.missing_info)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog missingRecipientAndReturnAddress(Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(translate(context.getString(R.string.okay)), null)
                .setMessage(translate(context.getString(R.string.notifications_email_missing_recipient_and_return_address)))
                .setTitle(translate(context.getString(R.string.missing_info)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog incorrectCountry(Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(translate(context.getString(R.string.okay)), null)
                .setMessage(translate(context.getString(R.string.country_unavailable_description)))
                .setTitle(translate(context.getString(R.string.country_unavailable)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    public static AlertDialog identicalAddress(Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(translate(context.getString(R.string.okay)), null)
                .setMessage(translate(context.getString(R.string.identical_address_description)))
                .setTitle(translate(context.getString(R.string.identical_address)))
                .create();

        paintDialog(dialog);
        return dialog;
    }

    /**
     * When arguments are missing the four strings stay "" rather than null, so a positive button
     * with an empty label is still added. With arguments, a missing key reads as null: a null
     * positive text drops that button, and a null negative text falls back to the translated
     * cancel label. getActivity() must be non-null, so this only works while the fragment is
     * attached.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String message = "";
        String positiveText = "";
        String negativeText = "";
        String title = "";

        if (getArguments() != null) {
            message = getArguments().getString(EXTRA_MESSAGE);
            positiveText = getArguments().getString(EXTRA_POS_BUTTON);
            negativeText = getArguments().getString(EXTRA_NEG_BUTTON);
            title = getArguments().getString(EXTRA_TITLE);
            // Read here, while building the dialog, so that the positive click lambda returns the
            // status belonging to these arguments.
            mStatus = getArguments().getInt(EXTRA_STATUS);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        View view = inflater.inflate(R.layout.alertdialog_custom, null);
        // Binding must come after inflation and before the text is set below; without it
        // tvDialogTitle and tvDialogMessage stay null and the guarded block is skipped.
        ButterKnife.bind(this, view);

        builder.setView(view);

        if (positiveText != null) {
            // The click lambdas read mListener when they run, so a listener set after the dialog
            // is created is still used, and a null one means the click only dismisses.
            builder.setPositiveButton(positiveText, (dialog, which) -> {
                if (mListener != null) {
                    mListener.onDialogPositiveClick(mStatus);
                }
            });
        }

        // The negative button is always added, so every dialog from this path can be closed by
        // pressing it.
        builder.setNegativeButton(negativeText == null ? translate(getString(R.string.cancel)) : negativeText, (dialog, which) -> {
            if (mListener != null) {
                mListener.onDialogNegativeClick();
            }
        });

        if (tvDialogMessage != null && tvDialogTitle != null) {
            tvDialogTitle.setText(title);
            tvDialogMessage.setText(message);
            tvDialogTitle.setTextColor(Color.parseColor(ACCENT_COLOR()));
        }

        final AlertDialog dialog = builder.create();
        // The same button colouring as the static factories; the colours apply only once the
        // fragment shows the dialog.
        paintDialog(dialog);
        return dialog;
    }

    /**
     * Registers one on-show listener, replacing any set earlier, because button views do not exist
     * until the dialog is shown. The positive and neutral buttons are only coloured when getButton
     * returns them. ACCENT_COLOR() is read again on every show, and Color.parseColor throws an
     * IllegalArgumentException if the returned string is not a colour it can parse.
     */
    public static void paintDialog(final AlertDialog dialog) {
        dialog.setOnShowListener(di -> {
            if (dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(Color.parseColor(ACCENT_COLOR()));
            }
            if (dialog.getButton(DialogInterface.BUTTON_NEUTRAL) != null) {
                dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                        .setTextColor(Color.parseColor(ACCENT_COLOR()));
            }
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(Color.parseColor(ACCENT_COLOR()));
        });
    }

    /**
     * Like paintDialog but colours only the negative button, and likewise replaces any earlier
     * on-show listener.
     */
    public static void paintCancell(final AlertDialog dialog) {
        dialog.setOnShowListener(di -> dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(Color.parseColor(ACCENT_COLOR())));
    }

    /**
     * Cancelling (back key or touch outside) is reported as onDialogNegativeClick, so the listener
     * sees a cancel and a negative press the same way and never gets a status for either.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mListener != null) {
            mListener.onDialogNegativeClick();
        }
    }
}
