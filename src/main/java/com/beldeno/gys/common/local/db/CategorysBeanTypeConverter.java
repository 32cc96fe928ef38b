/*
 * Converts a list of TeamBasicInfoAddRequestBean.CategorysBean to and from a Gson JSON string, so
 * Room can keep that list in one TEXT column, writing through someObjectListToString and reading
 * through stringToSomeObjectList.
 */
package com.beldeno.gys.common.local.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldeno.gys.bean.teaminfo.request.TeamBasicInfoAddRequestBean;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class CategorysBeanTypeConverter {
    Gson gson = new Gson();
    @TypeConverter
    public List<TeamBasicInfoAddRequestBean.CategorysBean> stringToSomeObjectList(String data) {
        // A null column value becomes an empty, unmodifiable list instead of null.
        if (data == null) {
            return Collections.emptyList();
        }
        Type listType = new TypeToken<List<TeamBasicInfoAddRequestBean.CategorysBean>>() {}.getType();
        return gson.fromJson(data, listType);
    }

    @TypeConverter
    public String someObjectListToString(List<TeamBasicInfoAddRequestBean.CategorysBean> someObjects) {
        return gson.toJson(someObjects);
    }
}
