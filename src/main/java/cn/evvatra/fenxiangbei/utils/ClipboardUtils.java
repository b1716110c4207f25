/*
 * Puts text on the system clipboard as a plain-text ClipData that replaces the current primary
 * clip. The two-argument form labels the clip "fenxiangbei", and the three-argument form takes the
 * caller's label.
 */
package cn.evvatra.fenxiangbei.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 操作系统剪切板相关
 */
public class ClipboardUtils {

    public static void copyPlainText(Context context, String text) {
        copyPlainText(context, "fenxiangbei", text);
    }

    public static void copyPlainText(Context context, String label, String text) {
        ClipboardManager clipboard =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);
        clipboard.setPrimaryClip(clip);
    }

}
