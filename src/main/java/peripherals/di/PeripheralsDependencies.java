/*
 * Binds ComponentDependencies to the Dependencies type and adds no members of its own.
 */
package peripherals.di;

import base.ComponentDependencies;

public interface PeripheralsDependencies extends ComponentDependencies<Dependencies> {
}
