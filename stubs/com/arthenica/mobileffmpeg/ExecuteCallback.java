/*
 * Stand-in for mobile-ffmpeg's ExecuteCallback (com.arthenica:mobile-ffmpeg, not served by Maven Central;
 * see FFmpeg).
 */
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
