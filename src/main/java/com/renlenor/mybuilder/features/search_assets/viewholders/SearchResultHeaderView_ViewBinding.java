/*
 * Connects SearchResultHeaderView's two annotated fields to the views with matching ids in the row
 * layout, and clears them again on unbind.
 */
package com.renlenor.mybuilder.features.search_assets.viewholders;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class SearchResultHeaderView_ViewBinding implements Unbinder {
  private SearchResultHeaderView target;

  @UiThread
  public SearchResultHeaderView_ViewBinding(SearchResultHeaderView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field when the id is missing or the
    // view has another type, so a layout lacking these ids cannot be bound.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.search_item_title, "field 'titleView'", TextView.class);
    target.mImageSectionType = Utils.findRequiredViewAsType(source, R.id.section_type, "field 'mImageSectionType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultHeaderView target = this.target;
    // unbind works only once: the target reference is dropped before the fields are nulled, so a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mImageSectionType = null;
  }
}
