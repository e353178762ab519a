/*
 * Abstract fragment-level component type adding nothing to BaseComponent.
 */
package component;

import di.BaseComponent;

public abstract class FragmentComponent extends BaseComponent {
}
