/*
 * Attaches the views of a contact-detail layout to a ContactDetailFragment's fields and routes
 * five views' clicks to its handler methods. The constructor looks up each view under the given
 * root, checks its type, and stores it on the fragment. It also keeps the five clickable views in
 * its own fields so that unbind can reach them later. unbind is valid only once per instance: it
 * nulls every view field on the fragment, then removes the click listeners, so the views stop
 * calling back into the fragment.
 */
package com.renlenor.mybuilder.features.contacts;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.ui.widgets.TapButton;
import com.renlenor.teamneolife.R;

/**
 * The fragment stays reachable through target only until unbind clears it; a null target marks the
 * bindings as already released.
 */
public class ContactDetailFragment_ViewBinding implements Unbinder {
  private ContactDetailFragment target;

  /**
   * Holds the hot button view after binding so unbind can remove its listener; the four fields
   * below do the same for the cold, notes, feed and share views.
   */
  private View view2131296861;

  private View view2131296496;

  private View view2131297102;

  private View view2131296771;

  private View view2131297375;

  @UiThread
  public ContactDetailFragment_ViewBinding(final ContactDetailFragment target, View source) {
    this.target = target;

    View view;
    // main_toolbar, detail_contact_picture and remove_button resolve through the imported
    // teamneolife R class, while every other id here names the mybuilder R class explicitly.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
    // Bound as a plain View with no type check, unlike the typed lookups around it.
    target.mDripsCampaigns = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.drips_campaigns, "field 'mDripsCampaigns'");
    // One lookup serves both the field and the click handler, so the same view object is cast,
    // stored and given a listener.
    view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.hot_button, "field 'mHotButton' and method 'onHotButtonClick'");
    target.mHotButton = Utils.castView(view, com.renlenor.mybuilder.R.id.hot_button, "field 'mHotButton'", ImageButton.class);
    view2131296861 = view;
    // The debouncing listener forwards the tap to the fragment but filters out rapid repeat taps,
    // so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.cold_button, "field 'mColdButton' and method 'onColdButtonClick'");
    target.mColdButton = Utils.castView(view, com.renlenor.mybuilder.R.id.cold_button, "field 'mColdButton'", ImageButton.class);
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColdButtonClick(p0);
      }
    });
    target.mContactDetailNotes = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.contact_detail_notes_value, "field 'mContactDetailNotes'", TextView.class);
    target.mContactName = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.detail_contact_name, "field 'mContactName'", TextView.class);
    target.mContactPicture = Utils.findRequiredViewAsType(source, R.id.detail_contact_picture, "field 'mContactPicture'", ImageView.class);
    target.mEventContainer = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.linear_event_list, "field 'mEventContainer'", LinearLayout.class);
    target.mEventList = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.detail_event_list, "field 'mEventList'", ListView.class);
    target.mEmailContainer = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.linear_email_list, "field 'mEmailContainer'", LinearLayout.class);
    target.mEmailList = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.detail_email_list, "field 'mEmailList'", ListView.class);
    target.mPhoneContainer = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.linear_phone_list, "field 'mPhoneContainer'", LinearLayout.class);
    target.mPhoneList = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.detail_phone_list, "field 'mPhoneList'", ListView.class);
    target.mSocialContainer = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.linear_social_list, "field 'mSocialContainer'", LinearLayout.class);
    target.mSocialList = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.detail_social_list, "field 'mSocialList'", ListView.class);
    target.mWebsitesContainer = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.linear_website_list, "field 'mWebsitesContainer'", LinearLayout.class);
    target.mWebsiteList = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.detail_website_list, "field 'mWebsiteList'", ListView.class);
    target.mContactAddressContainer = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.contact_address_container, "field 'mContactAddressContainer'", LinearLayout.class);
    target.mContactAddress = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.contact_detail_address_value, "field 'mContactAddress'", ListView.class);
    target.tvMissingInfo = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.missing_info, "field 'tvMissingInfo'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.contact_edit, "field 'tvEdit'", TextView.class);
    target.ivContactFeed = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.feed_image, "field 'ivContactFeed'", ImageView.class);
    target.ivShareWithContact = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.share_with_contact_image, "field 'ivShareWithContact'", ImageView.class);
    target.ivDripCampaigns = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.drips_campaigns_image, "field 'ivDripCampaigns'", ImageView.class);
    // Optional lookup: this field is left null when the layout has no such view, so code using it
    // must allow for null.
    target.tvContactEmpty = Utils.findOptionalViewAsType(source, com.renlenor.mybuilder.R.id.contact_details_empty, "field 'tvContactEmpty'", TextView.class);
    // Plain findViewById with no required check, so this stays null on layouts without the tablet
    // app bar.
    target.abTablet = source.findViewById(com.renlenor.mybuilder.R.id.app_bar_tablet);
    // Bound untyped, while the button inside it is bound separately as a TapButton.
    target.removeLayout = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.remove, "field 'removeLayout'");
    target.removeButton = Utils.findRequiredViewAsType(source, R.id.remove_button, "field 'removeButton'", TapButton.class);
    // Bound only for its click handler; the notes button gets no field on the fragment.
    view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.notes_button, "method 'onNotesClick'");
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotesClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.feed, "method 'onContactFeedClick'");
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactFeedClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.share_with_contact, "method 'onShareWithContactClick'");
    view2131297375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareWithContactClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactDetailFragment target = this.target;
    // A second unbind call fails here instead of silently running again on the now-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the instance already counts as unbound if
    // a later step throws.
    this.target = null;

    target.mToolbar = null;
    target.mDripsCampaigns = null;
    target.mHotButton = null;
    target.mColdButton = null;
    target.mContactDetailNotes = null;
    target.mContactName = null;
    target.mContactPicture = null;
    target.mEventContainer = null;
    target.mEventList = null;
    target.mEmailContainer = null;
    target.mEmailList = null;
    target.mPhoneContainer = null;
    target.mPhoneList = null;
    target.mSocialContainer = null;
    target.mSocialList = null;
    target.mWebsitesContainer = null;
    target.mWebsiteList = null;
    target.mContactAddressContainer = null;
    target.mContactAddress = null;
    target.tvMissingInfo = null;
    target.tvEdit = null;
    target.ivContactFeed = null;
    target.ivShareWithContact = null;
    target.ivDripCampaigns = null;
    target.tvContactEmpty = null;
    target.abTablet = null;
    target.removeLayout = null;
    target.removeButton = null;

    // Listeners are removed after the fields are cleared; each stored view is then dropped so this
    // binding no longer holds the views.
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131297375.setOnClickListener(null);
    view2131297375 = null;
  }
}
