/*
 * Stand-in for the Cast framework's CastStateListener (play-services-cast-framework, not served by Maven
 * Central; see CastContext).
 */
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int newState);
}
