/*
 * Holds three int constants as public static final fields of an abstract class.
 */
package print.core;

public abstract class ColorIds {
    public static final int colorOne = 2131099712;
    public static final int colorTwo = 2131099713;
    public static final int colorThree = 2131099714;
}
