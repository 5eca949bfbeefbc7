/*
 * Robolectric tests that log in, open an asset's details by title from the Media tab, press its
 * action button and check which viewer screen is asked for. Each test then builds that screen from
 * the captured intent and checks its playback, PDF, or image behaviour. The helper content does
 * the shared first half for every test. The titles, file paths and download URL all come from the
 * stub server's data. Asynchronous results are awaited with await, or by moving the main looper's
 * clock forward, before anything is asserted.
 */
package com.renlenor.mybuilder.features.audio_player;

import static com.renlenor.mybuilder.features.asset_detail.AssetDetailTest.open;
import static com.renlenor.mybuilder.features.media_list.MediaScreens.await;
import static com.renlenor.mybuilder.features.media_list.MediaScreens.awaitStarted;
import static com.renlenor.mybuilder.features.media_list.MediaScreens.logInToMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.remote.Asset;
import com.renlenor.mybuilder.StubServerRule;
import com.renlenor.mybuilder.features.image_viewer.ImageActivity;
import com.renlenor.mybuilder.features.main.MainActivity;
import com.renlenor.mybuilder.features.pdf_viewer.PdfActivity;
import com.renlenor.mybuilder.features.videoplayer.VideoActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Playing each type of asset, opened from its details in the Media tab. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    /**
     * JUnit builds a new test instance for every test method, so each test gets its own rule
     * object; the assets opened by title and the download URL checked below come from this server.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /** The screen the asset's details open for its content. */
    private static Intent content(MainActivity main, String title, Class<?> screen) {
        // Clicking the floating button only records the start request; awaitStarted hands back
        // that intent, so the test itself decides when and how the viewer screen is built.
        open(main, title).getView().findViewById(R.id.fab).performClick();
        Intent started = awaitStarted(main);
        // Comparing class names makes the test fail here if this asset type leads to a different
        // viewer than expected.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void aPodcastPlaysInTheMiniPlayerAndPausesAndResumesFromTheNotification() throws Exception {
        MainActivity main = logInToMain();
        Intent podcast = content(main, "Builder podcast 1", PodcastActivity.class);
        // Opening the content is expected to mark the stored asset as played before any player or
        // service is involved.
        assertTrue(App.getDataManager().getItem(Asset.class, "title", "Builder podcast 1").isPLayed());
        // the device's media player and service binding, as Robolectric stands for them
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(podcast.getStringExtra(PodcastActivity.AUDIO_FILE_PATH)),
                new ShadowMediaPlayer.MediaInfo(250000, 0));
        // The registered media info gives the podcast path a 250000 ms duration with a preparation
        // delay of 0. The service is only created, not started; its binder is registered so that
        // the activity's bindService receives this very instance, letting the test ask it
        // isPlaying.
        ServiceController<AudioService> service = Robolectric.buildService(AudioService.class).create();
        shadowOf(main.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, AudioService.class), service.get().onBind(null));

        // setup runs create, start, postCreate, resume and visible, so the activity binds to the
        // service and starts playing the intent's audio path.
        Robolectric.buildActivity(PodcastActivity.class, podcast).setup();
        await(() -> service.get().isPlaying());
        // The mini player belongs to the main screen, not the podcast screen, so its visibility is
        // read from main.
        await(() -> main.findViewById(R.id.mini_player_container).getVisibility() == View.VISIBLE);
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected while playing; its play/pause broadcast is looked
        // up next.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        // With FLAG_NO_CREATE, getBroadcast returns the PendingIntent already registered for
        // request code 1 and this action, or null if the app created none that matches.
        PendingIntent playPause = PendingIntent.getBroadcast(context, 1,
                new Intent(context, MediaBroadcastReceiver.class).setAction("action-audio-play"), PendingIntent.FLAG_NO_CREATE);
        playPause.send();
        await(() -> !service.get().isPlaying());
        // The same action toggles: the first send pauses, this second one resumes.
        playPause.send();
        await(() -> service.get().isPlaying());
        // Runs the service's onDestroy at the end of the test.
        service.destroy();
    }

    @Test
    public void aVideoStreamsAndItsControlsHide() {
        Intent video = content(logInToMain(), "Morning routine", VideoActivity.class);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, video).setup().get();

        // Moves the main looper's clock forward three seconds; playback must have reached 3000 ms
        // by then and the back button must already be hidden, so any auto-hide delay has to be
        // three seconds or less.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(((VideoView) activity.findViewById(R.id.video_view)).getCurrentPosition() >= 3000);
        assertEquals(View.GONE, activity.findViewById(R.id.button_back).getVisibility());
    }

    @Test
    public void aPdfIsDownloadedFromTheServerAndShown() {
        Intent pdf = content(logInToMain(), "Product guide", PdfActivity.class);
        PdfActivity activity = Robolectric.buildActivity(PdfActivity.class, pdf).setup().get();

        TextView pages = activity.findViewById(R.id.pdf_pages);
        await(() -> pages.getVisibility() == View.VISIBLE);
        // 1/1 is page one of one; a stub PDF with more pages would change the expected text.
        assertEquals("1/1", pages.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.pdf_loading).getVisibility());
    }

    @Test
    public void anImageIsShownAndSaved() {
        Intent image = content(logInToMain(), "Shake poster", ImageActivity.class);
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class, image).setup().get();
        // The hidden progress view marks the end of the image load, which must happen before the
        // download action.
        await(() -> activity.findViewById(R.id.progress).getVisibility() == View.GONE);

        // The storage permission is granted first so the menu action goes straight to the download
        // instead of asking for it.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_download));
        DownloadManager downloads = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The single request must point at the stub server's image file, checked as the full URL
        // string.
        assertEquals(server.server.url() + "/files/thumb.png", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }
}
