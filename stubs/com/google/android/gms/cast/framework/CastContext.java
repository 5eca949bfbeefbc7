/*
 * Stand-in for the Google Cast framework's CastContext (com.google.android.gms:play-services-cast-framework):
 * Maven Central does not serve the Cast SDK, and no Cast device can be found here: the cast state stays
 * NO_DEVICES_AVAILABLE and no session ever starts, so the app keeps playing on the device.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CastContext {

    private static CastContext sharedInstance;

    private final SessionManager sessionManager = new SessionManager();
    final List<CastStateListener> castStateListeners = new ArrayList<>();

    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) sharedInstance = new CastContext();
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public void addCastStateListener(CastStateListener listener) {
        if (listener != null) castStateListeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }
}
