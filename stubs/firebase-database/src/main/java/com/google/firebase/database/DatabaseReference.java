/*
 * Stand-in for the library Firebase Realtime Database (com.google.firebase.database), which cannot be
 * had for this build. Only the members the app calls are here.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** A location in the database. */
public class DatabaseReference {

    private static final Gson GSON = new Gson();

    private final File root;
    private final String path;

    DatabaseReference(File root, String path) {
        this.root = root;
        this.path = path;
    }

    public String getKey() {
        int slash = path.lastIndexOf('/');
        return path.isEmpty() ? null : path.substring(slash + 1);
    }

    /** The location below this one; the path may hold several segments separated by '/'. */
    public DatabaseReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            if (segment.contains(".") || segment.contains("#") || segment.contains("$")
                    || segment.contains("[") || segment.contains("]")) {
                throw new IllegalArgumentException("Invalid path: " + pathString);
            }
            if (joined.length() > 0) {
                joined.append('/');
            }
            joined.append(segment);
        }
        return new DatabaseReference(root, joined.toString());
    }

    /** Stores the value as JSON, replacing what was at this location; null removes it. */
    public Task<Void> setValue(Object value) {
        File file = new File(root, path + ".json");
        try {
            if (value == null) {
                file.delete();
                return Tasks.forResult(null);
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
            }
            return Tasks.forResult(null);
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public String toString() {
        return "local:/" + path;
    }
}
