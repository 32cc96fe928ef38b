/*
 * Reads a whole text file from the app's assets into one string.
 */
package com.beldeno.gys.common.utils;

import android.content.Context;

import com.common.lib_base.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * @Description: 读取 assets 目录下的 json 文件为字符串（如省市区 provincecityarea.json）
 */
public class GetJsonDataUtil {

    /**
     * @param context  上下文
     * @param fileName assets 下的文件名
     * @return 文件内容（UTF-8，各行首尾相接）；读取失败时返回已读到的部分，文件不存在时为空字符串
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line terminators and none are added back, so a file whose lines
                // are a and b yields ab.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // The error is logged and not rethrown, so the method still returns normally.
            LogUtils.e("GetJsonDataUtil--读取失败：" + fileName + " " + e.getMessage());
        } finally {
            // bf stays null when opening the asset failed, so close runs only for a reader that
            // was actually created.
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException ignored) {
                }
            }
        }
        return stringBuilder.toString();
    }
}
