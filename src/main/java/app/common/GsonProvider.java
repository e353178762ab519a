/*
 * Builds a Gson instance that formats dates with the pattern yyyy-MM-dd'T'HH:mm:ss followed by a
 * literal Z, and applies AnnotationExclusionStrategy both when writing and when reading JSON.
 */
package app.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import json.AnnotationExclusionStrategy;

public final class GsonProvider {
    private final Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            .addSerializationExclusionStrategy(new AnnotationExclusionStrategy())
            .addDeserializationExclusionStrategy(new AnnotationExclusionStrategy())
            .create();
}
