/*
 * Stand-in for mobile-ffmpeg's AsyncFFprobeExecuteTask (com.arthenica:mobile-ffmpeg, not served by Maven
 * Central; see FFmpeg): probes the input given with "-i" in the background; it succeeds when the file can be
 * read, and the callback gets the return code on the main thread.
 */
package com.arthenica.mobileffmpeg;

import android.os.AsyncTask;

import java.io.File;

public class AsyncFFprobeExecuteTask extends AsyncTask<Void, Void, Integer> {

    private final String[] arguments;
    private final ExecuteCallback callback;

    public AsyncFFprobeExecuteTask(String[] arguments, ExecuteCallback callback) {
        this.arguments = arguments;
        this.callback = callback;
    }

    @Override
    protected Integer doInBackground(Void... unused) {
        for (int i = 0; i + 1 < arguments.length; i++) {
            if (arguments[i].equals("-i") && new File(arguments[i + 1]).canRead()) {
                Config.lastCommandOutput = "Input #0, from '" + arguments[i + 1] + "'";
                return Config.RETURN_CODE_SUCCESS;
            }
        }
        Config.lastCommandOutput = "No such file or directory";
        return 1;
    }

    @Override
    protected void onPostExecute(Integer returnCode) {
        callback.apply(0, returnCode);
    }
}
