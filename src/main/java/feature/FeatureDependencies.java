package feature;

/**
 * What a feature module needs from the application; each feature's dependencies extend it.
 */
public interface FeatureDependencies {
}
