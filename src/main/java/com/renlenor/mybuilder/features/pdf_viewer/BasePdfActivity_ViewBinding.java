/*
 * Connects BasePdfActivity's three view fields to views in its layout by ID and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any given root.
 */
package com.renlenor.mybuilder.features.pdf_viewer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.renlenor.mybuilder.R;

public class BasePdfActivity_ViewBinding implements Unbinder {
  private BasePdfActivity target;

  @UiThread
  public BasePdfActivity_ViewBinding(BasePdfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasePdfActivity_ViewBinding(BasePdfActivity target, View source) {
    this.target = target;

    // Required lookups throw if the ID is absent, and the typed ones also check the view's class.
    target.mLoading = Utils.findRequiredView(source, R.id.pdf_loading, "field 'mLoading'");
    target.mPdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'mPdfView'", PDFView.class);
    target.mPagesTextView = Utils.findRequiredViewAsType(source, R.id.pdf_pages, "field 'mPagesTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePdfActivity target = this.target;
    // unbind may run only once, because target is nulled here and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoading = null;
    target.mPdfView = null;
    target.mPagesTextView = null;
  }
}
