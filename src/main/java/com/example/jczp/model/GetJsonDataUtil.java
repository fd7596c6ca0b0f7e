/*
 * Reads a named asset file through the context's AssetManager and returns its whole text as one
 * string.
 */
package com.example.jczp.model;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
    public String getJson(Context context,String fileName){
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // readLine drops line breaks, so the lines are joined with no separator.
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            // On a read failure, the text gathered so far is returned, which may be empty.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
