/*
 * Exposes one fixed integer id as the public constant resourceId.
 */
package app.resources4;

public abstract class AppDimenIds {
    public static final int resourceId = 2131165730;
}
