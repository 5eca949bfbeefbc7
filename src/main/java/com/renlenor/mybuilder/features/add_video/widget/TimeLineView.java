/*
 * Samples frames evenly across a video with MediaMetadataRetriever and draws them left to right,
 * each stretched into an equal slice of the view. Both setVideo overloads fill the shared frame
 * list through readFrames and always release the retriever, and onDraw reads that list.
 */
package com.renlenor.mybuilder.features.add_video.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A strip of frames from the video, side by side across the view's width.
 */
public class TimeLineView extends View {

    private static final int FRAMES = 8;

    private final List<Bitmap> frames = new ArrayList<>();
    private final Rect rect = new Rect();

    public TimeLineView(Context context) {
        super(context);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A video on the device. */
    public void setVideo(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getContext(), uri);
            // A failure, such as an unparsable duration, is printed and swallowed. If
            // setDataSource fails, the old frames stay on screen, since only readFrames clears the
            // list.
            readFrames(retriever);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            release(retriever);
        }
    }

    /** A video on the web. */
    public void setVideo(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<>());
            readFrames(retriever);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            release(retriever);
        }
    }

    private void readFrames(MediaMetadataRetriever retriever) {
        frames.clear();
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // The duration metadata is in milliseconds and getFrameAtTime takes microseconds, hence
        // the factor 1000. A missing duration makes every sample ask for time 0.
        long durationUs = duration == null ? 0 : Long.parseLong(duration) * 1000;
        for (int i = 0; i < FRAMES; i++) {
            // For a 16 s video the samples fall at 0, 2,000,000 … 14,000,000 µs, so the last one
            // is at 7/8 of the length. A null frame is skipped, so fewer than eight may be drawn.
            Bitmap frame = retriever.getFrameAtTime(durationUs * i / FRAMES, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame != null) frames.add(frame);
        }
        invalidate();
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frames.isEmpty()) return;
        // The slice width uses integer division: 805 px over 8 frames gives 100 px slices and
        // leaves the last 5 px empty.
        int width = getWidth() / frames.size();
        for (int i = 0; i < frames.size(); i++) {
            rect.set(i * width, 0, (i + 1) * width, getHeight());
            canvas.drawBitmap(frames.get(i), null, rect, null);
        }
    }
}
