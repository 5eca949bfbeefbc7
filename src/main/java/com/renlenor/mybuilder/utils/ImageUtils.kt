/*
 * Loads an image into an ImageView with Glide, choosing how to read the source from the isGif flag
 * and the shape of the path. It also hides an optional progress bar. GIF requests use a fixed
 * placeholder and error drawable. Non-GIF requests are capped at 1800 by 1800 pixels with a
 * transparent placeholder, and they accept only absolute file paths or http-prefixed URLs. For
 * those two sources, listeners show the view and hide the loader on both success and failure.
 */
package com.renlenor.mybuilder.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.renlenor.mybuilder.R

import java.io.File

object ImageUtils {

    /**
     * The callback fires only after a successful http load, never for local files or GIFs.
     */
    fun displayImage(
        context: Context,
        isGif: Boolean,
        imagePath: String?,
        imageView: ImageView,
        loader: ProgressBar?,
        callback: (() -> Unit)? = null
    ) {
        if (isGif) {
            val options = RequestOptions()
                .centerInside()
                .placeholder(R.drawable.no_340_340)
                .error(R.drawable.no_340_340)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            // A path containing ".gif", whether URL or file path, goes to Glide as a string; any
            // other path is wrapped as a file URI.
            if (imagePath != null && imagePath.contains(".gif")) {
                Glide.with(context)
                    .load(imagePath)
                    .apply(options)
                    .transition(DrawableTransitionOptions().crossFade())
                    .into(imageView)
            } else {
                val uri = imagePath?.let { Uri.fromFile(File(it)) }
                Glide.with(context)
                    .load(uri)
                    .apply(options)
                    .transition(DrawableTransitionOptions().crossFade())
                    .into(imageView)
            }
            // In the GIF branch the loader is hidden at once, while the request is still in
            // flight, not from a listener.
            loader?.visibility = View.GONE
        } else {
            // A transparent rectangle is the placeholder, so nothing shows while loading; this
            // branch sets no error drawable.
            val transparentPlaceholder = GradientDrawable()
            transparentPlaceholder.shape = GradientDrawable.RECTANGLE
            transparentPlaceholder.setColor(ContextCompat.getColor(context, R.color.transparent))

            // The override limits the requested size to 1800 by 1800, and centerInside fits the
            // image inside those bounds without cropping.
            val options = RequestOptions()
                .override(1800, 1800)
                .centerInside()
                .placeholder(transparentPlaceholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            // A leading slash marks an absolute local path, which is loaded through a file URI.
            if (imagePath != null && imagePath.startsWith("/")) {
                val uri = Uri.fromFile(File(imagePath))
                Glide.with(context)
                    .load(uri)
                    .apply(options)
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            imageView.visibility = View.VISIBLE
                            loader?.visibility = View.GONE
                            // Returning false lets Glide go on to update the target itself.
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Failure also shows the view and hides the loader, so the spinner
                            // does not stay up after a failed load.
                            imageView.visibility = View.VISIBLE
                            loader?.visibility = View.GONE
                            return false
                        }
                    })
                    .into(imageView)

            } else if (imagePath != null && imagePath.startsWith("http")) {
                Glide.with(context)
                    .load(imagePath)
                    .apply(options)
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Only this remote-success path invokes the callback, and it runs
                            // before the visibility changes.
                            callback?.invoke()
                            imageView.visibility = View.VISIBLE
                            loader?.visibility = View.GONE
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            imageView.visibility = View.VISIBLE
                            loader?.visibility = View.GONE
                            return false
                        }
                    })
                    .into(imageView)
            } else {
                // Null paths, and paths that are neither absolute nor http-prefixed, end here with
                // the view and loader left as they were.
                Log.e("ImageUtils", "Can't display image at $imagePath")
            }
        }
    }
}
