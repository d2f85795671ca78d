/*
 * Wraps Toast.makeText with the short duration so callers pass only a context and the text.
 */
package lib.app.core.common.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * 显示短时间的 toast
     */
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
