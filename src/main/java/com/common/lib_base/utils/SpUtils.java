/*
 * Stores arbitrary objects in the "SpUtils" preferences file by Java-serializing them to bytes and
 * saving the Base64 text under the caller's key; reading reverses these steps. The object and
 * everything it references must implement Serializable, or the write fails.
 */
package com.common.lib_base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences工具：对象序列化成Base64保存
 */
public class SpUtils {

    private static final String SP_NAME = "SpUtils";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void saveObj2SP(Context context, Object obj, String key) {
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream();
             ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(obj);
            out.flush();
            // The bytes are taken only after flush, so all buffered object-stream output is in the
            // array; apply saves the value to disk in the background.
            sp(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            // Any failure is logged and swallowed, so the caller gets no signal and any earlier
            // value under the key stays.
            LogUtils.e("saveObj2SP--" + e.getMessage());
        }
    }

    public static Object getObjFromSP(Context context, String key) {
        String value = sp(context).getString(key, null);
        if (value == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (Exception e) {
            LogUtils.e("getObjFromSP--" + e.getMessage());
            // A missing key and a failed decode or read both give null, so callers can't tell them
            // apart.
            return null;
        }
    }
}
