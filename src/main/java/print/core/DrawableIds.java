/*
 * Holds three int constants as public static final fields of an abstract class.
 */
package print.core;

public abstract class DrawableIds {
    public static final int drawableOne = 2131231126;
    public static final int drawableTwo = 2131231127;
    public static final int drawableThree = 2131231128;
}
