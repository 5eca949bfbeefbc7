/*
 * Stand-in for the Cast framework's CastSession (play-services-cast-framework, not served by Maven Central;
 * see CastContext): the type of a session with a Cast device, which never starts here.
 */
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public abstract class CastSession {

    public abstract boolean isConnected();

    public abstract RemoteMediaClient getRemoteMediaClient();
}
