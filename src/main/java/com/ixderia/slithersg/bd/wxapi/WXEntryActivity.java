package com.ixderia.slithersg.bd.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * 微信API回调的Activity
 * 
 */
public class WXEntryActivity extends WXCallbackActivity {
}
