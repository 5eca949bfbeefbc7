/*
 * Binds TimeZonesFragment's time zone list. The constructor finds timezone_list in the given view
 * and stores it as a RecyclerView in rvTimezones, failing if it is missing or of another type.
 * unbind clears that field and the target, and throws if called twice.
 */
package com.renlenor.mybuilder.features.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

/** The view binding ButterKnife generates for TimeZonesFragment. */
public class TimeZonesFragment_ViewBinding implements Unbinder {
    private TimeZonesFragment target;

    @UiThread
    public TimeZonesFragment_ViewBinding(final TimeZonesFragment target, View source) {
        this.target = target;
        target.rvTimezones = Utils.findRequiredViewAsType(source, R.id.timezone_list, "field 'rvTimezones'", androidx.recyclerview.widget.RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeZonesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvTimezones = null;
    }
}
