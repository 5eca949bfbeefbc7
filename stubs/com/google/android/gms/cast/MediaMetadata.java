/*
 * Stand-in for Google Cast's MediaMetadata (com.google.android.gms:play-services-cast, not served by Maven
 * Central; see framework.CastContext): title, subtitle and images of the media.
 */
package com.google.android.gms.cast;

import android.os.Bundle;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.List;

public class MediaMetadata {

    public static final int MEDIA_TYPE_MUSIC_TRACK = 3;
    public static final String KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE";
    public static final String KEY_SUBTITLE = "com.google.android.gms.cast.metadata.SUBTITLE";

    final int mediaType;
    final Bundle values = new Bundle();
    final List<WebImage> images = new ArrayList<>();

    public MediaMetadata(int mediaType) {
        this.mediaType = mediaType;
    }

    public void putString(String key, String value) {
        values.putString(key, value);
    }

    public void addImage(WebImage image) {
        images.add(image);
    }
}
