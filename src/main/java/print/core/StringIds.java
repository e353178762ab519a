/*
 * Holds a single int constant as a public static final field.
 */
package print.core;

public abstract class StringIds {
    public static final int stringOne = 2131296274;
}
