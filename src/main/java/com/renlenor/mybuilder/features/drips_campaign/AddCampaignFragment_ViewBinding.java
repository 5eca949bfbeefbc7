/*
 * Binds an AddCampaignFragment's views on top of the base fragment's bindings and wires one click
 * handler. The parent constructor runs first and binds the empty and loading panels. This
 * constructor then binds the campaign fields and hooks the messages card to
 * onCampaignMessagesClick. unbind reverses this: it clears its own fields and the click listener,
 * then hands off to the parent, which clears the base fields.
 */
package com.renlenor.mybuilder.features.drips_campaign;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class AddCampaignFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the target with the subclass type, separate from the parent's own target, so the
   * campaign fields can be set without casts.
   */
  private AddCampaignFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View mCampaignMessagesView;

  @UiThread
  public AddCampaignFragment_ViewBinding(final AddCampaignFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.campaign_date, "field 'mTextDate'", TextView.class);
    target.tvCampaignTitle = Utils.findRequiredViewAsType(source, R.id.campaign_title_text, "field 'tvCampaignTitle'", TextView.class);
    target.mCampaignTitle = Utils.findRequiredViewAsType(source, R.id.campaign_messages_text, "field 'mCampaignTitle'", TextView.class);
    // The card is first fetched as a plain View because it is both a field and a click source, and
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.campaign_messages_card, "field 'mCampaignMessages' and method 'onCampaignMessagesClick'");
    target.mCampaignMessages = Utils.castView(view, R.id.campaign_messages_card, "field 'mCampaignMessages'", CardView.class);
    mCampaignMessagesView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap calls onCampaignMessagesClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCampaignMessagesClick(clicked);
      }
    });
    target.mSwitchSupport = Utils.findRequiredViewAsType(source, R.id.drip_notifications_switch, "field 'mSwitchSupport'", Switch.class);
    target.mTextNext = Utils.findRequiredViewAsType(source, R.id.campaign_date_to, "field 'mTextNext'", TextView.class);
    target.mTextNumber = Utils.findRequiredViewAsType(source, R.id.campaign_drip_number, "field 'mTextNumber'", TextView.class);
    target.mImageSupportAdd = Utils.findRequiredViewAsType(source, R.id.drip_add_support, "field 'mImageSupportAdd'", ImageView.class);
    target.mRecyclerSupport = Utils.findRequiredViewAsType(source, R.id.drip_sendto_edittext_support1, "field 'mRecyclerSupport'", RecyclerView.class);
    target.mCardSupport = Utils.findRequiredViewAsType(source, R.id.drip_card_support1, "field 'mCardSupport'", CardView.class);
    target.mCardNotifications = Utils.findRequiredViewAsType(source, R.id.drip_card_notifications, "field 'mCardNotifications'", CardView.class);
    target.mCardRecipient = Utils.findRequiredViewAsType(source, R.id.campaign_edittext_card, "field 'mCardRecipient'", CardView.class);
    target.mCardCalendarPicker = Utils.findRequiredViewAsType(source, R.id.calendar_picker, "field 'mCardCalendarPicker'", CardView.class);
    target.mConfirmAction = Utils.findRequiredViewAsType(source, R.id.drip_confirm, "field 'mConfirmAction'", CardView.class);
    target.ivAddPerson = Utils.findRequiredViewAsType(source, R.id.drip_add_person, "field 'ivAddPerson'", ImageView.class);
    target.rvSendTo = Utils.findRequiredViewAsType(source, R.id.drip_sendto_edittext, "field 'rvSendTo'", RecyclerView.class);
    // Unlike the other fields, the toolbar id comes from the other resource class.
    target.mToolbar = Utils.findRequiredViewAsType(source, com.renlenor.teamneolife.R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AddCampaignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextDate = null;
    target.tvCampaignTitle = null;
    target.mCampaignTitle = null;
    target.mCampaignMessages = null;
    target.mSwitchSupport = null;
    target.mTextNext = null;
    target.mTextNumber = null;
    target.mImageSupportAdd = null;
    target.mRecyclerSupport = null;
    target.mCardSupport = null;
    target.mCardNotifications = null;
    target.mCardRecipient = null;
    target.mCardCalendarPicker = null;
    target.mConfirmAction = null;
    target.ivAddPerson = null;
    target.rvSendTo = null;
    target.mToolbar = null;

    // Removing the listener before dropping the view reference stops the view from keeping the
    // fragment reachable through the captured target.
    mCampaignMessagesView.setOnClickListener(null);
    mCampaignMessagesView = null;

    // Runs last, so the parent's once-only check and field clearing happen after the subclass has
    // finished its own cleanup.
    super.unbind();
  }
}
