/*
 * Wires the views of one drip list row into a DripViewHolder and later clears them, following
 * ButterKnife's Unbinder contract. The constructor looks each view up by id in the row's root view
 * and stores it in the holder's fields. unbind may run only once after that: a second call finds
 * the target already cleared and throws.
 */
package com.renlenor.mybuilder.features.drips_campaign.viewolders;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class DripViewHolder_ViewBinding implements Unbinder {
  private DripViewHolder target;

  @UiThread
  public DripViewHolder_ViewBinding(DripViewHolder target, View source) {
    this.target = target;

    target.mImageCheck = Utils.findRequiredViewAsType(source, R.id.drip_checked, "field 'mImageCheck'", ImageView.class);
    // The recipient text is looked up as optional, so a layout without that id leaves
    // mTextRecipient null. Every other lookup here throws if its id is absent or belongs to a view
    // of another type.
    target.mTextRecipient = Utils.findOptionalViewAsType(source, R.id.drip_title, "field 'mTextRecipient'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.drip_category_title, "field 'mTextTitle'", TextView.class);
    target.mTextDescription = Utils.findRequiredViewAsType(source, R.id.drip_day_description, "field 'mTextDescription'", TextView.class);
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.drip_category_startdate, "field 'mTextDate'", TextView.class);
    target.mCard = Utils.findRequiredViewAsType(source, R.id.task_item_card, "field 'mCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DripViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.mImageCheck = null;
    target.mTextRecipient = null;
    target.mTextTitle = null;
    target.mTextDescription = null;
    target.mTextDate = null;
    target.mCard = null;
  }
}
