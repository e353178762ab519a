/*
 * Interface exposing one fragment-level and one activity-level component.
 */
package component;

public interface ScreenComponents {
    FragmentComponent getFragmentComponent();

    ActivityComponent getActivityComponent();
}
