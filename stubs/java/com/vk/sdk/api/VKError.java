// Stand-in for the VK SDK (com.vk.sdk; com.vk:androidsdk does not resolve): a sign-in's error.
package com.vk.sdk.api;

public class VKError {
    public String errorMessage;

    public VKError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
