/*
 * Stand-in for the library Firebase Storage (com.google.firebase.storage), which cannot be had for
 * this build. Only the members the app calls are here: files are stored on the device, under the
 * app's files directory, instead of being uploaded to a server.
 */
package com.google.firebase.storage;

import android.content.Context;

import java.io.File;

public class FirebaseStorage {

    private final Context context;
    private final File root;

    private FirebaseStorage(Context context) {
        this.context = context;
        this.root = new File(context.getFilesDir(), "firebase-storage");
    }

    /**
     * The storage of the default app. The library reaches the application's context through the default
     * FirebaseApp, which the google-services settings set up; this build has none, so the running
     * application's context is taken directly.
     */
    public static FirebaseStorage getInstance() {
        return new FirebaseStorage(application());
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    Context getContext() {
        return context;
    }

    File getRoot() {
        return root;
    }
}
