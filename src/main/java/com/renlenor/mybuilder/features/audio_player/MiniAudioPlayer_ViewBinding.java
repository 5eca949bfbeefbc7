/*
 * Binds a MiniAudioPlayer's views from a source view hierarchy into its fields and routes clicks
 * on three views to its handler methods. The constructor looks up each view by id, casting it
 * where a field is set, and keeps each clicked view so unbind can detach its listener later.
 * Unbind clears the fields and listeners and may run only once per binding.
 */
package com.renlenor.mybuilder.features.audio_player;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.ui.widgets.StyledLinearLayout;
import com.renlenor.mybuilder.ui.widgets.UnselectedMarquee;

public class MiniAudioPlayer_ViewBinding implements Unbinder {
  private MiniAudioPlayer target;

  /**
   * Kept only so unbind can remove the play button's click listener; the next two fields do the
   * same for their views.
   */
  private View view2131297203;

  private View view2131297009;

  private View view2131297451;

  @UiThread
  public MiniAudioPlayer_ViewBinding(MiniAudioPlayer target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks this id; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.play_media, "field 'mButtonPlay' and method 'onPlayClick'");
    target.mButtonPlay = Utils.castView(view, R.id.play_media, "field 'mButtonPlay'", ImageView.class);
    view2131297203 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick();
      }
    });
    target.mScrubCtrl = Utils.findRequiredViewAsType(source, R.id.scrubber, "field 'mScrubCtrl'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.mini_player_container, "field 'mMiniPlayerContainer' and method 'onMainViewClick'");
    target.mMiniPlayerContainer = Utils.castView(view, R.id.mini_player_container, "field 'mMiniPlayerContainer'", StyledLinearLayout.class);
    view2131297009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainViewClick(p0);
      }
    });
    target.mTextSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'mTextSubtitle'", UnselectedMarquee.class);
    // Only a click handler is wired for this view; no field on target receives it.
    view = Utils.findRequiredView(source, R.id.stop_media, "method 'hideController'");
    view2131297451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideController();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniAudioPlayer target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonPlay = null;
    target.mScrubCtrl = null;
    target.mMiniPlayerContainer = null;
    target.mTextSubtitle = null;

    // Removing the listeners drops their captured reference to target.
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
    view2131297009.setOnClickListener(null);
    view2131297009 = null;
    view2131297451.setOnClickListener(null);
    view2131297451 = null;
  }
}
