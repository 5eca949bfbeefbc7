/*
 * Stand-in for the Cast framework's CastState (play-services-cast-framework, not served by Maven Central;
 * see CastContext).
 */
package com.google.android.gms.cast.framework;

public final class CastState {
    public static final int NO_DEVICES_AVAILABLE = 1;
}
