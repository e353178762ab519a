/*
 * Dependency contract that the scanner feature component is built from.
 */
package app.codescanner.di;

import feature.FeatureDependencies;

public interface CodeScannerDependencies extends FeatureDependencies {
}
