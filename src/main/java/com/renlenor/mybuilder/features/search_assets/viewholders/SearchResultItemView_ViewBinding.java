/*
 * Connects SearchResultItemView's thumbnail, title and description fields to the views with
 * matching ids in the row layout, and clears them on unbind.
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

public class SearchResultItemView_ViewBinding implements Unbinder {
  private SearchResultItemView target;

  @UiThread
  public SearchResultItemView_ViewBinding(SearchResultItemView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the expected
    // type. The row's click listener is not set here but in the holder's own constructor.
    target.thumbView = Utils.findRequiredViewAsType(source, R.id.search_item_thumb, "field 'thumbView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.search_item_title, "field 'titleView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.search_item_description, "field 'descriptionView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultItemView target = this.target;
    // A second unbind throws because the target reference is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbView = null;
    target.titleView = null;
    target.descriptionView = null;
  }
}
