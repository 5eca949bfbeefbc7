/*
 * Shows one contact's details, loaded by the contact id passed in the fragment arguments.
 * onCreateView binds the views and then creates a ContactDetailPresenter; the presenter calls back
 * through the ContactDetailContract.View methods (updateUI, initDripButton, initMissingInfo,
 * showContactDeleted and others) to fill and change the screen. The contact is fetched again on
 * every resume. The toolbar menu shares the contact as a vCard, edits it (asking for
 * WRITE_CONTACTS first), hides or unhides it, or deletes it. In picker mode, tapping share or an
 * email address returns the contact id to the calling activity instead. onDestroyView detaches the
 * presenter and unbinds the views.
 */
package com.renlenor.mybuilder.features.contacts;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.database.ContactsDbHelper;
import com.renlenor.mybuilder.data.managers.AnalyticsManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.remote.ContactDetail;
import com.renlenor.mybuilder.features.contacts.adapters.ContactListAdapter;
import com.renlenor.mybuilder.features.contacts.contracts.ContactDetailContract;
import com.renlenor.mybuilder.features.contacts.presenters.ContactDetailPresenter;
import com.renlenor.mybuilder.features.media_list.ShareAssetForPersonActivity;
import com.renlenor.mybuilder.features.news_feed.ContactFeedActivity;
import com.renlenor.mybuilder.features.sharing.Sharer;
import com.renlenor.mybuilder.features.top_notifications.NotificationManager;
import com.renlenor.mybuilder.interfaces.OnEmailClicked;
import com.renlenor.mybuilder.ui.ConfirmationDialog;
import com.renlenor.mybuilder.ui.widgets.TapButton;
import com.renlenor.mybuilder.utils.ContactsDbUtils;
import com.renlenor.mybuilder.utils.Utils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import static com.renlenor.mybuilder.data.managers.LocalizationManager.translate;

public class ContactDetailFragment extends BaseFragment implements OnEmailClicked, ContactDetailContract.View
{
    /**
     * Tint colours for the hot and cold buttons; white marks a designation that is off, red marks
     * hot and blue marks cold.
     */
    private static final int WHITE = Color.WHITE;
    private static final int BLUE = Color.rgb(9, 76, 150);
    private static final int RED = Color.rgb(246, 48, 62);
    /**
     * Argument key; when true, share and email taps finish the host activity with this contact's
     * id as the result instead of sharing or composing mail.
     */
    public static final String ARGS_PICKER = "extra_picker";
    public static final String ARGS_REMOVE = "extra_remove";

    /**
     * onActivityResult reloads the contact from the device when this request code comes back with
     * RESULT_OK.
     */
    public static final int EDIT_CONTACT_REQUEST = 10012;
    public static final String ARGS_CONTACT_ID = "contact_id";

    @BindView(R.id.detail_contact_picture) ImageView mContactPicture;
    /**
     * Nullable because the inflated layout may not contain this view; when it is absent,
     * initToolbar paints the toolbar with the header background colour.
     */
    @Nullable @BindView(R.id.app_bar_tablet) View abTablet;
    @BindView(R.id.main_toolbar) Toolbar mToolbar;
    /**
     * Nullable for the same reason; when present, it is shown on resume if there is no contact id
     * and hidden once a contact reaches updateUI.
     */
    @Nullable @BindView(R.id.contact_details_empty) TextView tvContactEmpty;
    @BindView(R.id.detail_contact_name) TextView mContactName;
    @BindView(R.id.contact_edit) TextView tvEdit;
    @BindView(R.id.missing_info) TextView tvMissingInfo;

    @BindView(R.id.linear_email_list) LinearLayout mEmailContainer;
    @BindView(R.id.detail_email_list) ListView mEmailList;
    @BindView(R.id.linear_phone_list) LinearLayout mPhoneContainer;
    @BindView(R.id.detail_phone_list) ListView mPhoneList;
    @BindView(R.id.linear_social_list) LinearLayout mSocialContainer;
    @BindView(R.id.detail_social_list) ListView mSocialList;
    @BindView(R.id.linear_website_list) LinearLayout mWebsitesContainer;
    @BindView(R.id.detail_website_list) ListView mWebsiteList;
    @BindView(R.id.contact_address_container) LinearLayout mContactAddressContainer;
    @BindView(R.id.contact_detail_address_value) ListView mContactAddress;
    @BindView(R.id.contact_detail_notes_value) TextView mContactDetailNotes;
    @BindView(R.id.linear_event_list) LinearLayout mEventContainer;
    @BindView(R.id.detail_event_list) ListView mEventList;
    @BindView(R.id.hot_button) ImageButton mHotButton;
    @BindView(R.id.cold_button) ImageButton mColdButton;
    @BindView(R.id.remove_button) TapButton removeButton;
    @BindView(R.id.remove) View removeLayout;
    @BindView(R.id.drips_campaigns) View mDripsCampaigns;
    @BindView(R.id.drips_campaigns_image) ImageView ivDripCampaigns;
    @BindView(R.id.feed_image) ImageView ivContactFeed;
    @BindView(R.id.share_with_contact_image) ImageView ivShareWithContact;

