/*
 * Holds a VideoView, the TimeLineView strip and two SeekBars made in code, all measured in
 * milliseconds of the video. initVideoByURI reads the duration, sets both bars' range to it and
 * loads the player and the strip. The shared listener then keeps the start and end ordered, and
 * callers read the range through the two getters.
 */
package com.renlenor.mybuilder.features.add_video.widget;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.renlenor.mybuilder.R;

import butterknife.ButterKnife;

/**
 * Plays the video and lets the user choose the part to keep: one bar sets where it starts, one where it ends
 * (in milliseconds, the end never before the start).
 */
public class VideoTrimmerView extends LinearLayout {

    /**
     * These are set by ButterKnife.bind in the constructor, and they must exist before the bars
     * are added to mSeekBarLayout.
     */
    TimeLineView mTimeLineView;
    ImageView mRedProgressIcon;
    LinearLayout mSeekBarLayout;
    VideoView mVideoView;
    RelativeLayout rlVideoContainer;
    ImageView ivPlayPauseButton;

    private SeekBar mStartBar;
    private SeekBar mEndBar;
    /**
     * These hold the chosen start and end in ms. A bar's own thumb can pass the other bar's, but
     * these stored values are clamped so that start ≤ end.
     */
    private long mLeftProgressPos;
    private long mRightProgressPos;

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_video_trimmer, this, true);
        ButterKnife.bind(this);
        mStartBar = new SeekBar(context);
        mEndBar = new SeekBar(context);
        mSeekBarLayout.addView(mStartBar);
        mSeekBarLayout.addView(mEndBar);
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar == mStartBar) {
                    // Example: with the end at 5000, dragging the start bar to 7000 stores 5000
                    // and shows the frame at 5000.
                    mLeftProgressPos = Math.min(progress, mRightProgressPos);
                    mVideoView.seekTo((int) mLeftProgressPos);
                } else {
                    // Only the start bar seeks the player, so moving the end bar leaves the
                    // picture where it was.
                    mRightProgressPos = Math.max(progress, mLeftProgressPos);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                onVideoPause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        mStartBar.setOnSeekBarChangeListener(listener);
        mEndBar.setOnSeekBarChangeListener(listener);
    }

    public void initVideoByURI(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String duration;
        // Failing to open the uri or read its metadata propagates to the caller; the finally only
        // ensures the retriever is released.
        try {
            retriever.setDataSource(getContext(), uri);
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        int durationMs = duration == null ? 0 : Integer.parseInt(duration);
        mLeftProgressPos = 0;
        // The end is assigned directly because setProgress only calls the listener on a change.
        // When it does call it, the listener keeps max(durationMs, 0), which is durationMs.
        mRightProgressPos = durationMs;
        mStartBar.setMax(durationMs);
        mEndBar.setMax(durationMs);
        mEndBar.setProgress(durationMs);
        mVideoView.setVideoURI(uri);
        mTimeLineView.setVideo(uri);
    }

    public Long getLeftProgressPos() {
        return mLeftProgressPos;
    }

    public Long getRightProgressPos() {
        return mRightProgressPos;
    }

    public void onVideoPause() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
        ivPlayPauseButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
    }

    /**
     * Toggles playback: a playing video is paused through onVideoPause; otherwise playback starts
     * from the current position and the pause icon is shown.
     */
    void onVideoClick() {
        if (mVideoView.isPlaying()) {
            onVideoPause();
        } else {
            mVideoView.start();
            ivPlayPauseButton.setImageResource(R.drawable.ic_pause_black_24dp);
        }
    }
}
