/*
 * Stand-in for the AWS SDK's TransferUtility (com.amazonaws:aws-android-sdk-s3): Maven Central does not serve
 * the S3 part of the SDK, and S3 can't be reached here. An upload copies the file, chunk by chunk on the main
 * thread, to <root>/<bucket>/<key>, where <root> is the system property "mybuilder.s3.dir" or else the app's
 * files/s3 folder, and tells the transfer's listener its progress and states. Transfers can be paused,
 * resumed and cancelled by id from any TransferUtility of the process, as the SDK keeps them by id.
 */
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.ObjectMetadata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TransferUtility {

    private static final int CHUNK = 64 * 1024;
    private static final Map<Integer, Transfer> transfers = new HashMap<>();
    private static int lastId;

    private final File bucketDir;

    private TransferUtility(Context context, String bucket) {
        String root = System.getProperty("mybuilder.s3.dir");
        bucketDir = new File(root != null ? new File(root) : new File(context.getFilesDir(), "s3"), bucket);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The metadata and access list are ignored in this stub, while the SDK sends them with the
     * object to S3.
     */
    public TransferObserver upload(String key, File file, ObjectMetadata metadata, CannedAccessControlList acl) {
        Transfer transfer;
        synchronized (transfers) {
            transfer = new Transfer(++lastId, file, new File(bucketDir, key));
            transfers.put(transfer.id, transfer);
        }
        transfer.start();
        return new TransferObserver(transfer);
    }

    public boolean pause(int id) {
        Transfer transfer = find(id);
        if (transfer == null || (transfer.state != TransferState.WAITING && transfer.state != TransferState.IN_PROGRESS)) {
            return false;
        }
        transfer.changeState(TransferState.PAUSED);
        return true;
    }

    public TransferObserver resume(int id) {
        Transfer transfer = find(id);
        if (transfer == null) return null;
        if (transfer.state == TransferState.PAUSED) transfer.start();
        return new TransferObserver(transfer);
    }

    public void cancelAllWithType(TransferType type) {
        ArrayList<Transfer> all;
        synchronized (transfers) {
            all = new ArrayList<>(transfers.values());
        }
        for (Transfer transfer : all) {
            if (transfer.state != TransferState.COMPLETED && transfer.state != TransferState.CANCELED
                    && transfer.state != TransferState.FAILED) {
                transfer.changeState(TransferState.CANCELED);
                transfer.post(transfer.target::delete);
            }
        }
    }

    private static Transfer find(int id) {
        synchronized (transfers) {
            return transfers.get(id);
        }
    }

    public static class Builder {
        private Context context;
        private String bucket;

        public Builder context(Context context) {
            this.context = context.getApplicationContext();
            return this;
        }

        /**
         * The configuration is ignored in this stub, unlike the SDK, whose builder uses it to set
         * up the utility.
         */
        public Builder awsConfiguration(AWSConfiguration configuration) {
            return this;
        }

        /**
         * The client is ignored here, while the SDK performs its transfers through the S3 client
         * given.
         */
        public Builder s3Client(AmazonS3 s3) {
            return this;
        }

        public Builder defaultBucket(String bucket) {
            this.bucket = bucket;
            return this;
        }

        public TransferUtility build() {
            return new TransferUtility(context, bucket);
        }
    }

    static final class Transfer implements Runnable {
        final int id;
        final File source;
        final File target;
        final long bytesTotal;
        volatile long bytesTransferred;
        volatile TransferState state = TransferState.WAITING;
        volatile TransferListener listener;

        Transfer(int id, File source, File target) {
            this.id = id;
            this.source = source;
            this.target = target;
            this.bytesTotal = source.length();
        }

        void start() {
            state = TransferState.WAITING;
            post(() -> {
                if (state != TransferState.WAITING) return;
                changeState(TransferState.IN_PROGRESS);
                run();
            });
        }

        /** Copies the next chunk, then queues the one after it. */
        @Override
        public void run() {
            if (state != TransferState.IN_PROGRESS) return;
            try {
                target.getParentFile().mkdirs();
                try (RandomAccessFile in = new RandomAccessFile(source, "r");
                     FileOutputStream out = new FileOutputStream(target, bytesTransferred > 0)) {
                    in.seek(bytesTransferred);
                    byte[] chunk = new byte[(int) Math.min(CHUNK, bytesTotal - bytesTransferred)];
                    in.readFully(chunk);
                    out.write(chunk);
                    bytesTransferred += chunk.length;
                }
            } catch (IOException e) {
                changeState(TransferState.FAILED);
                post(() -> {
                    TransferListener l = listener;
                    if (l != null) l.onError(id, e);
                });
                return;
            }
            long current = bytesTransferred;
            post(() -> {
                TransferListener l = listener;
                if (l != null) l.onProgressChanged(id, current, bytesTotal);
            });
            if (current < bytesTotal) post(this);
            else changeState(TransferState.COMPLETED);
        }

        void changeState(TransferState newState) {
            state = newState;
            post(() -> {
                TransferListener l = listener;
                if (l != null) l.onStateChanged(id, newState);
            });
        }

        void post(Runnable runnable) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