    /**
     * Read from the arguments in onCreate; stays null when there are no arguments or the key is
     * missing, and onResume then shows the empty view instead of loading.
     */
    private String mContactId;
    private boolean mContactDetailsPicker;
    private ContactDetailPresenter mPresenter;
    private Unbinder mUnbinder;
    /**
     * Null until initToolbar inflates the menu; updateHideMenuButton skips the title change while
     * it is null.
     */
    private Menu mMenu;
    /**
     * Keeps the missing-info dialog so showMissingInfo does not open a second one while one is
     * still showing.
     */
    private AlertDialog dialog;

    /**
     * Builds a plain detail fragment with only the contact id; picker mode stays off because
     * ARGS_PICKER defaults to false in onCreate.
     */
    public static ContactDetailFragment newInstance(String contactId)
    {
        ContactDetailFragment fragment = new ContactDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_CONTACT_ID, contactId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance but turns picker mode on, so share and email taps return the contact to
     * the caller.
     */
    public static ContactDetailFragment newInstanceWithPicker(String contactId)
    {
        ContactDetailFragment fragment = new ContactDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_CONTACT_ID, contactId);
        args.putBoolean(ARGS_PICKER, true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the contact id together with ARGS_REMOVE set to true.
     */
    public static Fragment newInstanceWithRemoveButton(String contactId)
    {
        ContactDetailFragment fragment = new ContactDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_CONTACT_ID, contactId);
        args.putBoolean(ARGS_REMOVE, true);
        fragment.setArguments(args);
        return fragment;
    }

    public ContactDetailFragment()
    {
        // Required empty public constructor
    }


    /**
     * Copies the id and the picker flag out of the arguments before onCreateView needs them for
     * the presenter.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(getArguments() != null)
        {
            mContactId = getArguments().getString(ARGS_CONTACT_ID);
            mContactDetailsPicker = getArguments().getBoolean(ARGS_PICKER, false);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root.
        View root = inflater.inflate(R.layout.fragment_contact_detail, container, false);
        // Binding comes first so that the bound views already exist when the presenter starts
        // calling back.
        mUnbinder = ButterKnife.bind(this, root);
        mPresenter = new ContactDetailPresenter(getActivity(), mContactId);
        mPresenter.attachView(this);
        // Asks the presenter for drip campaigns; the campaigns row becomes visible only if it
        // later calls initDripButton.
        mPresenter.requestDrips();
        initButtons();
        initToolbar();
        return root;
    }

    @OnClick(R.id.contact_detail_notes)
    public void onNotesClick(View v){
        // Does nothing until the presenter has a contact loaded; the extra carries the loaded
        // contact's own id, not mContactId.
        ContactDetail contact = mPresenter.getContact();
        if(contact != null){
            Intent i = new Intent(getActivity(), NotesActivity.class);
            i.putExtra("_id", contact.getContactId());
            getActivity().startActivity(i);
        }
    }

    @OnClick(R.id.cold_button)
    public void onColdButtonClick(View v){
        mPresenter.setDesignationCold();
    }

    @OnClick(R.id.hot_button)
    public void onHotButtonClick(View v){
        mPresenter.setDisgnationHot();
    }

    /**
     * Opens the contact feed, which needs the server-side id. When it is known, the feed opens at
     * once; otherwise the presenter refreshes the remote contact, and the callback re-reads it
     * from the local database, redraws the screen, and either opens the feed or shows a
     * notification if the contact still has no server id. The context is captured before the
     * asynchronous call. The analytics event is logged on every tap, even when neither branch
     * runs.
     */
    @OnClick(R.id.feed_image)
    public void onContactFeedClick(View v){
        ContactDetail contactDetail = mPresenter.getContact();
        Context context = getContext();

        // An api id of 0 is treated as "not yet on the server".
        if(contactDetail != null && contactDetail.getApiContactId() != 0){
            ContactFeedActivity.openContactFeed(context, contactDetail.getApiContactId() + "");

        }else if(mContactId != null){
            // Only reached with a known local id; if mContactId is null and no api id is known,
            // nothing opens.
            mPresenter.updateRemoteContact(mContactId, () -> {
                ContactDetail localContact = ContactsDbHelper.getContactById(mContactId);
                updateUI(localContact);
                if(localContact != null && localContact.getApiContactId() != 0){
                    ContactFeedActivity.openContactFeed(context, localContact.getApiContactId() + "");
                }else{
                    NotificationManager.notify(context, translate(getString(R.string.contact_notification_local)), translate(getString(R.string.contact_local_description)) );
                }
            });
        }

        AnalyticsManager.INSTANCE.contactFeed();
    }

    @OnClick(R.id.share_with_contact_image)
    public void onShareWithContactClick(View v){
        // In picker mode this tap selects the contact rather than opening the share screen.
        if(mContactDetailsPicker){
            finishAndIncludeContactInResult();
        }else{
            ShareAssetForPersonActivity.shareWithPerson(getContext(), mContactId);
        }
        AnalyticsManager.INSTANCE.contactShareMedia();
    }

    /**
     * Returns RESULT_OK with the id under "args_contact_id" and closes the host activity, so it
     * only fits when the activity was started for a result.
     */
    private void finishAndIncludeContactInResult() {
        Intent intent = new Intent();
        intent.putExtra("args_contact_id", mContactId);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }


    private void initButtons()
    {
        // The theme's accent colour string is parsed on each call; the feed and share icons are
        // tinted with it and keep their shape through SRC_ATOP.
        int accentColor = Color.parseColor(ThemeManager.ACCENT_COLOR());

        ivContactFeed.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        ivShareWithContact.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Result code that showContactDeleted sets before finishing a ContactDetailActivity.
     */
    public static final int RESULT_DELETED_CONTACT = 17;

    /**
     * The drip campaigns row stays in its layout state until the presenter calls this; it is then
     * shown, tinted and given a click handler that also logs analytics.
     */
    @Override
    public void initDripButton()
    {
        mDripsCampaigns.setVisibility(View.VISIBLE);
        ivDripCampaigns.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);

        mDripsCampaigns.setOnClickListener(v -> {
            mPresenter.onDripsCampaignsClick();
            AnalyticsManager.INSTANCE.contactCampaigns();
        });
    }

    @Override
    public void initMissingInfo(@NonNull ContactDetail contactDetail) {
        boolean isMissingInfo =  contactDetail.isMissingInfo();
        tvEdit.setVisibility(isMissingInfo ? View.VISIBLE : View.GONE  );
        tvMissingInfo.setVisibility(isMissingInfo ? View.VISIBLE : View.GONE);

        if(isMissingInfo){
            tvEdit.setTextColor(Color.parseColor(ThemeManager.ACCENT_COLOR()));
            tvEdit.setOnClickListener(v -> requestEditContact(contactDetail));
            String missingInfoText =  translate( getString(R.string.missing_info) ) + ": ";
            // Tracks whether a field has been written yet, so the ", " separator goes before the
            // second and later entries only.
            boolean atLeastOne = false;

            // A null or empty first name both count as missing.
            if(contactDetail.getFirstName() == null || contactDetail.getFirstName().isEmpty() ){
                missingInfoText += translate( getString(R.string.missing_first_name)) ;
                atLeastOne = true;
            }
            if( contactDetail.getEmailAddresses().isEmpty() ){
                missingInfoText += (atLeastOne ? ", " : "");
                atLeastOne = true;
                missingInfoText += translate( getString(R.string.missing_email));
            }

            if( contactDetail.getPhoneNumbers().isEmpty() ){
                missingInfoText += (atLeastOne ? ", " : "");
                atLeastOne = true;
                missingInfoText += translate( getString(R.string.missing_phone) );
            }
            tvMissingInfo.setText(missingInfoText);
        }
    }

    /**
     * Editing needs WRITE_CONTACTS. With it, the presenter starts the edit at once and a false
     * result shows the error toast. Without it, the permission is requested with code 22, and
     * onRequestPermissionsResult finishes the edit using the presenter's current contact rather
     * than this argument.
     */
    private void requestEditContact(ContactDetail contactDetails) {
        boolean hasPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        if(hasPermission) {
            boolean editCorrectly = ContactDetailPresenter.editContact(ContactDetailFragment.this, contactDetails, mContactId);
            if(!editCorrectly){
                showError();
            }
        }else {
            requestPermissions(new String[]{Manifest.permission.WRITE_CONTACTS}, 22);
        }
    }

    /**
     * Inflates the toolbar menu, tints its icons with the accent colour, translates the item
     * titles and wires their actions. It must run after binding, and it sets mMenu, which
     * updateHideMenuButton needs.
     */
    private void initToolbar(){
        mToolbar.inflateMenu(R.menu.menu_people_detail_fragment);
        mMenu = mToolbar.getMenu();

        // One filter is shared by the edit icon, the overflow icon and the navigation icon.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
        Drawable overflowIcon = mToolbar.getOverflowIcon();

        mMenu.findItem(R.id.action_edit).getIcon().setColorFilter(colorFilter);
        if(overflowIcon != null) {
            overflowIcon.setColorFilter(colorFilter);
        }

        mMenu.findItem(R.id.action_share).setTitle(translate( getString(R.string.share)));
        mMenu.findItem(R.id.action_hide).setTitle(translate( getString(R.string.contact_hide)));
        mMenu.findItem(R.id.action_delete).setTitle(translate( getString(R.string.delete)));

        // Sets the hide item's title now; updateUI sets it again once a contact has loaded.
        updateHideMenuButton();

        mToolbar.setOnMenuItemClickListener(item -> {
            // Every item, home included, shows the error toast and is reported as not handled
            // while no contact is loaded.
            ContactDetail mContact = mPresenter.getContact();
            if(mContact == null){
                showError();
                return false;
            }
            switch (item.getItemId()){
                case android.R.id.home:
                    getActivity().onBackPressed();
                    return true;
                case R.id.action_share:
                    AnalyticsManager.INSTANCE.contactShare();
                    try {
                        // Writes the contact to a vCard file; an IOException here or in the next
                        // call is caught below and shown as the error toast.
                        File fileToShare = ContactsDbUtils.getVcardForContact(mContact, getContext());
                        // The first argument is true only below Marshmallow.
                        Uri fileUri = Sharer.getVcardForShare(!Utils.hasMarshmallow(), getActivity(), fileToShare);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/x-vcard");
                        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                        // If no installed app accepts a text/x-vcard send, only a log line is
                        // written.
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            // Started through the activity with request code 1002, so the result
                            // goes to the activity, not to this fragment's onActivityResult.
                            getActivity().startActivityForResult(Intent.createChooser(intent, translate( getString(R.string.contact_select_app))), 1002);
                        } else {
                            Log.e("SHARE CONTACT", "Can't handle this intent");
                        }

                    }catch(IOException ex){
                        ex.printStackTrace();
                        showError();
                    }
                    return true;
                case R.id.action_edit:
                    requestEditContact(mContact);
                    return true;
                case R.id.action_hide:
                    // Missing info takes priority: instead of hiding, the user is sent to the edit
                    // prompt, and the local id string is passed as the analytics place.
                    if(mContact.isMissingInfo()) {
                        showMissingInfo(String.valueOf(mContact.getId()));
                        return true;
                    }else if(!mContact.isHidden()){
                        new AlertDialog.Builder(getContext())
                        .setPositiveButton(translate( getString(R.string.contact_hide) )
                        , (dialogInterface, i) -> mPresenter.hideContact(true))
                        .setMessage(translate( getString(R.string.contact_hide_description)))
                        .setTitle(translate( getString(R.string.contact_hide) ))
                        .create().show();
                    } else{
                        new AlertDialog.Builder(getContext())
                        .setPositiveButton(translate( getString(R.string.contact_unhide) )
                        , (dialogInterface, i) -> mPresenter.hideContact(false))
                        .setMessage(translate( getString(R.string.contact_unhide_description)))
                        .setTitle(translate( getString(R.string.contact_unhide) ))
                        .create().show();
                    }
                    return true;
                case R.id.action_delete:
                    // The contact is deleted only when the positive button is pressed; other
                    // buttons just close the dialog.
                    ConfirmationDialog.deleteContactConfirmation(getContext(), (dialogInterface, i) -> {
                        if(i == DialogInterface.BUTTON_POSITIVE)
                            mPresenter.deleteContact(mContact);
                    }).show();
                    return true;
                default:
                    return false;
            }
        });

        // When the layout has no separate app bar view, the toolbar gets the theme header colour
        // itself.
        if(abTablet == null){
            mToolbar.setBackgroundColor(Color.parseColor(ThemeManager.HEADER_BACKGROUND()));
        }
        // The title stays empty unless the toolbar has a navigation icon, in which case it gets
        // the translated contact title and the icon is tinted.
        mToolbar.setTitle("");
        mToolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        Drawable navigationIcon = mToolbar.getNavigationIcon();
        if(navigationIcon != null) {
            mToolbar.setTitle(translate( getString(R.string.contact_title)));
            navigationIcon.setColorFilter(colorFilter);
        }
    }

