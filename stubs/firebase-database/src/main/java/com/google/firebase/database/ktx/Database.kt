/*
 * Stand-in for the library Firebase Realtime Database KTX (com.google.firebase.database.ktx), which
 * cannot be had for this build.
 */
@file:JvmName("DatabaseKt")

package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

/** The database of the default app. */
val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.getInstance()
