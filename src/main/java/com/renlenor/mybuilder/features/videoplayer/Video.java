/*
 * Starts one video in a VideoView, preferring the streaming address and retrying once with the
 * plain video address if playback fails. When no address works it shows a localized not-found
 * notification.
 */
package com.renlenor.mybuilder.features.videoplayer;

import android.content.Context;
import android.net.Uri;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.features.top_notifications.NotificationManager;

class Video {

    private final String videoUrl;
    private String currentUrl;
    private int attempt = 0;

    Video(String streamingUrl, String videoUrl) {
        // Example: a null streamingUrl with videoUrl v gives currentUrl v, so the first error
        // retries v once before notifying.
        currentUrl = streamingUrl != null ? streamingUrl : videoUrl;
        this.videoUrl = videoUrl;
    }

    void stream(Context context, VideoView videoView, long progress) {

        videoView.setOnErrorListener(e -> {
            // On the first failure fall back to the plain video url once
            if (attempt == 0 && videoUrl != null) {
                attempt++;
                currentUrl = videoUrl;
                // The retry starts from the beginning; the progress passed to stream is not
                // reapplied here.
                videoView.setVideoURI(Uri.parse(videoUrl));
                videoView.start();
                return false;
            }
            NotificationManager.notify(context, NotificationManager.TYPE_SYSTEM, LocalizationManager.translate(context.getString(R.string.error)), LocalizationManager.translate(context.getString(R.string.video_not_found)));
            return false;
        });

        // With both addresses null nothing is loaded and the notification shows at once.
        if (currentUrl == null) {
            NotificationManager.notify(context, NotificationManager.TYPE_SYSTEM, LocalizationManager.translate(context.getString(R.string.error)), LocalizationManager.translate(context.getString(R.string.video_not_found)));
        } else {
            videoView.setVideoURI(Uri.parse(currentUrl));
            videoView.seekTo(progress);
            videoView.start();
        }
    }

}
