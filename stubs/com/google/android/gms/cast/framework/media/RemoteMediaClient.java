/*
 * Stand-in for the Cast framework's RemoteMediaClient (play-services-cast-framework, not served by Maven
 * Central; see CastContext): the type of the player on a Cast device, which is never reached here.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;

public abstract class RemoteMediaClient {

    public abstract void load(MediaInfo mediaInfo, MediaLoadOptions options);

    public abstract void seek(long position);

    public abstract void pause();

    public abstract void play();

    public abstract boolean isPlaying();

    public abstract long getApproximateStreamPosition();
}
