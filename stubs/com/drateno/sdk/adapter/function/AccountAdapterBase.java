// Host SDK stand-in: the account adapter base.
package com.drateno.sdk.adapter.function;

import android.app.Activity;

import com.drateno.sdk.adapter.callback.ChannelSDKCallback;

public abstract class AccountAdapterBase {
    public abstract void login(Activity activity, ChannelSDKCallback callback);

    public abstract void logout(Activity activity, ChannelSDKCallback callback);
}
