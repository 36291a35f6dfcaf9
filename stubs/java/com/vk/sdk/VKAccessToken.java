// Stand-in for the VK SDK (com.vk.sdk; com.vk:androidsdk does not resolve): the session token.
package com.vk.sdk;

public class VKAccessToken {
    static VKAccessToken current;

    public final String accessToken;
    public final String email;
    public final String userId;
    /** lifetime in seconds, 0 = no expiry */
    public final long expiresIn;
    private final long created = System.currentTimeMillis();

    public VKAccessToken(String accessToken, String email, String userId, long expiresIn) {
        this.accessToken = accessToken;
        this.email = email;
        this.userId = userId;
        this.expiresIn = expiresIn;
    }

    public static VKAccessToken currentToken() {
        return current;
    }

    public boolean isExpired() {
        return expiresIn > 0 && created + expiresIn * 1000 < System.currentTimeMillis();
    }
}
