/*
 * Stand-in for mobile-ffmpeg's Statistics (com.arthenica:mobile-ffmpeg, not served by Maven Central; see
 * FFmpeg): how far, in milliseconds of media, a command has got.
 */
package com.arthenica.mobileffmpeg;

public class Statistics {

    private final long executionId;
    private final int time;

    Statistics(long executionId, int time) {
        this.executionId = executionId;
        this.time = time;
    }

    public int getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "Statistics{executionId=" + executionId + ", time=" + time + "}";
    }
}
