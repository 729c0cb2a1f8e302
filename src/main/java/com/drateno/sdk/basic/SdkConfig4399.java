/*
 * Shared channel constants and mutable static settings; APPKEY is filled from the basic config by
 * BasicAdapter4399.onCreateApplication.
 */
package com.drateno.sdk.basic;

/**
 * @Package : com.drateno.sdk.basic
 * @class : SdkConfig4399
 */
public class SdkConfig4399 {
    public static final String CHANNEL_CODE = "4399";

    public static final String TAG = "ChannelAdapter4399";

    public static final String APPKEY_4399 = "c_4399_online_appkey";

    public static String CONFIG_KEY_COMMON_ORIENT = "thisProjectOrient";


    public static String APPKEY = "";
    public static String Uid = "";

}
