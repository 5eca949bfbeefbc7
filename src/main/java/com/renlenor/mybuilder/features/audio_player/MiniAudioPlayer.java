/*
 * Drives a mini player bar and links it to AudioService. It binds through a ServiceConnection,
 * calls the service directly, and listens to local broadcasts on the "media_broadcast" action
 * whose same-named extra selects what to do. init binds the views, registers the receiver and
 * styles the scrubber; clear unregisters and stops the service. A play broadcast carrying a title
 * and path starts or restarts the service with a new audio Bundle, while one without them toggles
 * pause and resume. The service's duration, progress and close broadcasts then update the scrubber
 * and subtitle and show or hide the view.
 */
package com.renlenor.mybuilder.features.audio_player;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.IBinder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.ui.widgets.StyledLinearLayout;
import com.renlenor.mybuilder.ui.widgets.UnselectedMarquee;
import com.renlenor.mybuilder.utils.Utils;
import com.squareup.picasso.Picasso;

public class MiniAudioPlayer implements SeekBar.OnSeekBarChangeListener {

    public static final String BROADCAST = "broadcast-key";

    /**
     * These values travel in the "media_broadcast" extra. The receiver also matches the stop and
     * get-duration actions by their literal strings.
     */
    public static final String BROADCAST_AUDIO_ACTION_PLAY = "action-audio-play";
    public static final String BROADCAST_AUDIO_ACTION_RWND = "action-audio-rewind";
    public static final String BROADCAST_AUDIO_ACTION_FFWD = "action-audio-fast-forward";
    public static final String BROADCAST_AUDIO_ACTION_STOP = "action-audio-stop";
    public static final String BROADCAST_AUDIO_ACTION_SCRUB = "action-audio-scrub-player";
    public static final String BROADCAST_GET_AUDIO_DURATION = "action-audio-get-duration";

    private final Context mContext;
    /**
     * Built in startAudio and passed to the service on each connect. It is kept after cleanup, so
     * start() can bind again and replay the same track.
     */
    private Bundle audioContext;

    private View mMainView;
    @BindView(R.id.subtitle_text)
    UnselectedMarquee mTextSubtitle;
    @BindView(R.id.mini_player_container)
    StyledLinearLayout mMiniPlayerContainer;
    @BindView(R.id.play_media)
    ImageView mButtonPlay;
    @BindView(R.id.scrubber)
    SeekBar mScrubCtrl;

    /**
     * True from onServiceConnected until cleanup or disconnect. It guards unbindService, which
     * throws if the connection is not bound.
     */
    private boolean audioBound = false;
    /**
     * Set only by pause() and start(). It tells a user pause apart from a stopped or unbound
     * player.
     */
    private boolean paused = false;

    private Intent playIntent;
    private AudioService audioService;
    /**
     * Holds the last seek bar value so the seek happens once, when tracking stops.
     */
    private int scrub_progress;

    public MiniAudioPlayer(Context context) {
        this.mContext = context;
    }

    /**
     * Views must be bound before setController touches mScrubCtrl, and before broadcasts that
     * write to the views arrive.
     */
    public void init(View mainView) {
        mMainView = mainView;
        ButterKnife.bind(this, mMainView);
        registerLocalBroadcast();
        setController();
    }

    public void clear() {
        unregisterLocalBroadcast();
        cleanupAudioService();
    }

