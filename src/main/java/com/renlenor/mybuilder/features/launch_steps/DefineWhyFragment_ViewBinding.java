/*
 * Connects DefineWhyFragment's annotated fields and its save click handler to the views under a
 * given root, and undoes that link on unbind. The constructor looks each view up by id and fails
 * when one is missing. The save view is kept in view2131297752 so that unbind can remove its
 * listener.
 */
package com.renlenor.mybuilder.features.launch_steps;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.ui.widgets.ButtonTextWithBackground;

public class DefineWhyFragment_ViewBinding implements Unbinder {
  private DefineWhyFragment target;

  private View view2131297752;

  @UiThread
  public DefineWhyFragment_ViewBinding(final DefineWhyFragment target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.why_edittext, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.why_save, "field 'saveButton' and method 'onWhySaveClick'");
    target.saveButton = Utils.castView(view, R.id.why_save, "field 'saveButton'", ButtonTextWithBackground.class);
    view2131297752 = view;
    // Clicks go through DebouncingOnClickListener, so a rapid second tap that arrives before the
    // first is handled is ignored instead of starting another request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWhySaveClick(clickedView);
      }
    });
    target.mHeartImage = Utils.findRequiredViewAsType(source, R.id.why_heart, "field 'mHeartImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefineWhyFragment target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.saveButton = null;
    target.mHeartImage = null;

    view2131297752.setOnClickListener(null);
    view2131297752 = null;
  }
}
