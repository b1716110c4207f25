/*
 * Reads a whole file from the app's assets folder into a String with IOUtils, which uses the
 * platform default charset. Try-with-resources closes the stream, and any IOException is printed
 * and gives a null result.
 */
package cn.evvatra.fenxiangbei.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class AssetsUtils {

    /**
     * Returns null when the asset cannot be opened or read.
     */
    public static String getContent(Context context, String fileName) {
        String content = null;

        try (InputStream is = context.getAssets().open(fileName)) {
            content = IOUtils.toString(is);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return content;
    }
}
