/*
 * Renders a lesson's sections as a RecyclerView list, with one row layout for each kind of
 * section. getItemViewType maps each section's section_type string to a view constant, and a
 * gallery with one image becomes an image row. onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder sends each row to a bind method for its kind. Image, video, PDF and button
 * rows open other activities when tapped. Audio rows play nothing themselves: they publish play
 * taps, seek positions and the re-bound playing row through RxJava subjects, which the host reads
 * through the getters and answers by updating isPlaying.
 */
package com.renlenor.mybuilder.features.learn.adapters

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.cast.framework.CastButtonFactory
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.extensions.toStringDefaultEmpty
import com.renlenor.mybuilder.features.image_viewer.ImageActivity
import com.renlenor.mybuilder.features.learn.models.LessonButton
import com.renlenor.mybuilder.features.learn.models.LessonCarousel
import com.renlenor.mybuilder.features.learn.models.LessonHeader
import com.renlenor.mybuilder.features.learn.models.LessonImageSection
import com.renlenor.mybuilder.features.learn.models.LessonOrderedList
import com.renlenor.mybuilder.features.learn.models.LessonPDF
import com.renlenor.mybuilder.features.learn.models.LessonQuote
import com.renlenor.mybuilder.features.learn.models.LessonSection
import com.renlenor.mybuilder.features.learn.models.LessonText
import com.renlenor.mybuilder.features.learn.models.LessonUnorderedList
import com.renlenor.mybuilder.features.learn.models.LessonVideo
import com.renlenor.mybuilder.features.pdf_viewer.PdfActivity
import com.renlenor.mybuilder.features.videoplayer.VideoActivity
import com.renlenor.mybuilder.features.webview.WebsiteActivity
import com.renlenor.mybuilder.utils.ImageUtils
import com.renlenor.mybuilder.utils.Utils
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotlinx.android.synthetic.main.list_item_lesson_topic_audio.view.ivCast
import kotlinx.android.synthetic.main.list_item_lesson_topic_audio.view.ivPlay
import kotlinx.android.synthetic.main.list_item_lesson_topic_audio.view.scrubber
import kotlinx.android.synthetic.main.list_item_lesson_topic_audio.view.tvCurrentTime
import kotlinx.android.synthetic.main.list_item_lesson_topic_audio.view.tvTotalTime
import kotlinx.android.synthetic.main.list_item_lesson_topic_button.view.bButton
import kotlinx.android.synthetic.main.list_item_lesson_topic_carousel.view.tvGalleryCount
import kotlinx.android.synthetic.main.list_item_lesson_topic_carousel.view.vpCarousel
import kotlinx.android.synthetic.main.list_item_lesson_topic_header.view.tvHeader
import kotlinx.android.synthetic.main.list_item_lesson_topic_image.view.ivImage
import kotlinx.android.synthetic.main.list_item_lesson_topic_ordered_list.view.tvOrderedList
import kotlinx.android.synthetic.main.list_item_lesson_topic_pdf.view.ivPdfPreview
import kotlinx.android.synthetic.main.list_item_lesson_topic_pdf.view.llPDFContainer
import kotlinx.android.synthetic.main.list_item_lesson_topic_quote.view.left_bg
import kotlinx.android.synthetic.main.list_item_lesson_topic_quote.view.tvQuoteContent
import kotlinx.android.synthetic.main.list_item_lesson_topic_text.view.tvContent
import kotlinx.android.synthetic.main.list_item_lesson_topic_unordered_list.view.tvUnorderedList

/**
 * ctx starts every activity launched from a row and supplies strings and dimensions, so it must be
 * able to start activities. mediaUrlPrefix is used only by the carousel adapter, and lessonTitle
 * only by the PDF screen.
 */
