/*
 * Holds one shared Gson instance, visible only to classes in this package.
 */
package com.common.lib_base.utils;

import com.google.gson.Gson;

public class GsonUtils<T>{
    static Gson gson=new Gson();
}
