package com.renlenor.mybuilder.features.audio_player;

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

import androidx.test.core.app.ApplicationProvider;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.StubServerRule;
import com.renlenor.mybuilder.features.asset_detail.AssetDetailTest;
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

/** Issue 10: playing each type of asset, opened from its details in the Media tab. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private final Context context = ApplicationProvider.getApplicationContext();

    /** Opens the asset's details from the Media tab and its content screen from there. */
    private static Intent content(MainActivity main, String title) {
        AssetDetailTest.open(main, title).getView().findViewById(R.id.fab).performClick();
        return awaitStarted(main);
    }

    @Test
    public void aPodcastPlaysInTheMiniPlayerAndPausesAndResumesFromTheNotification() throws Exception {
        MainActivity main = logInToMain();
        Intent podcast = content(main, "Builder podcast 1");
        // the device's media player and service binding, as Robolectric stands for them
        String audio = server.server.url() + "/files/silence.wav";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(250000, 0));
        ServiceController<AudioService> service = Robolectric.buildService(AudioService.class).create();
        shadowOf(main.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, AudioService.class), service.get().onBind(null));

        Robolectric.buildActivity(PodcastActivity.class, podcast).setup();
        await(() -> service.get().isPlaying());
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        await(() -> main.findViewById(R.id.mini_player_container).getVisibility() == View.VISIBLE);

        PendingIntent playPause = PendingIntent.getBroadcast(context, 1,
                new Intent(context, MediaBroadcastReceiver.class).setAction("action-audio-play"), PendingIntent.FLAG_NO_CREATE);
        playPause.send();
        await(() -> !service.get().isPlaying());
        playPause.send();
        await(() -> service.get().isPlaying());
    }

    @Test
    public void aVideoStreamsAndItsControlsHide() {
        Intent video = content(logInToMain(), "Morning routine");
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, video).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(((VideoView) activity.findViewById(R.id.video_view)).getCurrentPosition() >= 3000);
        assertEquals(View.GONE, activity.findViewById(R.id.button_back).getVisibility());
    }

    @Test
    public void aPdfIsDownloadedFromTheServerAndShown() {
        Intent pdf = content(logInToMain(), "Product guide");
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        PdfActivity activity = Robolectric.buildActivity(PdfActivity.class, pdf).setup().get();

        TextView pages = activity.findViewById(R.id.pdf_pages);
        await(() -> pages.getVisibility() == View.VISIBLE);
        assertEquals("1/1", pages.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.pdf_loading).getVisibility());
    }

    @Test
    public void anImageIsShownAndSaved() {
        Intent image = content(logInToMain(), "Shake poster");
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class, image).setup().get();
        await(() -> activity.findViewById(R.id.progress).getVisibility() == View.GONE);

        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_download));
        DownloadManager downloads = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(server.server.url() + "/files/thumb.png", shadowOf(downloads).getRequest(1).getUri().toString());
    }
}
