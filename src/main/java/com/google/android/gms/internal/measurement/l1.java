/*
 * Static entry whose a() returns o1_2.a()'s result unchanged.
 */
package com.google.android.gms.internal.measurement;

public abstract class l1 {
    public static m1_2 a() {
        return o1_2.a();
    }
}
