/*
 * Connects a VideoTrimmerView's fields to child views found under a source view, and sends clicks
 * on the play-or-pause view to the trimmer's onVideoClick, following Butter Knife's Unbinder
 * contract. The constructor fills the fields and registers the listener. A later unbind clears
 * them, and only one unbind is allowed.
 */
package com.renlenor.mybuilder.features.add_video.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.teamneolife.R;

public class VideoTrimmerView_ViewBinding implements Unbinder {
  private VideoTrimmerView target;

  /**
   * Held so unbind can detach the click listener set on it.
   */
  private View playOrPauseView;

  public VideoTrimmerView_ViewBinding(VideoTrimmerView target) {
    // The trimmer view itself serves as the root for every id lookup.
    this(target, target);
  }

  public VideoTrimmerView_ViewBinding(final VideoTrimmerView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTimeLineView = Utils.findRequiredViewAsType(source, R.id.timelineView, "field 'mTimeLineView'", TimeLineView.class);
    target.mRedProgressIcon = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.positionIcon, "field 'mRedProgressIcon'", ImageView.class);
    target.mSeekBarLayout = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.seekBarLayout, "field 'mSeekBarLayout'", LinearLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.video_loader, "field 'mVideoView'", VideoView.class);
    target.rlVideoContainer = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.rlVideoContainer, "field 'rlVideoContainer'", RelativeLayout.class);
    target.ivPlayPauseButton = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.ivPlayPauseButton, "field 'ivPlayPauseButton'", ImageView.class);
    view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.vPlayOrPause, "method 'onVideoClick'");
    playOrPauseView = view;
    // The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVideoClick();
      }
    });
  }

  @Override
  public void unbind() {
    VideoTrimmerView target = this.target;
    // Because target is nulled right after this check, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeLineView = null;
    target.mRedProgressIcon = null;
    target.mSeekBarLayout = null;
    target.mVideoView = null;
    target.rlVideoContainer = null;
    target.ivPlayPauseButton = null;

    // The anonymous listener holds target, so removing it stops calls into the unbound trimmer.
    playOrPauseView.setOnClickListener(null);
    playOrPauseView = null;
  }
}
