/*
 * Unlike MMKV, which writes values into a memory-mapped file through native code, each change here
 * rewrites the whole properties file. Each value also carries a type prefix, so reading a key as a
 * different type than it was written gives the default (0 for decodeInt) instead of that type's
 * decoding of the stored bytes.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for Tencent MMKV (its store is native code that does not load on the JVM): a small
 * key-value store per id, kept in memory and written through to a properties file under the app's
 * files dir (files/mmkv/<id>). Each value is saved with its type so that reads see what was written.
 */
public class MMKV {
    private static File rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String initialize(Context context) {
        synchronized (instances) {
            File dir = new File(context.getFilesDir(), "mmkv");
            if (!dir.equals(rootDir)) {
                instances.clear();
            }
            rootDir = dir;
            rootDir.mkdirs();
            return rootDir.getAbsolutePath();
        }
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (instances) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = instances.get(mmapID);
            if (kv == null) {
                kv = new MMKV(new File(rootDir, mmapID));
                instances.put(mmapID, kv);
            }
            return kv;
        }
    }

    private synchronized boolean put(String key, String type, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, type + value);
        }
        return save();
    }

    private synchronized String get(String key, String type) {
        String v = values.getProperty(key);
        return v != null && v.startsWith(type) ? v.substring(type.length()) : null;
    }

    private boolean save() {
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean encode(String key, boolean value) {
        return put(key, "b:", String.valueOf(value));
    }

    public boolean encode(String key, int value) {
        return put(key, "i:", String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, "l:", String.valueOf(value));
    }

    public boolean encode(String key, String value) {
        return put(key, "s:", value);
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = get(key, "b:");
        return v != null ? Boolean.parseBoolean(v) : defaultValue;
    }

    public int decodeInt(String key) {
        String v = get(key, "i:");
        return v != null ? Integer.parseInt(v) : 0;
    }

    public long decodeLong(String key, long defaultValue) {
        String v = get(key, "l:");
        return v != null ? Long.parseLong(v) : defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        String v = get(key, "s:");
        return v != null ? v : defaultValue;
    }

    public String getString(String key, String defValue) {
        return decodeString(key, defValue);
    }

    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }
}