    /**
     * When hosted by ContactDetailActivity, the activity finishes with RESULT_DELETED_CONTACT so
     * its caller can react. In any other host, a success notification is shown and the presenter
     * moves on to its first contact.
     */
    @Override
    public void showContactDeleted(String name){
        if(getActivity() instanceof ContactDetailActivity){
            getActivity().setResult(RESULT_DELETED_CONTACT);
            getActivity().finish();
        }else{
            NotificationManager.notify(getActivity(), NotificationManager.TYPE_CONTACTS, translate( getString(R.string.success) ), translate( getString(R.string.contact_deleted_success) ));
            mPresenter.initFirstContact();
        }
    }

    @Override
    public void showConfirmationDialog(Bundle args){
        // Shown through the activity's fragment manager with the tag "dialogFragment"; the
        // presenter supplies the arguments.
        ConfirmationDialog.newInstance(null, args).show(getActivity().getSupportFragmentManager(), "dialogFragment");
    }

    /**
     * Reloads the contact on each resume so changes made on other screens, such as notes or edits,
     * appear here.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        if (mContactId != null)
        {
            mPresenter.getContact(mContactId);
        }else if(tvContactEmpty != null){
            tvContactEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only a successful edit result is handled; other request codes and cancelled edits are
        // ignored.
        switch (requestCode)
        {
            case EDIT_CONTACT_REQUEST:
                if (resultCode == Activity.RESULT_OK)
                {
                    //user came back from contact edit screen - try get these changes from device to app local db
                    mPresenter.getAndSaveContact(mContactId);
                }
        }
    }

    /**
     * Rebuilds every section from the given contact: each list section gets a new adapter and is
     * shown only when its list is non-empty, and is hidden otherwise. It returns early when the
     * contact is null or the fragment is detached, and again, after refreshing the hide title,
     * when the view is gone.
     */
    @Override
    public void updateUI(ContactDetail contact)
    {
        if (contact == null || getActivity() == null)
            return;
        if(tvContactEmpty != null){
            tvContactEmpty.setVisibility(View.GONE);
        }

        updateHideMenuButton();

        View rootView = getView();
        if (rootView == null)
            return;

        if (contact.getEmailAddresses().size() > 0)
        {
            // Email rows report taps back to onEmailClick through this fragment.
            ContactListAdapter mailAdapter = new ContactListAdapter(contact.getEmailAddresses(), R.layout.list_item_contact_detail);

            mailAdapter.setEmailListener(this);
            mEmailList.setAdapter(mailAdapter);
            mEmailContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            mEmailContainer.setVisibility(View.GONE);
        }

        if (contact.getPhoneNumbers().size() > 0)
        {
            ContactListAdapter phoneAdapter = new ContactListAdapter(contact.getPhoneNumbers(), R.layout.list_item_detail_phone);
            mPhoneList.setAdapter(phoneAdapter);
            mPhoneContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            mPhoneContainer.setVisibility(View.GONE);
        }

        if (contact.getSocialAccounts().size() > 0)
        {
            ContactListAdapter socialAdapter = new ContactListAdapter(contact.getSocialAccounts(), R.layout.list_item_contact_detail);
            mSocialList.setAdapter(socialAdapter);
            mSocialContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            mSocialContainer.setVisibility(View.GONE);
        }

        if (contact.getWebsites().size() > 0)
        {
            ContactListAdapter webAdapter = new ContactListAdapter(contact.getWebsites(), R.layout.list_item_contact_detail);
            mWebsiteList.setAdapter(webAdapter);
            mWebsitesContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            mWebsitesContainer.setVisibility(View.GONE);
        }

        if (contact.getAddresses().size() > 0)
        {
            // Emptiness is checked on getAddresses, but the rows come from getAddressesForAdapter.
            // The email-tap listener is reused, so tapping an address asks the presenter to open a
            // map for it.
            ContactListAdapter addressAdapter = new ContactListAdapter(contact.getAddressesForAdapter(), R.layout.list_item_contact_detail);
            addressAdapter.setEmailListener(address -> mPresenter.openMap(address));

            mContactAddress.setAdapter(addressAdapter);
            mContactAddressContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            mContactAddressContainer.setVisibility(View.GONE);
        }

        if (contact.getEvents().size() > 0)
        {
            ContactListAdapter eventAdapter = new ContactListAdapter(contact.getEvents(), R.layout.list_item_contact_detail);
            mEventList.setAdapter(eventAdapter);
            mEventContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            mEventContainer.setVisibility(View.GONE);
        }

        // A photo is loaded only for a non-empty URL; Picasso fits and crops it to the view and
        // shows the placeholder drawable if loading fails. With no URL, the image view is left as
        // it was.
        if (!TextUtils.isEmpty(contact.getPhotoUrl()))
        {
            Picasso.get().load(contact.getPhotoUrl()).fit().centerCrop().error(R.drawable.ic_contact_picture_360_holo_light).into(mContactPicture);
        }

        mContactName.setText(contact.getFullName());
        // Adds a faint shadow below the name: radius 1, offset 4 pixels down, black at alpha 0x66.
        mContactName.setShadowLayer(1, 0, 4, Color.parseColor("#66000000"));
        mContactDetailNotes.setText(contact.getNotes());

        //Show hot and cold buttons accordingly
        String folder = contact.getFolders();
        // Both checks are plain substring matches on the folders text, so a value containing both
        // "Hot" and "Cold" lights both buttons.
        showDestinationButtons(folder.contains("Hot"), folder.contains("Cold"));
    }

