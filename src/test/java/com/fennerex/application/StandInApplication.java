package com.fennerex.application;

import android.preference.PreferenceManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import standin.server.StandInServer;

/**
 * The app's Application with its own API-URL setting pointed at a server stand-in started on this
 * machine's loopback for each test, before the app builds its network client.
 */
public class StandInApplication extends CashRegisterApplication {
    static StandInServer server;
    private static boolean classesLoaded;

    @Override
    public void onCreate() {
        loadAppClasses();
        try {
            server = StandInServer.start(Path.of("stubs/server/seed.json"), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("api_url", server.baseUrl()).commit();
        super.onCreate();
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
