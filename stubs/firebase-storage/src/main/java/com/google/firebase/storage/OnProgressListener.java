/*
 * Stand-in for the library Firebase Storage (com.google.firebase.storage), which cannot be had for
 * this build.
 */
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
