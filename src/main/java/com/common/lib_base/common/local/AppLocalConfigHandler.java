/*
 * Turns calls on an annotated interface into reads and writes of one SharedPreferences file.
 * create wraps a handler holding that file in a dynamic proxy, and every interface call then lands
 * in invoke, which picks clear, remove, a setter or a getter by the method's name alone. Setters
 * go through put, which chooses the typed editor call from the argument's runtime class. Getters
 * go through get, which chooses the typed read from the method's declared return type. A key is
 * the method name with its "set", "get" or "is" prefix cut off, so setToken and getToken share the
 * key "Token".
 */
package com.common.lib_base.common.local;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 把带@LocalConfig注解的接口变成SharedPreferences的读写：
 * getXxx(默认值)/isXxx(默认值)/getXxx()/isXxx() 读取，setXxx(值) 写入，remove(key)，clear()。
 */
public class AppLocalConfigHandler implements InvocationHandler {

    private final SharedPreferences mPreferences;

    private AppLocalConfigHandler(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(Context context, Class<T> configClass) {
        LocalConfig localConfig = configClass.getAnnotation(LocalConfig.class);
        // The file name is the annotation's value, or the interface's full class name when the
        // annotation is missing, so two interfaces with the same value share one file.
        String name = localConfig != null ? localConfig.value() : configClass.getName();
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return (T) Proxy.newProxyInstance(configClass.getClassLoader(), new Class<?>[]{configClass},
                new AppLocalConfigHandler(preferences));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        // Object methods also reach the handler: equals and hashCode use identity, and any other
        // one, such as toString, prints the stored map.
        if (method.getDeclaringClass() == Object.class) {
            switch (name) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "LocalConfig" + mPreferences.getAll();
            }
        }
        // clear and remove are matched by exact name before the prefix checks, so these two names
        // never act as a setter or getter.
        if ("clear".equals(name)) {
            mPreferences.edit().clear().apply();
            return null;
        }
        if ("remove".equals(name)) {
            mPreferences.edit().remove(String.valueOf(args[0])).apply();
            return null;
        }
        // Any one-argument method whose name starts with "set" is a writer; a null argument
        // removes the key instead of storing it.
        if (name.startsWith("set") && args != null && args.length == 1) {
            put(name.substring(3), args[0]);
            return null;
        }
        // A getter's single argument is its default: isFirst(true) reads key "First" and returns
        // true while that key is absent.
        String key = name.startsWith("is") ? name.substring(2) : name.startsWith("get") ? name.substring(3) : name;
        Object defValue = args != null && args.length == 1 ? args[0] : null;
        return get(key, method.getReturnType(), defValue);
    }

    private void put(String key, Object value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Values of any other class are stored as their toString text and can be read back by
            // a getter with a String return type.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    private Object get(String key, Class<?> type, Object defValue) {
        boolean has = mPreferences.contains(key);
        if (type == int.class || type == Integer.class) {
            int def = defValue instanceof Integer ? (Integer) defValue : 0;
            // When the key is absent, an int return gives the default or 0, while an Integer
            // return with no default gives null; the long, boolean and float branches follow the
            // same rule.
            return has ? (Object) mPreferences.getInt(key, def) : type == int.class || defValue != null ? (Object) def : null;
        }
        if (type == long.class || type == Long.class) {
            long def = defValue instanceof Long ? (Long) defValue : 0L;
            return has ? (Object) mPreferences.getLong(key, def) : type == long.class || defValue != null ? (Object) def : null;
        }
        if (type == boolean.class || type == Boolean.class) {
            boolean def = defValue instanceof Boolean && (Boolean) defValue;
            return has ? (Object) mPreferences.getBoolean(key, def) : type == boolean.class || defValue != null ? (Object) def : null;
        }
        if (type == float.class || type == Float.class) {
            float def = defValue instanceof Float ? (Float) defValue : 0f;
            return has ? (Object) mPreferences.getFloat(key, def) : type == float.class || defValue != null ? (Object) def : null;
        }
        // Every other return type is read as a string, with the default turned into text.
        return mPreferences.getString(key, defValue == null ? null : defValue.toString());
    }
}
