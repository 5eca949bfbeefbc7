/*
 * Drives one video from the terms screen through capture, trimming and the details form, then runs
 * the app's queued background work by hand and checks what lands in a temporary folder and in the
 * local data. QueuedWork only records what the app enqueues for its JobIntentServices.
 * runQueuedWork takes those items oldest first and calls each service's onHandleWork. DeviceVideos
 * answers media queries with the clip the test writes, and the metadata retriever is given values
 * for the same content Uri, so the app reads one consistent video.
 */
package com.renlenor.mybuilder.features.add_video;

import static com.renlenor.mybuilder.AppStart.await;
import static com.renlenor.mybuilder.AppStart.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.AppStart;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.StubServerRule;
import com.renlenor.mybuilder.data.remote.Asset;
import com.renlenor.mybuilder.features.terms_conditions.AcceptAddToolActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Adding a video from the add-tools terms (started by intent, as the system would) to its upload and metadata. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AddVideoTest.QueuedWork.class)
public class AddVideoTest {

    @Rule
    public StubServerRule server = new StubServerRule();
    @Rule
    public TemporaryFolder s3 = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private static final Uri VIDEO = Uri.parse("content://media/external/video/media/7");
    private static File clip;

    /** The JobScheduler keeps the work enqueued for the app's JobIntentServices, for the test to run as the system would. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class QueuedWork extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        /**
         * Static so the static runQueuedWork can read what the shadow instance stored; each entry
         * holds the service class name at index 0 and the work Intent at index 1.
         */
        static final List<Object[]> work = new ArrayList<>();

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem item) {
            work.add(new Object[]{job.getService().getClassName(), item.getIntent()});
            // Reporting success lets the app carry on as if the system had accepted the work,
            // while nothing runs until the test calls runQueuedWork.
            return JobScheduler.RESULT_SUCCESS;
        }
    }

    /** The device's media store with one video: the clip made for the test. */
    public static class DeviceVideos extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            List<Object> row = new ArrayList<>();
            // Fills every requested column: "_data" gets the clip's path, "_id" gets 7 to match
            // the last segment of VIDEO, and any other column gets 12000, the same figure given as
            // the duration below. For example, projection {_id, _data} yields the row {7, clip
            // path}.
            for (String column : projection) row.add(column.equals("_data") ? clip.getPath() : column.equals("_id") ? 7 : 12000);
            cursor.addRow(row);
            return cursor;
        }
        @Override public String getType(Uri uri) { return "video/mp4"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Runs the next work the app enqueues for its JobIntentServices, as the system would. */
    private static void runQueuedWork() throws Exception {
        // Blocks until the app has enqueued something, so a step's work is not looked for before
        // it exists.
        await(() -> !QueuedWork.work.isEmpty());
        // Removing index 0 takes items first in, first out, so the callers' order must follow the
        // app's enqueue order.
        Object[] next = QueuedWork.work.remove(0);
        Class<?> service = Class.forName((String) next[0]);
        Object instance = Robolectric.buildService(service.asSubclass(android.app.Service.class)).create().get();
        // getDeclaredMethod looks only in the service class itself, so that class must declare
        // onHandleWork directly; setAccessible is needed because the method is not public.
        Method handle = service.getDeclaredMethod("onHandleWork", Intent.class);
        handle.setAccessible(true);
        handle.invoke(instance, next[1]);
    }

    /** The screen of that class the app has started (the app's other screens started meanwhile are passed over). */
    private static Intent startedScreen(Activity activity, Class<?> screen) throws InterruptedException {
        // A one-slot array, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        await(() -> {
            // Drains every intent the activity has started and keeps the last whose class matches;
            // the others are consumed and no longer seen by later checks.
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void recordTrimDescribeUpload() throws Exception {
        // The uploads are read back from this folder's "videos" subfolder at the end of the test.
        System.setProperty("mybuilder.s3.dir", s3.getRoot().getPath());
        clip = new File(context.getFilesDir(), "clip.mp4");
        // 5000 zero bytes give the clip a known size, which the uploaded video's length is checked
        // against.
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[5000]);
        }
        // Registered under "media", the authority of VIDEO, so the app's queries for it reach
        // DeviceVideos.
        Robolectric.setupContentProvider(DeviceVideos.class, "media");
        // The metadata is keyed by the DataSource built from VIDEO, so it is returned only when
        // the app opens that same Uri.
        DataSource source = DataSource.toDataSource(context, VIDEO);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, "1000000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        AppStart.mainScreen();

        Activity terms = AppStart.start(new Intent(context, AcceptAddToolActivity.class));
        shadowOf(terms).clickMenuItem(R.id.action_accept);
        // Accepting the terms starts the capture screen; its intent is taken from those the terms
        // screen started and is started here.
        Activity capture = AppStart.start(startedScreen(terms, CaptureActivity.class));

        RecyclerView videos = capture.findViewById(R.id.videos);
        // The list fills asynchronously; its first child is the single video DeviceVideos returns.
        await(() -> videos.getChildCount() > 0);
        videos.getChildAt(0).performClick();
        await(() -> capture.findViewById(R.id.trimmer_view) != null);
        // The trimmer's bars sit in this layout, and the first one is moved before trimming.
        LinearLayout bars = capture.findViewById(R.id.seekBarLayout);
        ((SeekBar) bars.getChildAt(0)).setProgress(2000);
        shadowOf(capture).clickMenuItem(R.id.trim_menu_item);
        await(() -> capture.findViewById(R.id.preview_video) != null);

        shadowOf(capture).clickMenuItem(R.id.action_save);
        await(() -> capture.findViewById(R.id.etTitle) != null);
        ((EditText) capture.findViewById(R.id.etTitle)).setText("My clip");
        ((EditText) capture.findViewById(R.id.etDescription)).setText("Ten seconds of it");
        capture.findViewById(R.id.bSave).performClick();
        // Saving the form closes the screen; only after that is the background work expected.
        await(capture::isFinishing);

        runQueuedWork(); // transcode
        runQueuedWork(); // the video's upload
        runQueuedWork(); // its metadata's upload
        File folder = new File(s3.getRoot(), "videos");
        // Waits until the upload folder has an entry holding metadata.json, the last upload of the
        // three.
        await(() -> folder.list() != null && new File(folder.listFiles()[0], "metadata.json").exists());
        File[] uploads = new File(s3.getRoot(), "videos").listFiles();
        assertEquals(1, uploads.length);
        assertEquals(5000, new File(uploads[0], "video.mp4").length());
        // The upload's folder is named after the video's id, which the metadata's video_id and the
        // local asset key must both match.
        String uuid = uploads[0].getName();
        JsonObject metadata = new JsonParser().parse(new String(Files.readAllBytes(new File(uploads[0], "metadata.json").toPath()))).getAsJsonObject();
        assertEquals("My clip", metadata.get("title").getAsString());
        assertEquals(uuid, metadata.get("video_id").getAsString());
        // The local asset is found by its "key" field, "nfusz_" followed by the same id, and
        // carries the typed title.
        assertEquals("My clip", App.getDataManager().getItem(Asset.class, "key", "nfusz_" + uuid).getTitle());
    }
}
