/*
 * Shows a message as a short toast through ToastUtils, so callers pass no Context.
 */
package helpers;

import com.blankj.utilcode.util.ToastUtils;

public class MessageHelper {

    public static void show(String message) {
        ToastUtils.showShort(message);
    }
}
