/*
 * Stand-in for mobile-ffmpeg's FFmpeg (com.arthenica:mobile-ffmpeg): Maven Central does not serve it and it
 * is native code built for Android only. A command runs on a background thread and copies its input file
 * (after "-i") to its output file (the last argument) unchanged, so the media is kept as it is and not
 * re-encoded; it reports the duration given with "-t" (seconds) to the statistics callback and its return
 * code to the callback on the main thread, as the library does.
 */
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {

    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final AtomicLong lastExecutionId = new AtomicLong(3000);
    private static volatile Future<?> running;

    public static long executeAsync(String command, ExecuteCallback callback) {
        return executeAsync(command.trim().split(" +"), callback);
    }

    public static long executeAsync(String[] arguments, ExecuteCallback callback) {
        long executionId = lastExecutionId.incrementAndGet();
        running = executor.submit(() -> {
            int returnCode = execute(executionId, arguments);
            new Handler(Looper.getMainLooper()).post(() -> callback.apply(executionId, returnCode));
        });
        return executionId;
    }

    public static void cancel() {
        Future<?> future = running;
        if (future != null) future.cancel(true);
    }

    static int execute(long executionId, String[] arguments) {
        String input = null;
        int seconds = 0;
        for (int i = 0; i + 1 < arguments.length; i++) {
            if (arguments[i].equals("-i")) input = arguments[i + 1];
            if (arguments[i].equals("-t")) seconds = (int) Double.parseDouble(arguments[i + 1]);
        }
        String output = arguments.length > 0 ? arguments[arguments.length - 1] : null;
        try {
            if (input == null || output == null || output.equals(input)) throw new IOException("no input or output");
            Files.copy(new File(input).toPath(), new File(output).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException | RuntimeException e) {
            Config.lastCommandOutput = input + ": " + e.getMessage();
            return 1;
        }
        StatisticsCallback statistics = Config.statisticsCallback;
        if (statistics != null) statistics.apply(new Statistics(executionId, seconds * 1000));
        Config.lastCommandOutput = "Output #0, to '" + output + "'";
        return Config.RETURN_CODE_SUCCESS;
    }
}
