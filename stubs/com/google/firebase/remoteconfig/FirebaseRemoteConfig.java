// Stand-in for Firebase Remote Config (an outside service that can't be had here). The values it
// serves come from a setting on this machine: the Java system property firebase.remoteconfig.file
// names a properties file (key=value). A fetch reads that file; with the property unset or the file
// unreadable, the fetch fails. Completion is delivered on the main looper.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {

    public static final String FILE_PROPERTY = "firebase.remoteconfig.file";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings configSettings) {
        return done(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        synchronized (this) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return done(null);
    }

    /** Reads the values file and activates its values; the task answers whether they changed. */
    public Task<Boolean> fetchAndActivate() {
        Task<Boolean> task = new Task<>();
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null) {
            task.setException(new IOException("No remote config source: " + FILE_PROPERTY + " is not set"));
            return task;
        }
        Properties values = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            values.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            task.setException(e);
            return task;
        }
        boolean changed;
        synchronized (this) {
            Map<String, String> fetched = new HashMap<>();
            for (String key : values.stringPropertyNames()) {
                fetched.put(key, values.getProperty(key));
            }
            changed = !fetched.equals(active);
            active.clear();
            active.putAll(fetched);
        }
        task.setResult(changed);
        return task;
    }

    public synchronized String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        return defaults.containsKey(key) ? defaults.get(key) : "";
    }

    private static <T> Task<T> done(T value) {
        Task<T> task = new Task<>();
        task.setResult(value);
        return task;
    }
}
