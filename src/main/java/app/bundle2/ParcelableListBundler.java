/*
 * Stores an ArrayList in a Bundle under a key through one shared instance, accepting the list only
 * when it is empty or its first element is a Parcelable.
 */
package app.bundle2;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableListBundler {

    public static final ParcelableListBundler instance = new ParcelableListBundler();

    private ParcelableListBundler() {
    }

    public void putParcelableList(String key, ArrayList value, Bundle bundle) {
        if (value.isEmpty()) {
            bundle.putParcelableArrayList(key, new ArrayList());
        } else if (value.get(0) instanceof Parcelable) {
            bundle.putParcelableArrayList(key, value);
        } else {
            throw new IllegalArgumentException("Unsupported type of array list, only ArrayList of Parcelable supported ");
        }
    }

}
