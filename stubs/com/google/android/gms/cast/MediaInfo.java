/*
 * Stand-in for Google Cast's MediaInfo (com.google.android.gms:play-services-cast): Maven Central does not
 * serve the Cast SDK, and no Cast device can be found here (see framework.CastContext). The media to send
 * to a receiver.
 */
package com.google.android.gms.cast;

public class MediaInfo {

    public static final int STREAM_TYPE_BUFFERED = 1;

    final String contentId;
    int streamType;
    String contentType;
    MediaMetadata metadata;
    long streamDuration;

    MediaInfo(String contentId) {
        this.contentId = contentId;
    }

    public static class Builder {
        private final MediaInfo info;

        public Builder(String contentId) {
            info = new MediaInfo(contentId);
        }

        public Builder setStreamType(int streamType) {
            info.streamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            info.contentType = contentType;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            info.metadata = metadata;
            return this;
        }

        public Builder setStreamDuration(long streamDuration) {
            info.streamDuration = streamDuration;
            return this;
        }

        public MediaInfo build() {
            return info;
        }
    }
}
