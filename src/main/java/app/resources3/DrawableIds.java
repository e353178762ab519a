/*
 * Holds four drawable resource ids as fixed integer constants in an abstract holder class.
 */
package app.resources3;

public abstract class DrawableIds {
    public static final int firstDrawable = 2131231132;
    public static final int fourthDrawable = 2131231172;
    public static final int secondDrawable = 2131231145;
    public static final int thirdDrawable = 2131231163;
}
