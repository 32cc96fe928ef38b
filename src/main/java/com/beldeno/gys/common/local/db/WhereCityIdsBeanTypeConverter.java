/*
 * Lets Room store a List<Integer> column as JSON text through Gson and read it back, with a null
 * column read as an empty list.
 */
package com.beldeno.gys.common.local.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class WhereCityIdsBeanTypeConverter {
    Gson gson = new Gson();

    @TypeConverter
    public List<Integer> stringToSomeObjectList(String data) {
        if (data == null) {
            // Collections.emptyList is immutable, so callers must copy the list before adding ids.
            return Collections.emptyList();
        }
        // TypeToken keeps the generic element type so Gson builds Integer elements.
        Type listType = new TypeToken<List<Integer>>() {}.getType();
        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String someObjectListToString(List<Integer> someObjects) {
        return gson.toJson(someObjects);
    }
}
