/*
 * Builds app-wide helpers: a Gson with a fixed date pattern and one exclusion strategy, a
 * JsonConverter around a given Gson, a string-resource provider over the application context, and
 * a SchedulersProvider. Each method creates a new object on every call.
 */
package app.di2;

import android.content.Context;

import app.bundle.StringResources;
import json.AnnotationExclusionStrategy;
import json.JsonConverter;
import app.common.util.SchedulersProvider;

import com.fennerex.application.CashRegisterApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import resources.AndroidResourceProvider;

public final class AppProvidersModule2 {
    public final Gson provideGson() {
        AnnotationExclusionStrategy excludeStrategy2 = new AnnotationExclusionStrategy();
        // The quoted Z is a literal, so dates are written with a trailing letter Z and no offset
        // or milliseconds. One strategy instance filters both writing and reading, so a field it
        // excludes is neither serialized nor parsed.
        Gson create = (new GsonBuilder()).setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").addSerializationExclusionStrategy(excludeStrategy2).addDeserializationExclusionStrategy(excludeStrategy2).create();
        return create;
    }

    public final JsonConverter provideJsonConverter(Gson gson) {
        return new JsonConverter(gson);
    }

    public final StringResources provideAppService(CashRegisterApplication application) {
        Context applicationContext = application.getApplicationContext();
        return new AndroidResourceProvider(applicationContext);
    }

    public final SchedulersProvider provideSchedulersProvider() {
        return new SchedulersProvider();
    }
}
