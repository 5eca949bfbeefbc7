/*
 * Stand-in for mobile-ffmpeg's Config (com.arthenica:mobile-ffmpeg, not served by Maven Central; see FFmpeg):
 * return codes, the statistics callback and the last command's output.
 */
package com.arthenica.mobileffmpeg;

public class Config {

    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    static volatile StatisticsCallback statisticsCallback;
    static volatile String lastCommandOutput = "";

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    public static String getLastCommandOutput() {
        return lastCommandOutput;
    }
}
