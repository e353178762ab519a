/*
 * Stand-in for the library Firebase Realtime Database (com.google.firebase.database), which cannot be
 * had for this build. Only the members the app calls are here.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

/** A location in the database. */
public class DatabaseReference {

    private static final Gson GSON = new Gson();

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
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
        return new DatabaseReference(database, joined.toString());
    }

    /** Stores the value as JSON, replacing what was at this location; null removes it. */
    public Task<Void> setValue(Object value) {
        if (value == null) {
            database.values.remove(path);
        } else {
            database.values.put(path, GSON.toJson(value));
        }
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        return "memory:/" + path;
    }
}