class LessonAdapter(val ctx: Context,
                    val items: List<LessonSection>,
                    val mediaUrlPrefix: String,
                    val lessonTitle: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row kinds are numbered 1 to 11. No constant uses 0, which translateSectionType returns for a
     * section_type it does not know.
     */
    companion object {
        const val VIEW_TEXT = 1
        const val VIEW_QUOTE = 2
        const val VIEW_IMAGE = 3
        const val VIEW_AUDIO = 4
        const val VIEW_VIDEO = 5
        const val VIEW_CAROUSEL = 6
        const val VIEW_PDF = 7
        const val VIEW_ORDERED_LIST = 8
        const val VIEW_BUTTON = 9
        const val VIEW_UNORDERED_LIST = 10
        const val VIEW_HEADER = 11
    }

    /**
     * Emits the audio source URL together with the tapped holder, so a subscriber can start
     * playback and drive that row's controls.
     */
    private val mPlayClick = PublishSubject.create<Pair<String,
                LessonAudioViewHolder>>()
    /**
     * Emits the last scrub position when the user releases the seek bar of the playing row.
     */
    private val scrubTo = PublishSubject.create<Int>()
    /**
     * Emits an audio holder when it is bound to the section that is playing. A recycled or
     * re-created row then replaces the view the host was updating.
     */
    private val playingHolder = PublishSubject.create<LessonAudioViewHolder>()
    /**
     * Emits the section for every audio, video or PDF tap, before the launch or play event for
     * that tap.
     */
    private val mediaSectionClick = PublishSubject.create<LessonSection>()
    /**
     * Shared by all audio rows, but only the playing row's seek bar writes to it. It holds the
     * value sent on scrubTo.
     */
    private var scrubbedTo: Int = 0

    /**
     * Set from outside and read only when an audio row is bound. Changing it affects the icon only
     * after that row is rebound.
     */
    var isPlaying: Boolean = false
    /**
     * The uuid of the last audio section whose play button was tapped. Empty until then, so no
     * audio row matches at first, unless a section's uuid is itself empty.
     */
    private var playingSection = ""

    /**
     * The else branch inflates the text layout for VIEW_TEXT and also for type 0 from an unknown
     * section_type. onBindViewHolder has no branch for 0, so such a row stays unbound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            VIEW_AUDIO -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout
                        .list_item_lesson_topic_audio, parent, false)
                LessonAudioViewHolder(view)
            }
            VIEW_VIDEO -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout
                        .list_item_lesson_topic_video, parent, false)
                LessonVideoViewHolder(view)
            }
            VIEW_IMAGE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout
                        .list_item_lesson_topic_image, parent, false)
                LessonImageViewHolder(view)
            }
            VIEW_QUOTE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout
                        .list_item_lesson_topic_quote, parent, false)
                LessonQuoteViewHolder(view)
            }
            VIEW_CAROUSEL -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout
                        .list_item_lesson_topic_carousel, parent, false)
                LessonCarouselViewHolder(view)
            }
            VIEW_PDF -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout
                        .list_item_lesson_topic_pdf, parent, false)
                LessonPDFViewHolder(view)
            }
            VIEW_ORDERED_LIST -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout
                        .list_item_lesson_topic_ordered_list, parent, false)
                LessonOrderedListViewHolder(view)
            }
            VIEW_UNORDERED_LIST -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout
                        .list_item_lesson_topic_unordered_list, parent, false)
                LessonUnorderedListViewHolder(view)
            }
            VIEW_BUTTON -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout
                        .list_item_lesson_topic_button, parent, false)
                LessonButtonViewHolder(view)
            }
            VIEW_HEADER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout
                        .list_item_lesson_topic_header, parent, false)
                LessonHeaderViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout
                        .list_item_lesson_topic_text, parent, false)
                LessonTextViewHolder(view)
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the same type as onCreateViewHolder, so each cast below matches the holder created
        // for this position.
        val viewType = getItemViewType(position)
        val topic = items[position]

        when (viewType) {
            VIEW_TEXT -> {
                bindText(holder as (LessonTextViewHolder), topic.getLessonText())
            }
            VIEW_QUOTE ->
                bindQuote(holder as (LessonQuoteViewHolder), topic.getLessonQuote())
            // This branch also handles a single-image gallery, because getItemViewType turned it
            // into VIEW_IMAGE.
            VIEW_IMAGE ->
                bindImage(holder as (LessonImageViewHolder), topic.getLessonImage())
            VIEW_AUDIO ->
                bindAudio(holder as (LessonAudioViewHolder), topic)
            VIEW_VIDEO ->
                bindVideo(holder as (LessonVideoViewHolder), topic.getLessonVideo(), topic)
            VIEW_CAROUSEL ->
                bindCarousel(holder as (LessonCarouselViewHolder), topic.getLessonCarousel())
            VIEW_PDF ->
                bindPDF((holder as (LessonPDFViewHolder)), topic.getLessonPDF(), topic)
            VIEW_ORDERED_LIST ->
                bindOrderedList((holder as (LessonOrderedListViewHolder)), topic.getLessonOrderedList())
            VIEW_UNORDERED_LIST ->
                bindUnorderedList((holder as (LessonUnorderedListViewHolder)), topic.getLessonUnorderedList())
            VIEW_BUTTON ->
                bindButton((holder as (LessonButtonViewHolder)), topic.getLessonButton())
            VIEW_HEADER ->
                bindHeader((holder as (LessonHeaderViewHolder)), topic.getLessonHeader())
        }
    }

    /**
     * When the image is missing, the URL becomes an empty string. The same URL is used for
     * display, for the viewer and as the download path.
     */
    private fun bindImage(holder: LessonImageViewHolder, image: LessonImageSection) {
        val url = image.image?.image_url.toStringDefaultEmpty()
        // Case-sensitive substring test. "photo.gif" counts as a GIF and "photo.GIF" does not, and
        // the test matches ".gif" anywhere in the URL.
        val isGif = url.contains(".gif")

        ImageUtils.displayImage(ctx, isGif, url, holder.itemView.ivImage, null)
        holder.itemView.ivImage.setOnClickListener {
            val intent = Intent(ctx, ImageActivity::class.java)
            intent.putExtra("image_path", url)
            intent.putExtra("path_to_download", url)
            intent.putExtra("is_gif", isGif)
            intent.putExtra("download_asset", false)
            // download_asset false and from_learn true tell ImageActivity that the image comes
            // from a lesson. The flags are read there.
            intent.putExtra("from_learn", true)
            ctx.startActivity(intent)
        }
    }

    private fun bindVideo(holder: LessonVideoViewHolder, video: LessonVideo, section: LessonSection) {

        // Picasso's NO_CACHE skips the memory cache when loading, and NO_STORE keeps the result
        // out of it, so thumbnails are fetched again each time the row is bound.
        Picasso.get().load(video.thumbnail_url)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(holder.itemView.ivImage)

        holder.itemView.ivImage.setOnClickListener {
            // The media event is published before VideoActivity opens, so subscribers see the tap
            // even if the launch fails.
            mediaSectionClick.onNext(section)
            VideoActivity.openStream(ctx, video.stream_url, video.source_url)
        }
    }

    private fun bindPDF(holder: LessonPDFViewHolder, media: LessonPDF, section: LessonSection) {
        holder.itemView.llPDFContainer.setOnClickListener {
            mediaSectionClick.onNext(section)
            val intent = Intent(ctx, PdfActivity::class.java)
            // The whole LessonPDF model goes to PdfActivity as an extra, along with the lesson
            // title.
            intent.putExtra("extra_lesson_section", media)
            intent.putExtra("extra:lesson:title", lessonTitle)
            ctx.startActivity(intent)
        }

        Picasso.get().load(media.thumbnail_url)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(holder.itemView.ivPdfPreview)
    }

    private fun bindQuote(holder: LessonQuoteViewHolder, quote: LessonQuote) {
        // Color.parseColor throws IllegalArgumentException if ACCENT_COLOR() is not a color string
        // it can parse, so binding a quote row depends on the theme value.
        holder.itemView.left_bg.backgroundTintList = ColorStateList.valueOf(Color.parseColor(ThemeManager
                .ACCENT_COLOR()))
        holder.itemView.tvQuoteContent.text = quote.content
    }

    private fun bindText(holder: LessonTextViewHolder, text: LessonText) {
        holder.itemView.tvContent.text = Utils.fromHtml(text.content)
        // Without LinkMovementMethod, links in the HTML would be styled but could not be tapped.
        holder.itemView.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun bindHeader(holder: LessonHeaderViewHolder, header: LessonHeader) {
        holder.itemView.tvHeader.text = header.content
    }

    /**
     * Recycled holders keep their old listeners and icons, so every bind resets the time labels,
     * the play icon, the click listener and the seek listener for this section.
     */
    private fun bindAudio(holder: LessonAudioViewHolder, section: LessonSection) {
        // The same holder can go from another section back to the playing one. Re-emitting it lets
        // the host move its progress updates onto this view.
        if (playingSection == section.uuid) {
            playingHolder.onNext(holder)
        }

        holder.itemView.tvCurrentTime.text = ctx.getString(R.string.default_audio_time)
        holder.itemView.tvTotalTime.text = ctx.getString(R.string.default_audio_time)

        // Shows pause only when the host reports playback and this row's section was the last one
        // tapped. Any other row shows play.
        if (isPlaying && playingSection == section.uuid)
            holder.itemView.ivPlay.setImageResource(R.drawable.ic_mini_player_pause)
        else
            holder.itemView.ivPlay.setImageResource(R.drawable.ic_mini_player_play)

        CastButtonFactory.setUpMediaRouteButton(ctx, holder.itemView.ivCast)
        holder.itemView.ivPlay.setOnClickListener {

            mediaSectionClick.onNext(section)

            // Set before mPlayClick fires, so subscribers and later binds already see this section
            // as playing. Tapping a playing row emits again with the same uuid, and the host
            // decides whether that pauses.
            playingSection = section.uuid

            mPlayClick.onNext(Pair(section.getLessonAudio().source_url.toStringDefaultEmpty(),
                    holder))
        }

        holder.itemView.scrubber.setOnSeekBarChangeListener(object : SeekBar
        .OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // fromUser is not checked, so progress set from code on the playing row also
                // updates scrubbedTo. Seek bars of other sections never write it.
                if (playingSection == section.uuid)
                    scrubbedTo = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Only the playing row can seek. Dragging another audio row's bar moves that bar
                // but emits nothing.
                if (playingSection == section.uuid) {
                    scrubTo.onNext(scrubbedTo)
                }
            }

        })
    }

    /**
     * A new CarouselAdapter is built on every bind. totalImages is read from it once and captured
     * by the page callback.
     */
    private fun bindCarousel(holder: LessonCarouselViewHolder, carousel: LessonCarousel) {

        val galleryAdapter = CarouselAdapter(ctx, carousel, mediaUrlPrefix)
        val totalImages = galleryAdapter.itemCount
        var numberText = ctx.getString(R.string.learn_lesson_gallery_count)
        numberText = LocalizationManager.translate(numberText)
        // The translated template has IMAGE_NUMBER and TOTAL_IMAGES placeholders. With 5 images,
        // the label starts with 1 and 5.
        numberText = numberText.replace("IMAGE_NUMBER", "1")
                .replace("TOTAL_IMAGES", totalImages.toString())

        holder.itemView.tvGalleryCount.text = numberText

        // ViewPager2 keeps every registered callback. Without removing the one from this holder's
        // earlier bind, a recycled row would still run the old callback with its own total.
        holder.pageCallback?.let { holder.itemView.vpCarousel.unregisterOnPageChangeCallback(it) }
        holder.pageCallback = object : ViewPager2
        .OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                var imageNumber = ctx.getString(R.string.learn_lesson_gallery_count)
                imageNumber = LocalizationManager.translate(imageNumber)
                // position is zero-based. With 5 images, selecting position 2 fills in 3 and 5.
                imageNumber = imageNumber.replace("IMAGE_NUMBER", (position + 1).toString())
                        .replace("TOTAL_IMAGES", totalImages.toString())
                holder.itemView.tvGalleryCount.text = imageNumber
            }
        }
        holder.pageCallback?.let { holder.itemView.vpCarousel.registerOnPageChangeCallback(it) }

        // Both dimensions are truncated to whole pixels.
        val pageMargin = ctx.resources.getDimension(R.dimen.carousel_page_margin).toInt()
        val offset = ctx.resources.getDimension(R.dimen.carousel_partial_width).toInt()

        holder.itemView.vpCarousel.apply {
            adapter = galleryAdapter
            setPageTransformer(MarginPageTransformer(pageMargin))
            // Keeps every page of the gallery attached, so pages are not rebuilt while swiping, at
            // the cost of creating all of them at once.
            offscreenPageLimit = galleryAdapter.itemCount

            // Left and right padding of offset plus margin, with clipping handled by the layout,
            // lets the neighbouring pages show at the edges. The top padding comes from
            // Utils.dpToPx(16).
            setPadding(offset + pageMargin, Utils.dpToPx(16), offset + pageMargin, 0)
        }
    }

    private fun bindButton(holder: LessonButtonViewHolder, button: LessonButton) {
        holder.itemView.bButton.text = button.content
        holder.itemView.bButton.isSelected = true

        holder.itemView.bButton.setOnClickListener {
            val url = button.url
            // A button without a URL still shows its text, but tapping it does nothing.
            if (url != null)
                WebsiteActivity.openWebsite(ctx, url)
        }
    }

    private fun bindOrderedList(holder: LessonOrderedListViewHolder, list: LessonOrderedList) {
        var listString = ""

        // A null content leaves the text empty. ["Mix", "Pour"] gives "1. Mix" and "2. Pour"
        // joined by one newline, with no newline at the end.
        list.content?.forEachIndexed { index, s ->
            val number = index + 1
            listString += "$number. $s"
            if (index < (list.content?.size ?: 0) - 1)
                listString += "\n"
        }

        holder.itemView.tvOrderedList.text = listString
    }

    private fun bindUnorderedList(holder: LessonUnorderedListViewHolder, list: LessonUnorderedList) {
        var listString = ""

        list.content?.forEach {
            // A newline is added before every item except the first, so ["a", "b"] gives "• a" and
            // "• b" on two lines. An item that is an empty string still gets its own bullet.
            if (listString.isNotEmpty())
                listString += "\n"
            listString += "\u2022 $it"
        }

        holder.itemView.tvUnorderedList.text = listString
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        var type = translateSectionType(item.section_type)

        // A gallery with a single image is shown as a plain image
        if (type == VIEW_CAROUSEL) {
            // A gallery with no image list counts as 0 and stays a carousel, as does one with two
            // or more images.
            val count = items[position].getLessonCarousel().images?.size ?: 0
            if (count == 1) {
                type = VIEW_IMAGE
            }
        }

        return type
    }

    /**
     * Matches section_type exactly and is case-sensitive. Any other value, including a differently
     * cased one, returns 0, which creates a text row that is never bound.
     */
    fun translateSectionType(sectionType: String): Int {
        return when (sectionType) {
            "paragraph" -> VIEW_TEXT
            "pull_quote" -> VIEW_QUOTE
            "video" -> VIEW_VIDEO
            "audio" -> VIEW_AUDIO
            "image_collection" -> VIEW_CAROUSEL
            "pdf" -> VIEW_PDF
            "ordered_list" -> VIEW_ORDERED_LIST
            "unordered_list" -> VIEW_UNORDERED_LIST
            "cta_button" -> VIEW_BUTTON
            "header" -> VIEW_HEADER
            else -> 0
        }
    }

    /**
     * The subjects are exposed only as Observables, so only the adapter can emit. Because they are
     * PublishSubjects, events sent before a subscriber attaches are lost to that subscriber.
     */
    fun getPlayClick(): Observable<Pair<String, LessonAudioViewHolder>> {
        return mPlayClick
    }

    fun getScrub(): Observable<Int> {
        return scrubTo
    }

    fun getPlayingHolder(): Observable<LessonAudioViewHolder> {
        return playingHolder
    }

    fun getMediaSectionClick(): Observable<LessonSection> {
        return mediaSectionClick
    }

    class LessonTextViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class LessonQuoteViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class LessonImageViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class LessonAudioViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class LessonVideoViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * pageCallback remembers the callback registered on this row's ViewPager2, so the next bind
     * can unregister it before adding a new one.
     */
    class LessonCarouselViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var pageCallback: ViewPager2.OnPageChangeCallback? = null
    }

    class LessonPDFViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class LessonButtonViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class LessonOrderedListViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class LessonUnorderedListViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class LessonHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
