/*
 * Wires the views of a PodcastActivity layout into the activity's fields and click handlers, and
 * undoes that wiring on unbind. The two-argument constructor looks up each required view by id
 * under a root view, casts it to the field's type and assigns it to the activity. For four
 * clickable views it also keeps a reference and attaches a debounced listener that forwards to the
 * matching activity method. unbind clears the activity fields and detaches those listeners, and it
 * works only once per binding because a second call throws.
 */
package com.renlenor.mybuilder.features.audio_player;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;

public class PodcastActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which also marks the binding as
     * cleared.
     */
    private PodcastActivity target;

    /**
     * These views are kept only so unbind can remove the click listeners attached in the
     * constructor.
     */
    private View viewAudioTopInformation;
    private View viewPlayMedia;
    private View viewRewindMedia;
    private View viewForwardMedia;

    @UiThread
    public PodcastActivity_ViewBinding(PodcastActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window; the layout must already be set or the required lookups find nothing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PodcastActivity_ViewBinding(final PodcastActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the quoted field when the id is
        // absent, so a layout missing any of these views stops construction.
        target.mainImageViewer = Utils.findRequiredViewAsType(source, R.id.asset_image, "field 'mainImageViewer'", ImageView.class);
        target.mSeekbarStart = Utils.findRequiredViewAsType(source, R.id.seekbar_start, "field 'mSeekbarStart'", TextView.class);
        target.mSeekbarFinish = Utils.findRequiredViewAsType(source, R.id.seekbar_finish, "field 'mSeekbarFinish'", TextView.class);
        target.mainImageMiniViewer = Utils.findRequiredViewAsType(source, R.id.image_mini, "field 'mainImageMiniViewer'", ImageView.class);
        target.tvAudioTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tvAudioTitle'", TextView.class);
        target.tvAudioSubTitle = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'tvAudioSubTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, com.renlenor.teamneolife.R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
        target.tvMusicSpeed = Utils.findRequiredViewAsType(source, R.id.music_speed, "field 'tvMusicSpeed'", TextView.class);
        // The play button is both a field and a click target, so it is found once, cast for the
        // field and kept for later listener removal.
        view = Utils.findRequiredView(source, R.id.play_media, "field 'ivPlayButton' and method 'onPlayMediaClick'");
        target.ivPlayButton = Utils.castView(view, R.id.play_media, "field 'ivPlayButton'", ImageView.class);
        viewPlayMedia = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a burst of
        // taps reaches onPlayMediaClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPlayMediaClick(clicked);
            }
        });
        target.sbScrubControl = Utils.findRequiredViewAsType(source, R.id.scrub_ctrl, "field 'sbScrubControl'", SeekBar.class);
        // This view and the two below bind only a click method and fill no activity field.
        view = Utils.findRequiredView(source, R.id.audio_top_information, "method 'onAudioTopInformationClick'");
        viewAudioTopInformation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAudioTopInformationClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rwnd_media, "method 'onRewindMediaClick'");
        viewRewindMedia = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRewindMediaClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ffwd_media, "method 'onForwardMediaClick'");
        viewForwardMedia = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onForwardMediaClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PodcastActivity target = this.target;
        // The null target doubles as the already-unbound flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainImageViewer = null;
        target.mSeekbarStart = null;
        target.mSeekbarFinish = null;
        target.mainImageMiniViewer = null;
        target.tvAudioTitle = null;
        target.tvAudioSubTitle = null;
        target.mToolbar = null;
        target.tvMusicSpeed = null;
        target.ivPlayButton = null;
        target.sbScrubControl = null;

        // Clearing each listener drops the anonymous classes' captured reference to the activity.
        viewPlayMedia.setOnClickListener(null);
        viewPlayMedia = null;
        viewAudioTopInformation.setOnClickListener(null);
        viewAudioTopInformation = null;
        viewRewindMedia.setOnClickListener(null);
        viewRewindMedia = null;
        viewForwardMedia.setOnClickListener(null);
        viewForwardMedia = null;
    }
}
