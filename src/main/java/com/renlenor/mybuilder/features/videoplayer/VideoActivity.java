/*
 * Full-screen video player. It reads the addresses from an Asset, a LaunchStep or two plain
 * strings in the intent, hands them to Video with the saved position, and keeps the screen on.
 * Controls and system bars follow each other: hiding the controls hides the bars and the back
 * button, and the bars returning shows the controls again. On back it logs viewing analytics for
 * an asset and releases the player.
 */
package com.renlenor.mybuilder.features.videoplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devbrackets.android.exomedia.listener.VideoControlsVisibilityListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.AnalyticsManager;
import com.renlenor.mybuilder.data.remote.Asset;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStep;
import com.renlenor.mybuilder.utils.Utils;

public class VideoActivity extends BaseActivity {

    /**
     * Bundle key for the playback position, which is kept across recreation.
     */
    public static final String PROGRESS = "progress";
    /**
     * Request code for the LaunchStep entry; the activity also sets it as its result code.
     */
    public static final int REQUEST_CODE = 14;
    private static final String STREAM_URL = "stream_url";
    private static final String VIDEO_URL = "video_url";

    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.button_back)
    ImageView ivBack;

    private Asset mAsset;

    public static void openStream(Context context, String streamingUrl, String url) {
        context.startActivity(new Intent(context, VideoActivity.class).putExtra(STREAM_URL, streamingUrl).putExtra(VIDEO_URL, url));
    }

    /**
     * Only the stream address is passed, so the plain video address is null and Video has no
     * fallback to try.
     */
    public static void openStream(Fragment fragment, LaunchStep launchStep) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), VideoActivity.class).putExtra("launch_step_extra", launchStep).putExtra(STREAM_URL, launchStep.getActionData()), REQUEST_CODE);
    }

    public static void openStream(Context context, Asset asset) {
        context.startActivity(new Intent(context, VideoActivity.class).putExtra("asset", asset));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_videoviewer);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);

        initUiFlags();

        if (videoView.getVideoControls() != null) {
            videoView.getVideoControls().setVisibilityListener(new ControlsVisibilityListener());
        }

        final String videoUrl, streamingUrl;
        if (getIntent().hasExtra("asset")) {
            // For an asset the streaming URL is the fallback and a downloaded copy, when present,
            // is tried first; for example, a downloaded asset plays its local path and on error
            // switches to the streaming URL.
            mAsset = getIntent().getParcelableExtra("asset");
            videoUrl = mAsset.getStreamingUrl();
            streamingUrl = mAsset.isDownloaded() ? mAsset.getDownloadedPath() : mAsset.getStreamingUrl();
        } else {
            videoUrl = getIntent().getStringExtra(VIDEO_URL);
            streamingUrl = getIntent().getStringExtra(STREAM_URL);
        }
        // A fresh start begins at zero; after recreation playback resumes from the position stored
        // in onSaveInstanceState.
        long progress = savedInstanceState != null ? savedInstanceState.getLong(PROGRESS, 0) : 0;

        new Video(streamingUrl, videoUrl).stream(this, videoView, progress);

        ivBack.setOnClickListener(v -> onBackPressed());

        Utils.paintStatusBar(getWindow());

        // Hands the launching intent, with its launch step extra, back to a caller that used
        // startActivityForResult, with REQUEST_CODE as the result code.
        setResult(REQUEST_CODE, getIntent());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(PROGRESS, videoView.getCurrentPosition());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only asset playback is logged, with duration and position as strings, read before the
        // player is released below.
        if (mAsset != null) {
            AnalyticsManager.INSTANCE.logVideo(mAsset.getId(), mAsset.getTitle(), String.valueOf(videoView.getDuration()), String.valueOf(videoView.getCurrentPosition()));
        }
        videoView.stopPlayback();
        videoView.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    private void initUiFlags() {
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            // Starts in the stable layout: content lies behind the bars but the bars stay visible.
            decorView.setSystemUiVisibility(getStableUiFlags());
            decorView.setOnSystemUiVisibilityChangeListener(fullScreenListener);
        }
    }

    private void setUiFlags(boolean fullscreen) {
        View decorView = getWindow().getDecorView();
        if (decorView != null) {
            decorView.setSystemUiVisibility(fullscreen ? getFullscreenUiFlags() : getStableUiFlags());
        }
    }

    private void goFullscreen() {
        setUiFlags(true);
    }

    private void exitFullscreen() {
        setUiFlags(false);
    }

    /**
     * Adds hiding of the navigation and status bars, plus low profile, to the stable layout flags.
     */
    private int getFullscreenUiFlags() {
        return View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                View.SYSTEM_UI_FLAG_LOW_PROFILE;
    }

    private int getStableUiFlags() {
        return View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    }

    private FullScreenListener fullScreenListener = new FullScreenListener();

    private class FullScreenListener implements View.OnSystemUiVisibilityChangeListener {

        /**
         * Flags the system last reported; zero means none were set.
         */
        private int lastVisibility = 0;

        @Override
        public void onSystemUiVisibilityChange(int visibility) {
            lastVisibility = visibility;
            // When the status bar returns, the controls are shown, which in turn leaves
            // fullscreen.
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                videoView.showControls();
            }
        }
    }

    private class ControlsVisibilityListener implements VideoControlsVisibilityListener {

        @Override
        public void onControlsShown() {
            // Leaving fullscreen is skipped when the last reported flags are zero.
            if (fullScreenListener.lastVisibility != 0) exitFullscreen();
            ivBack.setVisibility(View.VISIBLE);
        }

        @Override
        public void onControlsHidden() {
            goFullscreen();
            ivBack.setVisibility(View.GONE);
        }

    }

}
