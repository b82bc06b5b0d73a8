// Stand-in for Umeng's WeChat share callback (com.umeng.weixin.callback), which no registry serves: the
// share service is not rebuilt; the activity takes the intent it was opened with, logs it and finishes.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike Umeng's activity, the intent is logged, never handled.
        Log.i("WXCallbackActivity", "WeChat callback: " + getIntent());
        finish();
    }
}
