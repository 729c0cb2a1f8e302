/*
 * Describes this channel to the adapter framework: its channel code, a fixed SDK version string,
 * and the account, basic, pay and UI adapter classes it is built from.
 */
package com.drateno.sdk.channel;

import com.drateno.sdk.account.AccountAdapter4399;
import com.drateno.sdk.adapter.ChannelAdapterBase;
import com.drateno.sdk.basic.BasicAdapter4399;
import com.drateno.sdk.basic.SdkConfig4399;
import com.drateno.sdk.pay.PayAdapter4399;
import com.drateno.sdk.ui.UIAdapter4399;

/**
 * @Package : com.drateno.sdk.channel
 * @class : ChannelAdapter4399
 */
public class ChannelAdapter4399 extends ChannelAdapterBase {

    @Override
    public String getChannelCode() {
        // Uses the same constant as the rest of the channel, so changing CHANNEL_CODE changes
        // every reference at once.
        return SdkConfig4399.CHANNEL_CODE;
    }

    @Override
    public String getSDKVersion() {
        return "2.36.2.197.2";
    }

    @Override
    public Class<?> getAccountAdapterClass() {
        return AccountAdapter4399.class;
    }

    @Override
    public Class<?> getBasicAdapterClass() {
        return BasicAdapter4399.class;
    }

    @Override
    public Class<?> getPayAdapterClass() {
        return PayAdapter4399.class;
    }

    @Override
    public Class<?> getUIAdapterClass() {
        return UIAdapter4399.class;
    }

}
