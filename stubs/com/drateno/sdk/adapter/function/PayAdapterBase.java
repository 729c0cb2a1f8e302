// Host SDK stand-in: the pay adapter base.
package com.drateno.sdk.adapter.function;

import android.app.Activity;

import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;

import org.w3c.dom.Element;

public abstract class PayAdapterBase {
    public abstract void pay(Activity activity, ChannelPayInfo payInfo, Element element, String extraParam, User user,
                             ChannelSDKCallback callback);

    public abstract String createOrderExtra(ChannelPayInfo payInfo, User user);

    public abstract boolean needQueryOrder(Activity activity);

    public abstract boolean needLogin(Activity activity);

    public abstract String getSdkMode(Activity activity);
}
