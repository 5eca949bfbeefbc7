/*
 * Stand-in for ExoMedia's VideoView (com.devbrackets.android:exomedia): Maven Central does not serve it and
 * no video decoder runs here. It plays nothing: it opens the URI it is given in the background (a file
 * path, or a file, content or http(s) URI) and reports to the error listener, on the main thread, when that fails; while
 * "playing", its position runs with the clock. Controls hide two seconds after playback starts and show on
 * showControls().
 */
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.devbrackets.android.exomedia.listener.OnErrorListener;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

public class VideoView extends View {

    private final VideoControls videoControls = new VideoControls();
    private final Runnable hideControls = () -> videoControls.setVisible(false);
    private OnErrorListener onErrorListener;
    private Uri uri;
    private long position;
    private long startedAt = -1;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        position = 0;
        startedAt = -1;
        Uri opened = uri;
        new Thread(() -> {
            try (InputStream in = "http".equals(opened.getScheme()) || "https".equals(opened.getScheme())
                    ? new URL(opened.toString()).openStream()
                    : opened.getScheme() == null ? new FileInputStream(opened.getPath())
                    : getContext().getContentResolver().openInputStream(opened)) {
                in.read();
            } catch (Exception e) {
                post(() -> {
                    if (opened.equals(this.uri) && onErrorListener != null) onErrorListener.onError(e);
                });
            }
        }).start();
    }

    public void start() {
        if (startedAt < 0) startedAt = SystemClock.uptimeMillis();
        removeCallbacks(hideControls);
        postDelayed(hideControls, 2000);
    }

    public void pause() {
        position = getCurrentPosition();
        startedAt = -1;
    }

    public void seekTo(long milliseconds) {
        position = milliseconds;
        if (startedAt >= 0) startedAt = SystemClock.uptimeMillis();
    }

    public void stopPlayback() {
        pause();
        position = 0;
    }

    public void release() {
        stopPlayback();
        removeCallbacks(hideControls);
        uri = null;
    }

    public long getCurrentPosition() {
        return startedAt < 0 ? position : position + SystemClock.uptimeMillis() - startedAt;
    }

    public long getDuration() {
        return 0;
    }

    public VideoControls getVideoControls() {
        return videoControls;
    }

    public void showControls() {
        videoControls.setVisible(true);
        if (startedAt >= 0) {
            removeCallbacks(hideControls);
            postDelayed(hideControls, 2000);
        }
    }
}
