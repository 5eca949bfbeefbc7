/*
 * Attaches the notes text field and toolbar to a NotesActivity and routes the save button's clicks
 * to onSaveNotesClick. unbind reverses this once: it nulls both fields and removes the save
 * button's listener.
 */
package com.renlenor.mybuilder.features.contacts;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class NotesActivity_ViewBinding implements Unbinder {
  private NotesActivity target;

  private View view2131297304;

  @UiThread
  public NotesActivity_ViewBinding(NotesActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotesActivity_ViewBinding(final NotesActivity target, View source) {
    this.target = target;

    View view;
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.contact_detail_notes_value, "field 'etNotes'", EditText.class);
    // The toolbar id comes from the teamneolife R class, while the other ids use the imported
    // mybuilder R.
    target.mToolbar = Utils.findRequiredViewAsType(source, com.renlenor.teamneolife.R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.save_notes, "method 'onSaveNotesClick'");
    view2131297304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveNotesClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotesActivity target = this.target;
    // Calling unbind again after the bindings are cleared throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNotes = null;
    target.mToolbar = null;

    view2131297304.setOnClickListener(null);
    view2131297304 = null;
  }
}
