/*
 * Supplier type given to the feature holder, which reads the scanner dependencies from it.
 */
package app.codescanner.di;

import feature.FeatureDependenciesProvider;

public interface CodeScannerDependenciesProvider extends FeatureDependenciesProvider {
}
