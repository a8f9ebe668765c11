/*
 * Reads a JSON array from an app asset and turns it into a typed list with fastjson. getList takes
 * the asset name and element class as arguments, while getCar runs the same steps for the fixed
 * asset cars.json and ChooseCarEntity. Both return null instead of throwing when the asset cannot
 * be opened or read or the JSON does not parse, so callers must check for null.
 */
package com.obbero.youdaocar.utils;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.obbero.youdaocar.entity.choose.ChooseCarEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class FileUtils {
    public static <T> List<T> getList(Context context, Class<T> tClass, String fileName) {
        InputStream is = null;
        ByteArrayOutputStream bos = null;
        try {
            is = context.getAssets().open(fileName);
            bos = new ByteArrayOutputStream();
            // Copies the stream in 4096-byte chunks. A read may fill only part of the buffer, so
            // only len bytes are written. For example, a 5000-byte asset arrives as 4096 then 904
            // bytes before read returns -1.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }

            // No charset is passed, so the bytes are decoded with the platform default charset.
            String data = new String(bos.toByteArray());

            return JSON.parseArray(data, tClass);
        } catch (Exception e) {
            // Every exception, from a missing asset to malformed JSON, is printed here, and
            // control falls through to the final return null.
            e.printStackTrace();
        } finally {
            // Runs after the return value has been computed, closing both streams; a failure while
            // closing is only logged and does not change the result.
            try {
                if (is != null) is.close();
                if (bos != null) bos.close();
            } catch (IOException e) {
                Log.e("TAG", "getStates", e);
            }
        }

        return null;
    }
    /**
     * Follows the same steps as getList with the asset name and element type fixed, so it behaves
     * like getList(context, ChooseCarEntity.class, "cars.json").
     */
    public static List<ChooseCarEntity> getCar(Context context) {
        InputStream is = null;
        ByteArrayOutputStream bos = null;
        try {
            is = context.getAssets().open("cars.json");
            bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }

            String data = new String(bos.toByteArray());

            return JSON.parseArray(data, ChooseCarEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) is.close();
                if (bos != null) bos.close();
            } catch (IOException e) {
                Log.e("TAG", "getStates", e);
            }
        }

        return null;
    }
}
