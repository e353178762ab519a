package feature;

/**
 * Hands a feature its dependencies when the feature's component is first built.
 */
public interface FeatureDependenciesProvider {

    FeatureDependencies get();
}
