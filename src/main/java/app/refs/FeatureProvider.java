/*
 * Contract for supplying an array of Google Play services Feature descriptors.
 */
package app.refs;

import com.google.android.gms.common.Feature;

public interface FeatureProvider {
    Feature[] getFeatures();
}
