/*
 * Stand-in for mobile-ffmpeg's StatisticsCallback (com.arthenica:mobile-ffmpeg, not served by Maven Central;
 * see FFmpeg).
 */
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
