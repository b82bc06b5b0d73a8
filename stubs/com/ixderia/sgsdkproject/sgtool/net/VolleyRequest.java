// Replacement of the maker's tools (com.ixderia.sgsdkproject.sgtool), which no registry serves: its
// helper on Volley, with one request queue and each request tagged by its context.
package com.ixderia.sgsdkproject.sgtool.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Map;

public class VolleyRequest {
    private static RequestQueue sRequestQueue;

    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sRequestQueue;
    }

    public static void post(Context context, String url, final Map<String, String> params,
                            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        StringRequest request = new StringRequest(Request.Method.POST, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        request.setShouldCache(false);
        request.setTag(context);
        getRequestQueue(context).add(request);
    }

    public static void stopRequest(Context context) {
        if (sRequestQueue != null) {
            sRequestQueue.cancelAll(context);
        }
    }
}
