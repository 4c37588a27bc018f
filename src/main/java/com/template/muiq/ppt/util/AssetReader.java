/*
 * Reads a named app asset into a single string.
 */
package com.template.muiq.ppt.util;

import com.template.muiq.ppt.App;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class AssetReader {
    public static String readAssetFile(String fileName){
        StringBuffer stringBuffer = new StringBuffer();
        try (InputStreamReader inputReader = new InputStreamReader(App.getInstance().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line ;
            while ((line = bufReader.readLine()) != null){
                // readLine strips line terminators and nothing re-adds them, so "a\nb" comes back
                // as "ab".
                stringBuffer.append(line);
            }
        }catch (Exception e){
            // Any failure, such as a missing asset, is only printed; the caller gets whatever was
            // read, possibly an empty string.
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }
}
