/*
 * Serves canned demo data from JSON files in the app's assets under demo/, parsed with the
 * injected JsonConverter and wrapped in RxJava types. The load methods build a lazy Single whose
 * body reads the asset, parses it by Class or by the Type of a ResolvedType, and emits the result,
 * optionally delayed by 500 ms. The static Default helpers pick the delay flag from a bit mask
 * before forwarding. The unsupported methods return sources that fail with
 * UnsupportedDemoOperationException.
 */
package app.demo;

import android.content.Context;

import com.fennerex.application.exceptions.UnsupportedDemoOperationException;

import json.JsonConverter;
import json.ResolvedType;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.logging.Logger;

import io.reactivex.Completable;
import io.reactivex.Single;
public final class DemoDataSource {

    public static final Companion Companion = new Companion(null);
    private final Context context;
    private final JsonConverter jsonConverter;

    /**
     * Both collaborators are required; a null context or converter throws at construction.
     */
    public DemoDataSource(Context context, JsonConverter jsonConverter) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(jsonConverter, "jsonConverter");
        this.context = context;
        this.jsonConverter = jsonConverter;
    }

    /**
     * Appends .json and parses by Class; for example, fileName "profile" reads demo/profile.json.
     */
    private final Object loadObject(String fileName, Class clazz) {
        String jsonFile = fileName + ".json";
        String data = readAsset(jsonFile);
        return this.jsonConverter.fromJson(data, clazz);
    }

    /**
     * Same as loadObject, but parses against a full java.lang.reflect.Type, which lets generic
     * targets keep their type arguments.
     */
    private final Object loadObjectWithType(String fileName, Type type) {
        String jsonFile = fileName + ".json";
        String data = readAsset(jsonFile);
        return this.jsonConverter.fromJsonType(data, type);
    }

    /**
     * Prefixes demo/ to the name, sizes a buffer from available(), fills it with one read call and
     * decodes it as UTF-8. An IOException is logged as a warning and becomes a null return instead
     * of propagating.
     */
    private final String readAsset(String fileName) {
        String path;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("demo/");
            sb.append(fileName);
            path = sb.toString();
            InputStream inputStream = this.context.getAssets().open(path);
            Intrinsics.checkNotNullExpressionValue(inputStream, "open(...)");

            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.logWarning("An error occurred when trying to get JSON file from assets", e);
            return null;
        }
    }

    // Bit 4 of the mask marks the delay flag as omitted, which then defaults to true.
    public static Single loadWithTypeWrapperDefault(
        DemoDataSource dataSource,
        String fileName,
        ResolvedType typeWrapper,
        boolean z,
        int mask,
        Object obj
    ) {
        boolean z2;
        // Worked example: mask 6 has the 4 bit set, so z2 is true even when z is false; with mask
        // 2 that bit is clear, so z2 equals z.
        if ((mask & 4) != 0) {
            z2 = true;
        } else {
            z2 = z;
        }
        return dataSource.loadWithTypeWrapper(fileName, typeWrapper, z2);
    }

    /**
     * Same mask rule as loadWithTypeWrapperDefault: mask 4 forces the delay whatever z is, and
     * mask 0 uses z as passed.
     */
    public static Single loadClassDefault(DemoDataSource dataSource, String fileName, Class clazz, boolean z, int mask, Object obj){
        boolean z2;
        if ((mask & 4) != 0) {
            z2 = true;
        } else {
            z2 = z;
        }

        return dataSource.loadClass(fileName, clazz, z2);
    }

    /**
     * Reads the name as given, with no .json suffix added, so callers pass the full asset name
     * under demo/.
     */
    public final String readFile(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return readAsset(fileName);
    }

    /**
     * The two-argument overloads always request the 500 ms delay.
     */
    public final <T> Single<T> loadWithTypeWrapper(String fileName, ResolvedType typeWrapper) {
        return loadWithTypeWrapper(fileName, typeWrapper, true);
    }

    public final <T> Single<T> loadClass(String fileName, Class<T> clazz) {
        return loadClass(fileName, clazz, true);
    }

    public final <T> Single<T> loadWithTypeWrapper(String fileName, ResolvedType typeWrapper, boolean z) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(typeWrapper, "typeWrapper");

        DemoDataSource dataSource = this;

        // Nothing is read until subscription, and each subscriber triggers its own asset read and
        // parse. A null parse result makes checkNotNull throw, and Single.create delivers that to
        // the subscriber as an error.
        Single single = Single.create(it -> {
            Intrinsics.checkNotNullParameter(dataSource, "this$0");
            Intrinsics.checkNotNullParameter(fileName, "$fileName");
            Intrinsics.checkNotNullParameter(typeWrapper, "$typeWrapper");
            Intrinsics.checkNotNullParameter(it, "it");
            Type type = typeWrapper.getType();
            Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
            Object objectWithType = dataSource.loadObjectWithType(fileName, type);
            Intrinsics.checkNotNull(objectWithType);
            it.onSuccess(objectWithType);
        });

        Intrinsics.checkNotNullExpressionValue(single, "create(...)");

        // z is the delay flag; when true the Single passes through delay with 500 ms, and the Default
        // helpers set it when omitted.
        if (z) {
            single = single.delay(500L, TimeUnit.MILLISECONDS);
            Intrinsics.checkNotNullExpressionValue(single, "delay(...)");
        }

        return single;
    }

    public final <T> Single<T> loadClass(String fileName, Class<T> clazz, boolean z) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(clazz, "clazz");

        DemoDataSource dataSource = this;

        // Same lazy, per-subscription read as loadWithTypeWrapper, but parsing by Class instead of
        // by Type.
        Single single = Single.create(it -> {
            Intrinsics.checkNotNullParameter(dataSource, "this$0");
            Intrinsics.checkNotNullParameter(fileName, "$fileName");
            Intrinsics.checkNotNullParameter(clazz, "$clazz");
            Intrinsics.checkNotNullParameter(it, "it");
            Object objectOfType = dataSource.loadObject(fileName, clazz);
            Intrinsics.checkNotNull(objectOfType);
            it.onSuccess(objectOfType);
        });

        Intrinsics.checkNotNullExpressionValue(single, "create(...)");

        // With z true, a success reaches subscribers 500 ms after parsing; otherwise the Single
        // emits as soon as parsing finishes.
        if (z) {
            single = single.delay(500L, TimeUnit.MILLISECONDS);
            Intrinsics.checkNotNullExpressionValue(single, "delay(...)");
        }

        return single;
    }

    /**
     * Each subscriber immediately receives UnsupportedDemoOperationException, so the Completable
     * never completes normally.
     */
    public final Completable unsupportedCompletable() {
        Completable completable = Completable.create(emitter -> {
            Intrinsics.checkNotNullParameter(emitter, "it");
            emitter.onError(new UnsupportedDemoOperationException());
        });
        Intrinsics.checkNotNullExpressionValue(completable, "create(...)");
        return completable;
    }

    /**
     * Single counterpart of unsupportedCompletable; the generic T lets it stand in for any Single
     * result type.
     */
    public final <T> Single<T> unsupportedSingle() {
        Single single = Single.create(emitter -> {
            Intrinsics.checkNotNullParameter(emitter, "it");
            emitter.onError(new UnsupportedDemoOperationException());
        });

        Intrinsics.checkNotNullExpressionValue(single, "create(...)");

        return single;
    }

    /**
     * The Companion has no members; its public constructor ignores the DefaultConstructorMarker it
     * is given.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {    }

        private Companion() {    }
    }
}
