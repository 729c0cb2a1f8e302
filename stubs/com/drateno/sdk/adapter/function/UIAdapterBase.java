// Host SDK stand-in: the UI adapter base.
package com.drateno.sdk.adapter.function;

import android.app.Activity;
import android.content.Context;

import com.drateno.sdk.adapter.callback.ChannelSDKCallback;

public abstract class UIAdapterBase {
    public abstract String getChannelLogoName(Context context);

    public abstract void exit(Activity activity, ChannelSDKCallback callback);
}
