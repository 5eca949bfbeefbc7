/*
 * Binds a list of awards into RecyclerView rows, each showing the award's title, its remotely
 * loaded image and an optional reward badge. onBindViewHolder starts a Picasso load of the image,
 * in grayscale for unearned awards. When that load succeeds or fails, it calls loadLocalRewardIcon
 * to hide or tint the badge. Row taps are pushed into a PublishSubject that callers read through
 * the award Observable.
 */
package com.renlenor.mybuilder.features.profile.awards

import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.features.learn.models.Award
import com.renlenor.mybuilder.utils.transformation.GrayscaleTransformation
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.list_item_award.view.*

class AwardAdapter(var items: List<Award>) :
    RecyclerView.Adapter<AwardAdapter.AwardViewHolder>() {
    // Hot subject: only subscribers attached at tap time receive the award, and earlier taps are
    // not replayed.
    private val mAwardSubject = PublishSubject.create<Award>()

    val award: Observable<Award>
        get() = mAwardSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AwardViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_award, parent, false)
        return AwardViewHolder(
            view
        )
    }

    override fun getItemCount(): Int = items.size

    // Every bind re-sets the title, image, badge and click listener, since a recycled row still
    // shows the previous award.
    override fun onBindViewHolder(holder: AwardViewHolder, position: Int) {
        val context = holder.itemView.context
        val res = context.resources

        val award = items[position]

        holder.itemView.tvAwardName.text = award.title

        // Earned awards show the image in full color; the else branch adds GrayscaleTransformation
        // so unearned ones look dimmed.
        if (award.earned) {
            // NO_CACHE and NO_STORE make Picasso skip reading and writing its memory cache, so the
            // image is requested again on each bind.
            Picasso.get()
                .load(award.image_url)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(holder.itemView.ivAward, object : Callback {
                    // The badge is handled in both onSuccess and onError, so it is updated even
                    // when the remote image fails to load.
                    override fun onSuccess() {
                        loadLocalRewardIcon(
                            holder.itemView.ivReward,
                            award
                        )
                    }

                    override fun onError(e: Exception) {
                        loadLocalRewardIcon(
                            holder.itemView.ivReward,
                            award
                        )
                    }
                })

        } else {
            Picasso.get()
                .load(award.image_url)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .transform(GrayscaleTransformation())
                .into(holder.itemView.ivAward, object : Callback {
                    override fun onSuccess() {
                        loadLocalRewardIcon(
                            holder.itemView.ivReward,
                            award
                        )
                    }

                    override fun onError(e: Exception) {
                        loadLocalRewardIcon(
                            holder.itemView.ivReward,
                            award
                        )
                    }
                })
        }

        // Captures this position's award, and a tap emits it to subscribers of award.
        holder.itemView.setOnClickListener {
            mAwardSubject.onNext(award)
        }
    }

    class AwardViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Loads the award image into the badge view itself, tinting it with the accent color via
    // MULTIPLY when earned and grayscaling it otherwise.
    private fun loadRemoteRewardIcon(holder: AwardViewHolder, award: Award) {
        if (award.earned) {
            Picasso.get()
                .load(award.image_url)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(holder.itemView.ivReward, object : Callback {
                    override fun onSuccess() {
                        holder.itemView.ivReward.setColorFilter(
                            ThemeManager.ACCENT_COLOR().toColorInt(),
                            PorterDuff.Mode.MULTIPLY
                        )
                    }

                    override fun onError(e: Exception) {

                    }
                })

        } else {
            Picasso.get()
                .load(award.image_url)
                .transform(GrayscaleTransformation())
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .transform(GrayscaleTransformation())
                .into(holder.itemView.ivReward)
        }
    }

    // Hides the badge when the award has no reward; otherwise it shows the badge and recolors the
    // drawable already in the view instead of loading an image.
    private fun loadLocalRewardIcon(imageView: ImageView, award: Award) {
        if (award.reward == null)
            imageView.gone()
        else {
            imageView.show()

            // Precondition: ivReward must already hold a LayerDrawable, because a null or other
            // drawable makes this cast throw.
            val layerDrawable = imageView.drawable as LayerDrawable

            // Only layer 0 is tinted: accent color for earned awards, fixed gray otherwise.
            // SRC_ATOP keeps that layer's alpha, so only its shape is colored.
            if (award.earned) {
                layerDrawable.getDrawable(0)
                    .setColorFilter(
                        ThemeManager.ACCENT_COLOR().toColorInt(),
                        PorterDuff.Mode.SRC_ATOP
                    );
            } else {
                layerDrawable.getDrawable(0)
                    .setColorFilter(
                        "#929292".toColorInt(),
                        PorterDuff.Mode.SRC_ATOP
                    );
            }
        }
    }
}
