/*
 * Stand-in for Google Cast's MediaLoadOptions (com.google.android.gms:play-services-cast, not served by Maven
 * Central; see framework.CastContext): how a receiver starts the media.
 */
package com.google.android.gms.cast;

public class MediaLoadOptions {

    boolean autoplay = true;
    long playPosition;

    public static class Builder {
        private final MediaLoadOptions options = new MediaLoadOptions();

        public Builder setAutoplay(boolean autoplay) {
            options.autoplay = autoplay;
            return this;
        }

        public Builder setPlayPosition(long playPosition) {
            options.playPosition = playPosition;
            return this;
        }

        public MediaLoadOptions build() {
            return options;
        }
    }
}
