/*
 * Stand-in for the library Firebase Realtime Database (com.google.firebase.database), which cannot be
 * had for this build. Only the members the app calls are here: values are kept on the device, one
 * JSON file per path under the app's files directory, instead of being sent to a server.
 */
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final File root;

    private FirebaseDatabase(File root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            File files = FirebaseApp.getInstance().getApplicationContext().getFilesDir();
            instance = new FirebaseDatabase(new File(files, "firebase-database"));
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(root, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }
}
