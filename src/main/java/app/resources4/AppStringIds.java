/*
 * Groups four fixed integer ids as public constants, named by ordinal rather than by meaning.
 */
package app.resources4;

public abstract class AppStringIds {
    public static final int firstStringId = 2132017224;
    public static final int secondStringId = 2132017235;
    public static final int fourthStringId = 2132017378;
    public static final int thirdStringId = 2132017306;
}
