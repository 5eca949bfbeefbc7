/*
 * Glide loads the raw resource as a GIF straight into this view, tied to its lifecycle through
 * Glide.with(this). Nothing plays until initializeView is called.
 */
package com.renlenor.mybuilder.features.launch_steps.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * Plays an animated GIF from the app's raw resources.
 */
public class AnimatedGifView extends AppCompatImageView {

    public AnimatedGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initializeView(int rawResource) {
        Glide.with(this).asGif().load(rawResource).into(this);
    }
}
