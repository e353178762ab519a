/*
 * Declares an empty abstract class in the dependency-injection package, holding no members.
 */
package app.di;

public abstract class BindingModuleG4 {
}
