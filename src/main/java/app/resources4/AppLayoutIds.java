package app.resources4;

public abstract class AppLayoutIds {
    /**
     * Inlined at compile time, so changing it needs dependent classes rebuilt.
     */
    public static final int resourceId = 2131558456;
}
