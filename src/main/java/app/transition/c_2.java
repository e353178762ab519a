package app.transition;

/**
 * Declares nothing itself; all its members are inherited from m3.c_2.
 */
public interface c_2 extends m3.c_2 {
}
