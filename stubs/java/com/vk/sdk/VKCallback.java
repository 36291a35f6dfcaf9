// Stand-in for the VK SDK (com.vk.sdk; com.vk:androidsdk does not resolve): a sign-in's callback.
package com.vk.sdk;

import com.vk.sdk.api.VKError;

public interface VKCallback<T> {
    void onResult(T result);

    void onError(VKError error);
}
