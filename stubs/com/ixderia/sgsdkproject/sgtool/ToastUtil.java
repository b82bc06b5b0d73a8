// Replacement of the maker's tools (com.ixderia.sgsdkproject.sgtool), which no registry serves: toasts.
package com.ixderia.sgsdkproject.sgtool;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
