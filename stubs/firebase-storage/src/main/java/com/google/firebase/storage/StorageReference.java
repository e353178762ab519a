/*
 * Stand-in for the library Firebase Storage (com.google.firebase.storage), which cannot be had for
 * this build. Only the members the app calls are here.
 */
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

/** A location in the storage. */
public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty() || segment.equals(".") || segment.equals("..")) {
                continue;
            }
            if (joined.length() > 0) {
                joined.append('/');
            }
            joined.append(segment);
        }
        return new StorageReference(storage, joined.toString());
    }

    /** Starts copying the content of uri to this location. */
    public UploadTask putFile(Uri uri) {
        UploadTask task = new UploadTask(storage.getContext(), uri, new File(storage.getRoot(), path));
        task.start();
        return task;
    }
}