    private void registerLocalBroadcast() {
        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, new IntentFilter("media_broadcast"));
    }

    private void unregisterLocalBroadcast() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
    }

    /**
     * Every connection hands over the current audioContext and calls playAudio. Each bind, from
     * startAudio or start, therefore plays the track from the beginning.
     */
    private ServiceConnection audioConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AudioService.AudioBinder binder = (AudioService.AudioBinder) service;
            audioService = binder.getService();
            audioService.setAudioContext(audioContext);
            audioBound = true;

            audioService.playAudio();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            audioBound = false;
        }
    };

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String broadcastStatus = intent.getStringExtra("media_broadcast");
            int newPosition, duration;

            switch (broadcastStatus) {
                case BROADCAST_AUDIO_ACTION_PLAY: {
                    String audioTitle = intent.getStringExtra("audio_title");
                    String audioPath = intent.getStringExtra("audio_path");

                    // With a title and path: a path differing from the current one clears paused
                    // and restarts. With no earlier context, or a context that is not bound, it
                    // starts. The same path while bound does nothing. Without them, as sent by
                    // onPlayClick, it pauses if playing or resumes if paused. For example, while
                    // track A plays, a play broadcast for track B gives arePathsDifferent true, so
                    // B starts.
                    if (audioTitle != null && audioPath != null) {
                        if (arePathsDifferent(intent)) {
                            paused = false;
                            startAudio(intent);
                        } else if (audioContext == null) {
                            startAudio(intent);
                        } else if (!audioBound) {
                            startAudio(intent);
                        }
                    } else if (!paused && isPlaying()) {
                        pause();
                    } else if (paused) {
                        start();
                    }
                    break;
                }

                case BROADCAST_AUDIO_ACTION_SCRUB:
                    newPosition = intent.getIntExtra("media_progress", 0);
                    seekTo(newPosition);
                    break;

                case BROADCAST_AUDIO_ACTION_RWND:
                    // Rewinds 15 s and clamps at 0, e.g. position 9000 gives -6000, which becomes
                    // 0.
                    newPosition = getCurrentPosition() - 15000;
                    if (newPosition <= 0) newPosition = 0;
                    seekTo(newPosition);
                    break;

                case BROADCAST_AUDIO_ACTION_FFWD:
                    newPosition = getCurrentPosition();
                    duration = getDuration();
                    // Skips 15 s and clamps at the duration, e.g. position 50000 with duration
                    // 60000 gives 65000, which becomes 60000. When neither playing nor paused,
                    // both reads are 0, so the seek goes to 0.
                    newPosition += 15000;
                    if (newPosition > duration) newPosition = duration;
                    seekTo(newPosition);
                    break;

                case "action-audio-stop":
                case "broadcast_close":
                    // The NullPointerException catch covers a receiver that runs before init has
                    // set mMainView.
                    try {
                        cleanupAudioService();
                        mMainView.setVisibility(View.GONE);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    break;

                case "action-audio-get-duration":
                    if (audioService != null) {
                        audioService.sendAudioDuration(getDuration());
                    }
                    break;

                case "broadcast_duration":
                    try {
                        // The seek bar's max is the track length in milliseconds, matching the
                        // millisecond progress values. The listener is attached only once a
                        // duration is known.
                        mScrubCtrl.setMax(intent.getIntExtra("media_duration", 0));
                        mScrubCtrl.setOnSeekBarChangeListener(MiniAudioPlayer.this);

                        String audioTitle = audioContext.getString("audio_title");
                        String pubDate = audioContext.getString("pub_date");
                        String author = audioContext.getString("author");

                        // Uses the same format as the service's notification text, including the
                        // double space when a part is missing.
                        String notificationDetail = audioTitle + " " + ((pubDate == null) ? "" : pubDate) + " " + ((author == null) ? "" : author);

                        mTextSubtitle.setText(notificationDetail);
                    } catch (NullPointerException e) {
                        Log.e("NPE", "No scrub scrubber");
                    }
                    break;

                case "broadcast_progress":
                    try {
                        // Each progress tick makes the bar visible again, which undoes a hide only
                        // while the service keeps broadcasting.
                        mMainView.setVisibility(View.VISIBLE);
                        mScrubCtrl.setProgress(intent.getIntExtra("media_progress", 0));
                        updateController();
                    } catch (NullPointerException e) {
                        Log.e("NPE", "No scrub scrubber");
                    }
                    break;
            }
        }
    };

    @OnClick(R.id.btnClose)
    void hideController() {
        // Stops and unbinds the service. The view is then hidden by the close broadcast the
        // service sends when it unbinds or is destroyed.
        cleanupAudioService();
    }

    @OnClick(R.id.play_media)
    public void onPlayClick() {
        Intent broadcastIntentAudio = new Intent("media_broadcast");
        // Carries no title or path, so the receiver treats it as a pause or resume toggle.
        broadcastIntentAudio.putExtra("media_broadcast", BROADCAST_AUDIO_ACTION_PLAY);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(broadcastIntentAudio);
    }

    @OnClick(R.id.mini_player_wrapper)
    public void onMainViewClick(View view) {
        startPodcastActivity();
    }

    private void startAudio(Intent intent) {
        // Tearing down first leaves at most one binding and one service start active.
        cleanupAudioService();

        // push play command
        audioContext = new Bundle();
        audioContext.putString("audio_title", intent.getStringExtra("audio_title"));
        audioContext.putString("audio_path", intent.getStringExtra("audio_path"));
        audioContext.putString("image_path", intent.getStringExtra("image_path"));
        audioContext.putString("pub_date", intent.getStringExtra("pub_date"));
        audioContext.putString("author", intent.getStringExtra("author"));

        try {
            playIntent = new Intent(mContext, com.renlenor.mybuilder.features.audio_player.AudioService.class);
            // Binding gives direct method access. Starting it as well keeps it running as a
            // started service. Any failure rolls both back.
            mContext.bindService(playIntent, audioConnection, Context.BIND_AUTO_CREATE);
            mContext.startService(playIntent);
        } catch (Exception e) {
            e.printStackTrace();
            cleanupAudioService();
        }
    }

    private void cleanupAudioService() {
        // Order matters: the service is stopped, its notification is cancelled, and the reference
        // is dropped before unbinding.
        if (playIntent != null) {
            mContext.stopService(playIntent);
            playIntent = null;
        }

        if (audioService != null) {
            audioService.stopNotification();
            audioService = null;
        }

        if (audioBound) {
            audioBound = false;
            mContext.unbindService(audioConnection);
        }
    }

    /**
     * Resumes the bound service when one is held. Otherwise it binds again with the saved context,
     * which restarts the track from the beginning through onServiceConnected.
     */
    public void start() {
        if (audioService != null) {
            audioService.go();
        } else if (audioContext != null) {
            playIntent = new Intent(mContext, com.renlenor.mybuilder.features.audio_player.AudioService.class);
            mContext.bindService(playIntent, audioConnection, Context.BIND_AUTO_CREATE);
            mContext.startService(playIntent);
        }
        paused = false;
        updateController();
    }

    private void pause() {
        paused = true;
        // Reached only from the receiver after isPlaying() is true, and that check requires
        // audioService to be non-null.
        audioService.pausePlayer();
    }

    private int getDuration() {
        // Reads from the service only while it is playing or user-paused; in any other state the
        // value is 0.
        if (audioService != null && audioBound && (audioService.isPlaying() || paused)) {
            return audioService.getDuration();
        }
        return 0;
    }

    private int getCurrentPosition() {
        if (audioService != null && audioBound && (audioService.isPlaying() || paused)) {
            return audioService.getPosition();
        }
        return 0;
    }

    private void seekTo(int position) {
        if (audioService != null) {
            audioService.seek(position);
        }
    }

    private boolean isPlaying() {
        return audioService != null && audioBound && audioService.isPlaying();
    }

    private boolean arePathsDifferent(Intent intent) {
        String oldPath = null;
        if (audioContext != null) {
            oldPath = audioContext.getString("audio_path");
        }

        String newPath = intent.getStringExtra("audio_path");

        // False when there is no earlier context or no earlier path. An earlier path with a null
        // new path counts as different.
        return audioContext != null && oldPath != null && !oldPath.equals(newPath);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setController() {
        mScrubCtrl.setPadding(0, 0, 0, 0);
        // The thumb is hidden and all touches are consumed, so the bar only shows progress and
        // cannot be dragged.
        mScrubCtrl.getThumb().setVisible(false, false);

        // Set color of mScrubCtrl to match accent color
        mScrubCtrl.getProgressDrawable().setColorFilter(
                Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP
        );

        // disable thumb dragging
        mScrubCtrl.setOnTouchListener((v, event) -> true);
    }

    private void startPodcastActivity() {
        Intent podcastIntent = new Intent(mContext, PodcastActivity.class);
        podcastIntent.putExtra("audio_title", audioContext.getString("audio_title"));
        podcastIntent.putExtra("audio_path", audioContext.getString("audio_path"));
        podcastIntent.putExtra("image_path", audioContext.getString("image_path"));
        podcastIntent.putExtra("pub_date", audioContext.getString("pub_date"));
        podcastIntent.putExtra("author", audioContext.getString("author"));
        mContext.startActivity(podcastIntent);
    }

    private void updateController() {
        // Does nothing before any audio has been started.
        if (audioContext == null) return;

        String imageUrl = audioContext.getString("image_path");
        // Only a valid URL is handed to Picasso; otherwise the play button keeps its current
        // image.
        if (Utils.isValidUrl(imageUrl)) {
            Picasso.get().load(imageUrl).into(mButtonPlay);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Records every change, whether from the user or from setProgress in the progress
        // broadcast.
        scrub_progress = i;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekTo(scrub_progress);
    }

    public void setMediaScreen(boolean isMediaScreen) {
        // The media screen and the other screens use different theme background and text colours
        // for the bar.
        mMiniPlayerContainer.setBackgroundColor(ThemeManager.getBackgroundColor(isMediaScreen));
        mTextSubtitle.setTextColor(ThemeManager.getTextColor(isMediaScreen));
    }
}
