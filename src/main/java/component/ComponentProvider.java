/*
 * Interface for objects that hand out a ScreenComponents instance.
 */
package component;

public interface ComponentProvider {
    ScreenComponents getComponent();
}
