/*
 * Reads the channel's pay settings from the SDK params JSON: urlNickname at the top level and
 * per-product entries under payData, keyed by product id. The constructor keeps both objects. Each
 * getter walks down from them and returns its default ("" or "0") whenever a level is null.
 */
package com.ixnora.bridge;

import com.soul.sdk.utils.json.KJSONObject;

public class VoPayParam {

    /**
     * Null when constructed with null, in which case getUrlNickname returns "".
     */
    private KJSONObject mSdkParamesJSON;

    /**
     * Stays null when the params are null or lack payData; every product lookup then returns its
     * default.
     */
    private KJSONObject mPayDataJSON;

    /**
     * 将payData所对应的json转为KJSONObject对象，并保存
     */
    public VoPayParam(KJSONObject pSdkParamesJSON) {
        mSdkParamesJSON = pSdkParamesJSON;
        if (pSdkParamesJSON != null) {
            mPayDataJSON = pSdkParamesJSON.getJSONObject("payData");
        }
    }


    /**
     * 获取与当前渠道编码(urlNickname)对应的值
     */
    public String getUrlNickname() {
        String urlNickname = "";
        if (mSdkParamesJSON != null) {
            urlNickname = mSdkParamesJSON.optString("urlNickname");
        }
        return urlNickname;
    }

    /**
     * 获取渠道的paycode，先查"channel"节点，再查"baidu"节点
     */
    public String getPayCode(String pProductId) {
        String aPayCode = "0";
        if (mPayDataJSON != null) {
            // Example: payData {"p1": {"channel": {"paycode": "A"}}} gives "A" for p1. If p1 has
            // neither node, or no paycode, the result is "0".
            KJSONObject productDataJSON = mPayDataJSON.getJSONObject(pProductId);
            if (productDataJSON != null) {
                KJSONObject baiduDataJSON = productDataJSON.getJSONObject("channel");
                if (null == baiduDataJSON) {
                    baiduDataJSON = productDataJSON.getJSONObject("baidu");
                }
                if (baiduDataJSON != null) {
                    aPayCode = baiduDataJSON.getString("paycode", "0");
                }
            }
        }
        return aPayCode;
    }


    /**
     * 获取渠道自定义的product name信息
     */
    public String getPayProductName(String pProductId) {
        String aName = "";
        if (mPayDataJSON != null) {
            KJSONObject productDataJSON = mPayDataJSON.getJSONObject(pProductId);
            if (productDataJSON != null) {
                // Returns "" when the product has no name, so pay leaves an empty product name
                // unchanged.
                aName = productDataJSON.getString("name", "");
            }
        }
        return aName;
    }


    /**
     * 获取渠道自定义的price信息
     */
    public String getPayPrice(String pProductId) {
        String aPrice = "0";
        if (mPayDataJSON != null) {
            KJSONObject productDataJSON = mPayDataJSON.getJSONObject(pProductId);
            if (productDataJSON != null) {
                // Returns "0" when the product has no price; pay treats "0" the same as a missing
                // price.
                aPrice = productDataJSON.getString("price", "0");
            }
        }
        return aPrice;
    }


}
