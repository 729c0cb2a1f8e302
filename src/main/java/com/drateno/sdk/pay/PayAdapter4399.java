/*
 * Runs purchases through the shared OperateCenter handle set up by BasicAdapter4399 and maps the
 * recharge result onto the framework callback. It also answers the framework's order questions:
 * the order extra carries the channel user id, and fixed answers say that orders need querying,
 * that login is needed and that the mode is online.
 */
package com.drateno.sdk.pay;

import android.app.Activity;

import cn.m4399.operate.OperateCenter;

import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;
import com.drateno.sdk.adapter.function.PayAdapterBase;
import com.drateno.sdk.basic.BasicAdapter4399;
import com.drateno.sdk.basic.SdkConfig4399;
import com.drateno.sdk.kit.YLog;

import org.json.JSONObject;
import org.w3c.dom.Element;

/**
 * @Package : com.drateno.sdk.pay
 * @class : PayAdapter4399
 */
public class PayAdapter4399 extends PayAdapterBase {

    @Override
    public void pay(final Activity activity, final ChannelPayInfo payInfo, final Element element, final
    String extraParam, User user, final ChannelSDKCallback callback) {
        String orderId = payInfo.getOrderId();
        String productName = payInfo.getProductName();
        // The cast drops any fraction of the price, so 6.9 is sent as 6.
        int lowestPrice = (int) payInfo.getProductPrice();
        YLog.d(SdkConfig4399.TAG + "The pay method is called, orderId: " + orderId + ", price: " + lowestPrice +
                ", name: " + productName);
        // Requires BasicAdapter4399.onCreate to have run, and onDestroy not yet, because
        // mOpeCenter is dereferenced directly here.
        BasicAdapter4399.mOpeCenter.recharge(activity, lowestPrice, orderId, productName, new
                OperateCenter.OnRechargeFinishedListener() {
                    @Override
                    public void onRechargeFinished(boolean isPay, int resultCode, String msg) {
                        YLog.d(SdkConfig4399.TAG + "onRechargeFinished, success: " + isPay + ", resultCode: " +
                                resultCode + ", msg: " + msg);
                        // Success reports status 1, code 0 and a JSON string holding msg and
                        // resultCode; failure reports status 0 with the SDK's resultCode and msg
                        // unchanged.
                        if (isPay) {
                            if (callback != null) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("msg", msg);
                                    jsonObject.put("resultCode", resultCode);
                                } catch (Exception e) {
                                    YLog.i(SdkConfig4399.TAG, e);
                                }
                                callback.onResult(1, 0, jsonObject.toString());
                            }
                        } else {
                            if (callback != null) {
                                callback.onResult(0, resultCode, msg);
                            }
                        }
                    }
                });
    }

    @Override
    public String createOrderExtra(ChannelPayInfo payInfo, User user) {
        // With Uid 123 this returns channelUserid=123.
        return "channelUserid=" + SdkConfig4399.Uid;
    }

    @Override
    public boolean needQueryOrder(Activity activity) {
        return true;
    }

    @Override
    public boolean needLogin(Activity activity) {
        return true;
    }

    @Override
    public String getSdkMode(Activity activity) {
        return "online";
    }

}
