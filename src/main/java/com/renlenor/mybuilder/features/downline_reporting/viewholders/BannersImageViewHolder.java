/*
 * Holds one banner image together with its loading spinner, and tints the spinner with the theme's
 * accent color.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import android.graphics.Color;
import android.graphics.PorterDuff;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.ThemeManager;

public class BannersImageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.image_view)
    public ImageView imageView;
    /**
     * This id is taken from com.facebook.R, not from the app's own R class.
     */
    @BindView(com.facebook.R.id.progress_bar)
    public ProgressBar progressBar;


    public BannersImageViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // The tint is set in the constructor, after ButterKnife.bind, because progressBar is null
        // until bind has run. ThemeManager.M_ACCENT_COLOR() has to return a string that
        // Color.parseColor accepts, otherwise the constructor throws.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(ThemeManager.M_ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
    }
}
