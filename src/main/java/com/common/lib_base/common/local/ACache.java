/*
 * File cache in an ACache folder under the app cache directory: put writes a value with Java
 * serialization to a file named from the key's hash code, and getAsObject reads it back. Each call
 * to get builds a new instance over the same folder.
 */
package com.common.lib_base.common.local;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 简单的文件缓存：对象序列化后按key存到应用缓存目录
 */
public class ACache {

    private final File mCacheDir;

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
        mCacheDir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, Serializable value) {
        File file = new File(mCacheDir, String.valueOf(key.hashCode()));
        if (value == null) {
            // Putting null removes the entry.
            file.delete();
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            // A failed write deletes the partial file so a later read does not find broken data.
            file.delete();
        }
    }

    public Object getAsObject(String key) {
        File file = new File(mCacheDir, String.valueOf(key.hashCode()));
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
