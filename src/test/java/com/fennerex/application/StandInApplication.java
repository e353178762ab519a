package com.fennerex.application;

import android.preference.PreferenceManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import standin.server.StandInServer;

/**
 * The app's Application with its own API-URL setting pointed at a server stand-in started on this
 * machine's loopback for each test, before the app builds its network client.
 */
public class StandInApplication extends CashRegisterApplication {
    static final Path SEED = Path.of("stubs/server/seed.json");
    static StandInServer server;
    private static boolean classesLoaded;

    @Override
    public void onCreate() {
        loadAppClasses();
        forgetProcessState();
        try {
            server = StandInServer.start(SEED, 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("api_url", server.baseUrl()).commit();
        freshPeripheralsGraph();
        super.onCreate();
    }

    /**
     * Robolectric ends each test's application here. Work the test left on background threads still posts its answers
     * to the main thread; they run now, with this application, and not in the next test's start (where a dialog
     * fragment's late commit found no application and failed that test).
     */
    @Override
    public void onTerminate() {
        for (int i = 0; i < 5; i++) {
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        super.onTerminate();
    }

    /**
     * The peripherals graph (with its printers' and scales' database) is built once per process in a static lazy;
     * Robolectric keeps that static from one test to the next, so the lazy is made to build it again on first use for
     * this test's application, as in a new process.
     */
    private void freshPeripheralsGraph() {
        try {
            java.lang.reflect.Field delegate = peripherals.di.RepositoryDefaults.class.getDeclaredField("injector$delegate");
            delegate.setAccessible(true);
            Object lazy = delegate.get(null);
            java.lang.reflect.Field initializer = lazy.getClass().getDeclaredField("initializer");
            initializer.setAccessible(true);
            initializer.set(lazy, (kotlin.jvm.functions.Function0<Object>) () ->
                    peripherals.di.PeripheralsInjector.FACTORY.create(peripheralsDependencies.get()));
            java.lang.reflect.Field value = lazy.getClass().getDeclaredField("_value");
            value.setAccessible(true);
            value.set(lazy, kotlin.UNINITIALIZED_VALUE.INSTANCE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Robolectric keeps a sandbox's static state from one test to the next but drops the main looper's pending
     * messages, so a snackbar still shown when a test ends never gets its timeout, and Material's SnackbarManager
     * would queue every later snackbar behind it; each test starts with no snackbar, as a new process does.
     */
    private static void forgetProcessState() {
        try {
            java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                    .getDeclaredField("snackbarManager");
            manager.setAccessible(true);
            manager.set(null, null);
            // FileProvider caches its roots, which lie in each test's own temporary folder.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Restarts the stand-in on the same port (the app keeps its api_url) with the test's change to the seed. */
    static void restartWithSeed(java.util.function.Consumer<JsonObject> change) {
        try {
            JsonObject seed = JsonParser.parseString(Files.readString(SEED)).getAsJsonObject();
            change.accept(seed);
            Path file = Files.createTempFile("seed", ".json");
            Files.writeString(file, seed.toString());
            int port = server.port();
            server.stop();
            server = StandInServer.start(file, port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A call of another device of the seeded cashier on the bound register, straight to the stand-in; answers its JSON. */
    static JsonElement callFromAnotherDevice(String method, String path, String token, String body) {
        try {
            HttpURLConnection call = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            call.setRequestMethod(method);
            call.setRequestProperty("X-Client-Name", "another device");
            call.setRequestProperty("X-License-Key", SessionTest.REGISTER);
            if (token != null) {
                call.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (body != null) {
                call.setDoOutput(true);
                call.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream answer = call.getResponseCode() < 400 ? call.getInputStream() : call.getErrorStream()) {
                return JsonParser.parseString(new String(answer.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String signInFromAnotherDevice() {
        return callFromAnotherDevice("POST", "cashier/signin", null, "{\"login\":\"test_cashier\",\"password\":\"test_password\"}")
                .getAsJsonObject().get("access_token").getAsString();
    }

    /**
     * Loads the app's own classes once per Robolectric sandbox, on this thread. The sandbox's class
     * loader is not parallel-capable, and two of the app's background threads loading their first
     * classes at the same time (Gson reading a response model while Room builds a query) can
     * deadlock in the JVM; a device's runtime has no such loader. Annotation proxies are made here too.
     */
    private static void loadAppClasses() {
        if (classesLoaded) {
            return;
        }
        classesLoaded = true;
        try {
            ClassLoader loader = CashRegisterApplication.class.getClassLoader();
            String self = CashRegisterApplication.class.getName().replace('.', '/') + ".class";
            Path classes = Path.of(loader.getResource(self).toURI()).getParent().getParent().getParent().getParent();
            try (Stream<Path> files = Files.walk(classes)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    String name = classes.relativize(file).toString().replace('/', '.');
                    if (name.endsWith(".class") && (name.startsWith("com.fennerex.") || name.startsWith("app."))) {
                        try {
                            Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, loader);
                            // Reading annotations defines their proxy classes, which Retrofit and Gson need later.
                            for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                                field.getAnnotations();
                            }
                            for (java.lang.reflect.Method method : type.getDeclaredMethods()) {
                                method.getAnnotations();
                                method.getParameterAnnotations();
                            }
                        } catch (ClassNotFoundException | LinkageError ignored) {
                            // Classes the build left out of the program are not needed.
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
