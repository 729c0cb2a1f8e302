// Host SDK stand-in: how an adapter reports a result.
package com.drateno.sdk.adapter.callback;

public interface ChannelSDKCallback {
    void onResult(int result, int code, String data);
}
