/*
 * Shows a full-screen podcast player and controls playback in one of two places: locally, by
 * sending command broadcasts through LocalBroadcastManager with the AUDIO_BROADCAST action, or
 * remotely, through a Google Cast session. onCreate reads the episode details from the launching
 * intent, registers the receiver for duration and progress updates, and sends a play broadcast for
 * the episode straight away. onResume decides the playback location from whether the current cast
 * session is connected, and the play, skip and scrub handlers branch on that location. When a cast
 * session connects, the session listener hands the episode to the receiver at the last seek bar
 * position; when the session ends or fails, playback falls back to local and paused. The speed
 * button binds AudioService on demand and replays the tap once the binding arrives.
 */
package com.renlenor.mybuilder.features.audio_player;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.core.view.ActionProvider;
import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.utils.LocalizationUtils;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Acts as its own seek bar listener, but only attaches itself once a duration broadcast has set
 * the bar's maximum.
 */
public class PodcastActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Enums
     */
    public enum PlaybackState {
        PLAYING, PAUSED
    }

    /**
     * Decides where every control action goes: LOCAL sends a broadcast command, REMOTE calls the
     * cast RemoteMediaClient. It is set in onResume and by the cast session callbacks.
     */
    public enum PlaybackLocation {
        LOCAL, REMOTE
    }

    /**
     * Public constants
     */
    public static final String AUDIO_FILE_PATH = "audio_path";
    public static final String AUDIO_IMAGE_PATH = "image_path";
    public static final String AUDIO_FILE_NAME = "audio_title";
    public static final String AUDIO_PUB_DATE = "pub_date";
    /**
     * Serves both as the intent action of every broadcast on this channel and as the extra key
     * that names the command, such as "action-audio-play".
     */
    public static final String AUDIO_BROADCAST = "media_broadcast";
    public static final String AUDIO_PROGRESS = "media_progress";
    public static final String AUDIO_DURATION = "media_duration";
    public static final String AUDIO_ANCHOR_ID = "media_anchor";
    public static final String AUDIO_AUTHOR = "author";
    public static final String AUDIO_ID = "audio_id";
    /**
     * Other constants
     */
    private static final String TAG = PodcastActivity.class.getSimpleName();
    /**
     * These values arrive in the AUDIO_BROADCAST extra of incoming broadcasts; the receiver below
     * acts only on the progress and duration values.
     */
    public static final String BROADCAST_AUDIO_PROGRESS = "broadcast_progress";
    public static final String BROADCAST_AUDIO_DURATION = "broadcast_duration";
    public static final String BROADCAST_AUDIO_CLOSE = "broadcast_close";
    // Member variables
    private boolean playing = false;
    private String audioId;
    private String audioFile;
    private String audioAuthor;
    private String audioTitle;
    private String audioPubDate;
    private String audioImage;
    /**
     * Comes from the launching intent, or 0 if it is absent. It is compared directly with cast
     * stream positions, which are in milliseconds, and it caps remote fast-forward.
     */
    private int audioDuration;
    /**
     * Holds the last seek bar value, from either a user drag or a progress update, so it doubles
     * as the start position when playback moves to a cast device.
     */
    private int scrub_progress = 0;
    private PlaybackState mPlaybackState;
    private PlaybackLocation mLocation;
    private MenuItem mediaRouteMenuItem;
    private CastStateListener mCastStateListener;
    private CastSession mCastSession;
    private CastContext mCastContext;
    private IntroductoryOverlay mIntroductoryOverlay;
    private SessionManagerListener<CastSession> mSessionManagerListener;
    private boolean mIsBound;
    private AudioService mAudioService;
    /**
     * Records a speed tap made before AudioService was bound, so that onServiceConnected can
     * replay it.
     */
    private boolean mSpeedTapPending;

    /**
     * Broadcast receivers
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Every broadcast with this action reaches this switch, including the commands this
            // activity sends itself; their command strings match no case and are ignored.
            switch (intent.getStringExtra(AUDIO_BROADCAST)) {

                case BROADCAST_AUDIO_DURATION:
                    // For example, a duration of 90000 sets the bar maximum to 90000 and formats
                    // the finish label from the same value. The listener is attached here, so
                    // drags are only reported once the range is known.
                    int duration = intent.getIntExtra(AUDIO_DURATION, 0);
                    sbScrubControl.setMax(duration);
                    mSeekbarFinish.setText(LocalizationUtils.getFormattedTimeMinutesSeconds(duration));
                    sbScrubControl.setOnSeekBarChangeListener(PodcastActivity.this);
                    break;

                case BROADCAST_AUDIO_PROGRESS:

                    // Any progress update counts as proof of playback, so the icon switches to
                    // pause even if playback was started outside this screen.
                    mPlaybackState = PlaybackState.PLAYING;
                    playing = true;

                    int currentTime = intent.getIntExtra(AUDIO_PROGRESS, 0);

                    mSeekbarStart.setText(LocalizationUtils.getFormattedTimeMinutesSeconds(currentTime));
                    updateIconPlaying();

                    // setProgress also calls onProgressChanged, which keeps scrub_progress in step
                    // with the player.
                    sbScrubControl.setProgress(currentTime);
                    break;

            }
        }
    };
    /**
     * ServiceConnection for AudioService
     */
    private ServiceConnection audioConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            // The cast works because the binder is the service's own AudioBinder, returned within
            // the same process.
            AudioService.AudioBinder b = (AudioService.AudioBinder) binder;
            mAudioService = b.getService();
            // Completes the speed change that was requested before the service was available.
            if (mSpeedTapPending) {
                mSpeedTapPending = false;
                tvMusicSpeed.performClick();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mAudioService = null;
        }
    };

    /**
     * Views
     */
    @BindView(R.id.seekbar_start)
    TextView mSeekbarStart;

    @BindView(R.id.seekbar_finish)
    TextView mSeekbarFinish;

    @BindView(R.id.main_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.music_speed)
    TextView tvMusicSpeed;

    @BindView(R.id.asset_image)
    ImageView mainImageViewer;

    @BindView(R.id.image_mini)
    ImageView mainImageMiniViewer;

    @BindView(R.id.scrub_ctrl)
    SeekBar sbScrubControl;

    @BindView(R.id.play_media)
    ImageView ivPlayButton;

    @BindView(R.id.title_text)
    TextView tvAudioTitle;

    @BindView(R.id.subtitle_text)
    TextView tvAudioSubTitle;

    /**
     * Default android functions
     */
    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.fragment_audioplayer);
        // Views are bound here, so every method below that touches a view must run after this
        // line.
        ButterKnife.bind(this);

        initToolbar();
        updateIconPlaying();
        // The receiver is registered before requestImage sends the play broadcast, so that early
        // duration and progress replies are not lost.
        registerLocalBroadcast();
        initMusicSpeedRate();

        // Get the feed details from the calling activity
        audioFile = getIntent().getStringExtra(AUDIO_FILE_PATH);
        audioImage = getIntent().getStringExtra(AUDIO_IMAGE_PATH);
        audioTitle = getIntent().getStringExtra(AUDIO_FILE_NAME);
        audioPubDate = getIntent().getStringExtra(AUDIO_PUB_DATE);
        audioAuthor = getIntent().getStringExtra(AUDIO_AUTHOR);
        audioId = getIntent().getStringExtra(AUDIO_ID);
        audioDuration = getIntent().getIntExtra(AUDIO_DURATION, 0);

        mSeekbarStart.setText(LocalizationUtils.getFormattedTimeMinutesSeconds(0));
        // The finish label shows the duration from the intent until the player reports the real
        // one.
        mSeekbarFinish.setText(LocalizationUtils.getFormattedTimeMinutesSeconds(audioDuration));

        initAudioTitle();
        // Besides loading the artwork, this sends the play broadcast that starts local playback.
        requestImage();

        // Cast functions
        initCasting();
        setupCastListener();
        // Picks up a session that is already connected, so that onResume can choose REMOTE
        // straight away.
        mCastSession = mCastContext.getSessionManager().getCurrentCastSession();
    }

    @OnClick(R.id.audio_top_information)
    public void onAudioTopInformationClick(View view) {

        onBackPressed();
        // Uses no enter animation and slides this screen out towards the bottom.
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    @OnClick(R.id.button_rewind)
    public void onRewindMediaClick(View view) {

        switch (mLocation) {
            case LOCAL:
                Intent broadcast = new Intent(PodcastActivity.AUDIO_BROADCAST);
                broadcast.putExtra(PodcastActivity.AUDIO_BROADCAST, "action-audio-rewind");
                LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
                break;
            case REMOTE:
                // Rewinds 15 seconds and clamps at the start. For example, a position of 9000
                // gives -6000, which becomes 0.
                int newPosition = (int) mCastSession.getRemoteMediaClient().getApproximateStreamPosition() - 15000;
                newPosition = (newPosition < 0) ? 0 : newPosition;
                mCastSession.getRemoteMediaClient().seek(newPosition);
                break;
        }
    }

    @OnClick(R.id.button_forward)
    public void onForwardMediaClick(View view) {

        switch (mLocation) {

            case LOCAL:
                // For local playback the skip distance is decided by whoever handles the
                // broadcast, not here.
                Intent broadcast = new Intent(PodcastActivity.AUDIO_BROADCAST);
                broadcast.putExtra(PodcastActivity.AUDIO_BROADCAST, "action-audio-fast-forward");
                LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
                break;
            case REMOTE:
                int newPosition = (int) mCastSession.getRemoteMediaClient().getApproximateStreamPosition() + 15000;
                // Clamps at the duration. For example, a position of 595000 with a duration of
                // 600000 gives 610000, which becomes 600000.
                newPosition = (newPosition > audioDuration) ? audioDuration : newPosition;
                mCastSession.getRemoteMediaClient().seek(newPosition);
                break;
        }
    }

    @OnClick(R.id.play_media)
    public void onPlayMediaClick(View view) {

        switch (mLocation) {
            case LOCAL:
                if (playing) {
                    Intent broadcast = new Intent(PodcastActivity.AUDIO_BROADCAST);
                    broadcast.putExtra(PodcastActivity.AUDIO_BROADCAST, "action-audio-stop");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
                } else {
                    // Resumes by resending the whole episode description, passing no image path.
                    sendPlayBroadcast(null);
                }
                break;
            case REMOTE:
                if (playing) {
                    mCastSession.getRemoteMediaClient().pause();
                } else {
                    mCastSession.getRemoteMediaClient().play();
                }
                break;
        }
        // Flips the flag immediately, whatever the location; the next progress broadcast sets it
        // back to true if playback is still running.
        playing = !playing;
        updateIconPlaying();
    }

    private void initAudioTitle() {

        // The author becomes the title only when it is non-empty; otherwise the title view is
        // hidden.
        if (audioAuthor != null && !audioAuthor.isEmpty()) {
            tvAudioTitle.setText(audioAuthor);
        } else {
            tvAudioTitle.setVisibility(View.GONE);
        }
        tvAudioSubTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        // A null date or author becomes empty text. For example, title "Ep 5", no date and author
        // "Show" give "Ep 5  Show", with two spaces.
        String subTitle = audioTitle + " " + (audioPubDate == null ? "" : audioPubDate) + " " + (audioAuthor == null ? "" : audioAuthor);
        tvAudioSubTitle.setText(subTitle);
        // The view must be selected for the marquee ellipsize to scroll.
        tvAudioSubTitle.setSelected(true);
        tvAudioSubTitle.setSingleLine(true);
    }

    private void initCasting() {
        // Show the cast introduction once devices become available
        mCastStateListener = i -> {
            if (i != CastState.NO_DEVICES_AVAILABLE) {
                showIntroductoryOverlay();
            }
        };
        mCastContext = CastContext.getSharedInstance(this);
    }

    private void initToolbar() {

        mToolbar.setTitle(LocalizationManager.translate(getString(R.string.audio)));
        mToolbar.setTitleTextColor(Color.parseColor(ThemeManager.CATEGORY_TEXT()));
        setSupportActionBar(mToolbar);
        // The tint is applied only when the toolbar has a navigation icon.
        if (mToolbar.getNavigationIcon() != null)
            mToolbar.getNavigationIcon().setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_podcast, menu);

        MenuItem mediaRouteMenuItem = menu.findItem(R.id.media_route_menu_item);
        ActionProvider mediaRouteActionProvider = MenuItemCompat.getActionProvider(mediaRouteMenuItem);

        // The field is set only when the item hosts a media route provider;
        // showIntroductoryOverlay does nothing while it is null.
        if (mediaRouteActionProvider instanceof MediaRouteActionProvider) {
            this.mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu,
                    R.id.media_route_menu_item);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            overridePendingTransition(0, R.anim.slide_out_bottom);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initMusicSpeedRate() {
        // The speed control appears only on API 23 and above and is hidden on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvMusicSpeed.setTextColor(Color.parseColor(ThemeManager.ACCENT_COLOR()));

            tvMusicSpeed.setOnClickListener((view) -> {
                // Calls after the first return at once, because doBindService checks mIsBound.
                doBindService();
                if (mAudioService == null) {
                    mSpeedTapPending = true;
                    return;
                }

                // Cycles the rate through 1x, 1.25x, 1.5x, 2x and back to 1x, keyed on the label
                // text; any other label text leaves the rate unchanged.
                switch (tvMusicSpeed.getText().toString()) {
                    case "1x":
                        mAudioService.setRate(1.25f);
                        tvMusicSpeed.setText("1.25x");
                        break;
                    case "1.25x":
                        mAudioService.setRate(1.5f);
                        tvMusicSpeed.setText("1.5x");
                        break;
                    case "1.5x":
                        mAudioService.setRate(2f);
                        tvMusicSpeed.setText("2x");
                        break;
                    case "2x":
                        mAudioService.setRate(1);
                        tvMusicSpeed.setText("1x");
                        break;
                }
            });
        } else
            tvMusicSpeed.setVisibility(View.GONE);
    }

    /**
     * This registration is paired with unregisterLocalBroadcast in onDestroy, so updates keep
     * arriving while the screen is in the background.
     */
    public void registerLocalBroadcast() {

        LocalBroadcastManager.getInstance(this)
                .registerReceiver(receiver,
                        new IntentFilter(AUDIO_BROADCAST));
    }

    public void unregisterLocalBroadcast() {

        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(receiver);
    }

    private void updateIconPlaying() {

        // The icon follows the playing flag alone, not mPlaybackState.
        if (playing) {
            ivPlayButton.setImageResource(R.drawable.ic_pause_black_48dp);
        } else {
            ivPlayButton.setImageResource(R.drawable.ic_play_arrow_black_48dp);
        }
        ivPlayButton.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
    }

    private void requestImage() {

        String imagePath = null;

        // A path starting with "/" is treated as a file on the device, a value starting with
        // "http" as a URL, and anything else is only logged, which leaves imagePath null.
        if (audioImage != null && audioImage.startsWith("/")) {

            // Local media - pictures are stored on the device
            File imageFile = new File(audioImage);

            // create a Uri to read the file
            Uri imageUri = Uri.fromFile(imageFile);

            imagePath = imageUri.toString();

            Picasso.get().load(imageUri).into(mainImageViewer);
            Picasso.get().load(imageUri).into(mainImageMiniViewer);
        } else if (audioImage != null && audioImage.startsWith("http")) {

            // Remote media
            imagePath = audioImage;

            Picasso.get().load(audioImage).into(mainImageViewer);
            Picasso.get().load(audioImage).into(mainImageMiniViewer);
        } else {

            Log.e("ImageViewerFragment", "Can't display image at " + audioImage);
        }

        // The play broadcast is sent even when no image could be resolved.
        sendPlayBroadcast(imagePath);
    }

    // Sends the play broadcast
    private void sendPlayBroadcast(String audioImage) {

        // Creates an Intent, sets the action, and adds extended data.
        Intent mediaIntent = new Intent(AUDIO_BROADCAST);
        mediaIntent.putExtra(AUDIO_FILE_PATH, audioFile);
        mediaIntent.putExtra(AUDIO_FILE_NAME, audioTitle);
        mediaIntent.putExtra(AUDIO_AUTHOR, audioAuthor);
        mediaIntent.putExtra(AUDIO_PUB_DATE, audioPubDate);
        mediaIntent.putExtra(AUDIO_FILE_NAME, audioTitle);
        mediaIntent.putExtra(AUDIO_IMAGE_PATH, audioImage);
        mediaIntent.putExtra(AUDIO_ID, audioId);
        // Passes a view id from this layout along with the command.
        mediaIntent.putExtra(AUDIO_ANCHOR_ID, R.id.media_control_anchor);
        mediaIntent.putExtra(AUDIO_BROADCAST, "action-audio-play");

        // Broadcasts the Intent to receivers in the application.
        LocalBroadcastManager.getInstance(this).sendBroadcast(mediaIntent);
    }

    /**
     * Runs both for user drags and for setProgress calls from the receiver.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        scrub_progress = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Unused
    }

    /**
     * Seeks only when the finger lifts, using the last value that onProgressChanged stored.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        switch (mLocation) {
            case LOCAL:
                Intent broadcast = new Intent(PodcastActivity.AUDIO_BROADCAST);
                broadcast.putExtra(PodcastActivity.AUDIO_PROGRESS, scrub_progress);
                broadcast.putExtra(PodcastActivity.AUDIO_BROADCAST, "action-audio-scrub-player");

                LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
                break;
            case REMOTE:
                mCastSession.getRemoteMediaClient().seek(scrub_progress);
                break;
        }
    }

    @Override
    protected void onPause() {

        // Removes exactly the listeners that onResume adds, so that resuming does not register
        // them twice.
        mCastContext.removeCastStateListener(mCastStateListener);
        mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);
        super.onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();

        mCastContext.addCastStateListener(mCastStateListener);
        mCastContext.getSessionManager().addSessionManagerListener(mSessionManagerListener, CastSession.class);
        // The location is decided again on every resume, because a session may have connected or
        // dropped while the screen was hidden.
        if (mCastSession != null && mCastSession.isConnected()) {
            mLocation = PlaybackLocation.REMOTE;
        } else {
            mLocation = PlaybackLocation.LOCAL;
        }
        switch (mLocation) {
            case LOCAL:
                Intent broadcast = new Intent(PodcastActivity.AUDIO_BROADCAST);
                // Asks the player to resend the duration, which restores the seek bar range and
                // its listener.
                broadcast.putExtra(PodcastActivity.AUDIO_BROADCAST, "action-audio-get-duration");

                LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
                break;
            case REMOTE:
                // The remote reload resumes from the service position and only happens if the
                // service is already bound.
                if (mAudioService != null) loadRemoteMedia(mAudioService.getPosition(), true);
                break;
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        unregisterLocalBroadcast();
        // Unbinding only happens when doBindService ran earlier, as guarded by mIsBound.
        doUnbindService();
    }

    void doBindService() {
        if (!mIsBound) {
            Intent serviceIntent = new Intent(this, AudioService.class);
            // mIsBound turns true before onServiceConnected arrives, so mAudioService can still be
            // null while it is set.
            bindService(serviceIntent, audioConnection, Context.BIND_AUTO_CREATE);
            mIsBound = true;
        }
    }

    void doUnbindService() {
        if (mIsBound) {
            // Detach our existing connection.
            unbindService(audioConnection);
            mIsBound = false;
        }
    }

    /**
     * Returns 0 when the service is unbound or not playing.
     */
    public int getCurrentPosition() {
        int position = 0;
        if (mAudioService != null && mIsBound) {
            if (mAudioService.isPlaying()) {
                position = mAudioService.getPosition();
            }
        }
        return position;
    }

    /**
     * Show the cast introductory overlay on the media route button
     */
    private void showIntroductoryOverlay() {
        // Removes any overlay still showing before a new one is built.
        if (mIntroductoryOverlay != null) {
            mIntroductoryOverlay.remove();
        }
        if (mediaRouteMenuItem != null && mediaRouteMenuItem.isVisible()) {
            // Posts the work to the current thread's looper so that the overlay is built after the
            // current callback returns. The dismiss listener clears the field, and setSingleTime
            // asks the framework to show it only once.
            new Handler().post(() -> {
                mIntroductoryOverlay = new IntroductoryOverlay.Builder(this, mediaRouteMenuItem)
                        .setTitleText(LocalizationManager.translate(getString(R.string.cast_intro)))
                        .setSingleTime()
                        .setOnOverlayDismissedListener(
                                () -> mIntroductoryOverlay = null)
                        .build();
                mIntroductoryOverlay.show();
            });
        }
    }

    private void setupCastListener() {
        mSessionManagerListener = new SessionManagerListener<CastSession>() {

            @Override
            public void onSessionEnded(CastSession session, int error) {

                // Ending a session, or failing to start or resume one, always returns control to
                // local playback in the paused state.
                onApplicationDisconnected();
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {

                onApplicationConnected(session);
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {

                onApplicationDisconnected();
            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {

                onApplicationConnected(session);
            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {

                onApplicationDisconnected();
            }

            @Override
            public void onSessionStarting(CastSession session) {
            }

            @Override
            public void onSessionEnding(CastSession session) {
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {
            }

            @Override
            public void onSessionSuspended(CastSession session, int reason) {
            }

            private void onApplicationConnected(CastSession castSession) {
                mCastSession = castSession;

                // The flag is captured first because onPlayMediaClick below flips it.
                boolean wasPlaying = playing;

                // Stop playback on the current location if it is playing
                if (wasPlaying) {
                    // mLocation still holds the old location here, so this stops the current
                    // player and clears playing before the switch.
                    PodcastActivity.this.onPlayMediaClick(null);
                }

                mLocation = PlaybackLocation.REMOTE;

                if (wasPlaying) {
                    mPlaybackState = PlaybackState.PLAYING;
                    // Continues on the cast device from the last seek bar value; for example, a
                    // local position of 120000 starts the remote load at 120000 ms.
                    loadRemoteMedia(scrub_progress, true);
                } else {
                    mPlaybackState = PlaybackState.PAUSED;
                    loadRemoteMedia(scrub_progress, false);
                }
                updateIconPlaying();
            }

            private void onApplicationDisconnected() {
                // Local playback is not restarted; the user must press play.
                mLocation = PlaybackLocation.LOCAL;
                mPlaybackState = PlaybackState.PAUSED;
                playing = false;
                updateIconPlaying();
            }
        };
    }

    private void loadRemoteMedia(int position, boolean autoPlay) {
        // Does nothing when there is no session or no media client.
        if (mCastSession == null) {
            return;
        }
        final RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        MediaLoadOptions mediaLoadOptions = new MediaLoadOptions.Builder()
                .setAutoplay(autoPlay)
                .setPlayPosition(position)
                .build();
        remoteMediaClient.load(buildMediaInfo(), mediaLoadOptions);
    }

    private MediaInfo buildMediaInfo() {
        // Sends the author as subtitle and the episode title as title; the image is added only
        // when one was given.
        MediaMetadata trackMetadata = new MediaMetadata(com.google.android.gms.cast.MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
        trackMetadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_SUBTITLE, audioAuthor);
        trackMetadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE, audioTitle);
        if (audioImage != null) {
            trackMetadata.addImage(new WebImage(Uri.parse(audioImage)));
        }

        // The audio path or URL serves as the content id, sent as a buffered stream with the
        // duration from the intent.
        return new MediaInfo.Builder(audioFile)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("audio/*")
                .setMetadata(trackMetadata)
                .setStreamDuration(audioDuration)
                .build();
    }

}
