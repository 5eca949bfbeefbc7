/*
 * Finds each view field of AddVideoViewHolder in the item view and assigns it, then clears those
 * fields on unbind. Every lookup is required, so a missing id or a view of the wrong type fails at
 * bind time, with the field name in the message.
 */
package com.renlenor.mybuilder.features.media_list.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class AddVideoViewHolder_ViewBinding implements Unbinder {
  private AddVideoViewHolder target;

  public AddVideoViewHolder_ViewBinding(AddVideoViewHolder target, View source) {
    // Kept so unbind can clear the same holder's fields.
    this.target = target;

    target.mAssetRecyclerView = Utils.findRequiredViewAsType(source, R.id.asset_recycler_view, "field 'mAssetRecyclerView'", RecyclerView.class);
    target.mTextHeader = Utils.findRequiredViewAsType(source, R.id.asset_list_header, "field 'mTextHeader'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mSectionType = Utils.findRequiredViewAsType(source, R.id.section_type, "field 'mSectionType'", ImageView.class);
    target.viewAll = Utils.findRequiredView(source, com.renlenor.teamneolife.R.id.view_all, "field 'viewAll'");
    target.addContent = Utils.findRequiredView(source, R.id.add_content, "field 'addContent'");
  }

  @Override
  public void unbind() {
    AddVideoViewHolder target = this.target;
    // Unbind works only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAssetRecyclerView = null;
    target.mTextHeader = null;
    target.progressBar = null;
    target.mSectionType = null;
    target.viewAll = null;
    target.addContent = null;
  }
}