    /**
     * Titles the menu item "unhide" when the loaded contact is hidden, and "hide" when it is
     * visible or not loaded yet.
     */
    private void updateHideMenuButton() {
        ContactDetail contact = mPresenter.getContact();
        if(mMenu != null) {
            MenuItem hideContactItem = mMenu.findItem(R.id.action_hide);
            if (contact != null && contact.isHidden())
                hideContactItem.setTitle(translate( getString(R.string.contact_unhide)));
            else
                hideContactItem.setTitle(translate( getString(R.string.contact_hide)));
        }
    }

    /**
     * Called by the email adapter when an address is tapped. In picker mode the contact is
     * returned to the caller instead; otherwise a chooser opens for a mail app with the address
     * filled in.
     */
    @Override
    public void onEmailClick(String email)
    {
        if(mContactDetailsPicker){
            finishAndIncludeContactInResult();
        }else{
            // Both the mailto URI and EXTRA_EMAIL carry the address, since mail apps may read
            // either one.
            Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
            mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
            getContext().startActivity(Intent.createChooser(mailIntent, "Send email..."));
        }
    }

    @Override
    public void showError()
    {
        Toast.makeText(getContext(), translate( getString(R.string.error) ), Toast.LENGTH_SHORT).show();
    }

    /**
     * The two flags are independent: each button turns its colour when its flag is true and white
     * otherwise.
     */
    @Override
    public void showDestinationButtons(boolean showHot, boolean showCold)
    {
        mHotButton.setColorFilter(showHot ? RED : WHITE, PorterDuff.Mode.SRC_ATOP);
        mColdButton.setColorFilter(showCold ? BLUE : WHITE, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void showMissingInfo(@NotNull String missingInfoAnalyticsPlace){
        // A new dialog is built only when none exists or the previous one is no longer showing, so
        // repeated calls do not stack dialogs.
        if(dialog == null || !dialog.isShowing()) {
            dialog = ConfirmationDialog.contactMissingInfo(getContext(), (DialogInterface.OnClickListener) (dialog, which) -> {
                // Only the positive button starts the edit flow; any other button just closes the
                // dialog.
                if(which == DialogInterface.BUTTON_POSITIVE){
                    requestEditContact(null);
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 22 matches the request made in requestEditContact. An empty result array, such as
        // after a cancelled request, is treated like a denial and shows the error toast.
        switch (requestCode){
            case 22:
                if( !(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    showError();
                }else{
                    // Once permission is granted, the edit runs on the presenter's currently
                    // loaded contact.
                    boolean editCorrectly = ContactDetailPresenter.editContact(ContactDetailFragment.this, mPresenter.getContact(), mContactId);
                    if(!editCorrectly){
                        showError();
                    }
                }
                break;
        }
    }

    /**
     * Detaches the presenter before ButterKnife releases the bound views; onCreateView builds a
     * new presenter and a new binding if the view is created again.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        mPresenter.detachView();
        mUnbinder.unbind();
    }


}
