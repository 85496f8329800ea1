/*
 * Saves and loads Serializable objects with Java serialization, one file per key, in a folder
 * under the app's files directory. init must run before any other call, because file() builds
 * every path from the folder it sets.
 */
package com.dorvevo.library.commom.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象缓存：每个key一个文件，保存在应用的私有目录
 */
public class CacheManager {

    private static File sCacheDir;

    public static void init(Context context) {
        sCacheDir = new File(context.getFilesDir(), "cache_objects");
        sCacheDir.mkdirs();
    }

    /**
     * Each '/' becomes '_' so a key cannot name a subfolder. For example "a/b" and "a_b" map to
     * the same file. A null key becomes the file "null".
     */
    private static File file(String key) {
        return new File(sCacheDir, String.valueOf(key).replace('/', '_'));
    }

    public static boolean writeObject(Object object, String key) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(object);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T readObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (T) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isCacheFileExits(String key) {
        return file(key).exists();
    }

    public static boolean clearCache(String key) {
        return file(key).delete();
    }
}
