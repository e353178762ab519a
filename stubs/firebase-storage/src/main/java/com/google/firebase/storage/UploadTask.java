/*
 * Stand-in for the library Firebase Storage (com.google.firebase.storage), which cannot be had for
 * this build. Only the members the app calls are here: the upload copies the content on a background
 * thread, and the listeners are called on the main thread.
 */
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class UploadTask {

    /** The state of an upload at one moment. */
    public class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        /** The size of the content, or -1 when it is not known. */
        public long getTotalByteCount() {
            return totalByteCount;
        }

        public UploadTask getTask() {
            return UploadTask.this;
        }
    }

    private final Context context;
    private final Uri source;
    private final File target;
    /**
     * Every listener is run on the main thread. The library's Task listeners also have overloads
     * that take an Executor or an Activity, which this stub does not offer.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final List<OnSuccessListener<? super TaskSnapshot>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new ArrayList<>();
    private TaskSnapshot result;
    private Exception failure;

    UploadTask(Context context, Uri source, File target) {
        this.context = context;
        this.source = source;
        this.target = target;
    }

    void start() {
        Thread thread = new Thread(this::run, "UploadTask");
        thread.setDaemon(true);
        thread.start();
    }

    private void run() {
        try {
            File dir = target.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            long total = -1;
            try (android.content.res.AssetFileDescriptor afd =
                         context.getContentResolver().openAssetFileDescriptor(source, "r")) {
                if (afd != null) {
                    total = afd.getLength();
                }
            } catch (Exception ignored) {
                // size unknown
            }
            long done = 0;
            try (InputStream in = context.getContentResolver().openInputStream(source);
                 OutputStream out = new FileOutputStream(target)) {
                if (in == null) {
                    throw new IOException("Cannot open " + source);
                }
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    progress(new TaskSnapshot(done, total));
                }
            }
            finish(new TaskSnapshot(done, total < 0 ? done : total), null);
        } catch (Exception e) {
            finish(null, e);
        }
    }

    private void progress(TaskSnapshot snapshot) {
        mainHandler.post(() -> {
            List<OnProgressListener<? super TaskSnapshot>> listeners;
            synchronized (this) {
                listeners = new ArrayList<>(progressListeners);
            }
            for (OnProgressListener<? super TaskSnapshot> listener : listeners) {
                listener.onProgress(snapshot);
            }
        });
    }

    private void finish(TaskSnapshot snapshot, Exception e) {
        synchronized (this) {
            result = snapshot;
            failure = e;
        }
        mainHandler.post(this::dispatch);
    }

    private void dispatch() {
        List<OnSuccessListener<? super TaskSnapshot>> successes;
        List<OnFailureListener> failures;
        TaskSnapshot snapshot;
        Exception error;
        synchronized (this) {
            snapshot = result;
            error = failure;
            if (snapshot == null && error == null) {
                return;
            }
            successes = new ArrayList<>(successListeners);
            failures = new ArrayList<>(failureListeners);
            successListeners.clear();
            failureListeners.clear();
        }
        if (error != null) {
            for (OnFailureListener listener : failures) {
                listener.onFailure(error);
            }
        } else {
            for (OnSuccessListener<? super TaskSnapshot> listener : successes) {
                listener.onSuccess(snapshot);
            }
        }
    }

    public boolean isComplete() {
        synchronized (this) {
            return result != null || failure != null;
        }
    }

    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        synchronized (this) {
            successListeners.add(listener);
        }
        mainHandler.post(this::dispatch);
        return this;
    }

    public UploadTask addOnFailureListener(OnFailureListener listener) {
        synchronized (this) {
            failureListeners.add(listener);
        }
        mainHandler.post(this::dispatch);
        return this;
    }

    public UploadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        synchronized (this) {
            progressListeners.add(listener);
        }
        return this;
    }
}
