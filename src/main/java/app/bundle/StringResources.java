/*
 * Looks up strings, formatted strings and integers by resource id.
 */
package app.bundle;

public interface StringResources {
    String getString(int resId);

    String getFormattedString(int resId, Object... values);

    int getInteger(int resId);
}
