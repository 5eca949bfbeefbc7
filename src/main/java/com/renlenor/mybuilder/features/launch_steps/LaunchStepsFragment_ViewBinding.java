/*
 * Wires the two RecyclerView fields of a LaunchStepsFragment to views found by id in a given root
 * view, and clears them again on unbind. The binding holds the fragment only until unbind runs, so
 * unbind may be called once.
 */
package com.renlenor.mybuilder.features.launch_steps;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class LaunchStepsFragment_ViewBinding implements Unbinder {
  private LaunchStepsFragment target;

  @UiThread
  public LaunchStepsFragment_ViewBinding(LaunchStepsFragment target, View source) {
    this.target = target;

    target.mRecyclerDetails = Utils.findRequiredViewAsType(source, R.id.recycler_view_details, "field 'mRecyclerDetails'", RecyclerView.class);
    target.mRecyclerViewSteps = Utils.findRequiredViewAsType(source, R.id.recycler_view_steps, "field 'mRecyclerViewSteps'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchStepsFragment target = this.target;
    // A second unbind finds the target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerDetails = null;
    target.mRecyclerViewSteps = null;
  }
}
