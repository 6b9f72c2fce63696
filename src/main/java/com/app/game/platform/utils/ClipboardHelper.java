/*
 * Reads, clears and checks clipboard text, and forwards it to the Unity side when it looks like a
 * JSON object. getClipboardText feeds sendClipboardToUnity, which checks the text with
 * isJsonObject and clears the clipboard before sending it to the ThirdPlatform object's
 * ShareInstallBack method. Every method catches its own exceptions, so callers never see one.
 */
package com.app.game.platform.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.unity3d.player.UnityPlayer;

import common.debug.log.util.LogUtils;

public class ClipboardHelper {
    /**
     * 获取剪切板数据
     */
    public static String getClipboardText(Context context) {
        String text = "";
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                ClipData clipData = clipboard.getPrimaryClip();
                if (clipData != null) {
                    // Only the first clip item is read; a clip with no items throws here and the
                    // catch returns "".
                    ClipData.Item item = clipData.getItemAt(0);
                    if (item != null && item.getText() != null) {
                        text = String.valueOf(item.getText());
                        // Missing or empty text falls through to the final return, so callers get ""
                        // and never null from this method.
                        if (!TextUtils.isEmpty(text)) {
                            return text;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 推送剪切板内容到unity3d
     */
    public static void sendClipboardToUnity(Context activity) {
        // Does nothing when the clipboard is empty or holds non-JSON text, and leaves such text in
        // place.
        try {
            String text = getClipboardText(activity);
            if (TextUtils.isEmpty(text)) {
                LogUtils.log("获取到粘贴板数据为空");
                return;
            }
            if (isJsonObject(text)) {
                LogUtils.log("获取到粘贴板数据\ufffd\ufffd?" + text);
                // Clearing before the send means a later call finds the clipboard empty and does
                // not forward the same text twice.
                clearClipboard(activity);
                UnityPlayer.UnitySendMessage("ThirdPlatform", "ShareInstallBack", text);
            } else {
                LogUtils.log("获取到粘贴板数据不是json数据");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空剪切板
     */
    public static void clearClipboard(Context context) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                // Overwrites the clipboard with an empty plain-text clip, so getClipboardText then
                // returns "".
                ClipData clipData = ClipData.newPlainText("label", "");
                clipboard.setPrimaryClip(clipData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断字符串是否是Json Object
     */
    public static boolean isJsonObject(String data) {
        // Checks only the first and last characters after trimming, so "{abc}" passes and the
        // content is never parsed.
        if (TextUtils.isEmpty(data)) {
            return false;
        }

        try {
            String str = data.trim();

            // Whitespace-only input such as "  " trims to "", and substring(0, 1) throws; the
            // catch turns that into false.
            return "{".equals(str.substring(0, 1)) && "}".equals(str.substring(str.length() - 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
