package app.transition;

/**
 * Declares nothing itself; all its members are inherited from coil.target.Target.
 */
public interface c_2 extends coil.target.Target {
}
