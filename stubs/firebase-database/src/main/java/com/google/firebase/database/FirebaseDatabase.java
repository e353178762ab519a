/*
 * Stand-in for the library Firebase Realtime Database (com.google.firebase.database), which cannot be
 * had for this build. Only the members the app calls are here: what is written is kept in memory, as
 * JSON by path, while the process lives, instead of being sent to a server.
 */
package com.google.firebase.database;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /** The JSON written at each path. */
    final Map<String, String> values = new ConcurrentHashMap<>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }
}
