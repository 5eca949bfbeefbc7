/*
 * Stand-in for ExoMedia's OnErrorListener (com.devbrackets.android:exomedia, not served by Maven Central;
 * see VideoView).
 */
package com.devbrackets.android.exomedia.listener;

public interface OnErrorListener {
    boolean onError(Exception e);
}
