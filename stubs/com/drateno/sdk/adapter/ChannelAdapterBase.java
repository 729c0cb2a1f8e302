// Host SDK stand-in: the channel adapter base.
package com.drateno.sdk.adapter;

public abstract class ChannelAdapterBase {
    public abstract String getChannelCode();

    public abstract String getSDKVersion();

    public abstract Class<?> getAccountAdapterClass();

    public abstract Class<?> getBasicAdapterClass();

    public abstract Class<?> getPayAdapterClass();

    public abstract Class<?> getUIAdapterClass();
}
