/*
 * Exposes a single compile-time int constant, id, and nothing else.
 */
package app.resources;

public abstract class LayoutResources {

    public static final int id = 2130969602;
}
