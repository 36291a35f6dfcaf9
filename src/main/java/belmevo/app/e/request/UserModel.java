/*
 * Gson-mapped account record with nested messages, whose fields map to server JSON keys through
 * SerializedName. UserManager persists it with toJson3 and reads it back with Gson, so any field
 * added here is saved and restored along with the rest. getPrimaryMessage picks the first message
 * of type 40 and never returns null.
 */
package belmevo.app.e.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import belmevo.app.fundamental.analytics.Logger;

/**
 * 用户模型。
 */
public class UserModel {
    public static final String TAG = "belmevo.app.e.d.g";

    @SerializedName("gid")
    private String groupId;
    /**
     * The class keeps its default constructor, so Gson leaves this at 0 when the key is absent;
     * UserSessionManager treats role 4 as the special role.
     */
    @SerializedName("FUserRole")
    private int role = 0;
    @SerializedName("FPasswordLevel")
    private int passwordLevel;  // 密码强度。
    @SerializedName("FLanguage")
    private String language;
    @SerializedName("FNickname")
    private String nickname;
    @SerializedName("FPhoto")
    private int photo;
    @SerializedName("FEmail")
    private String email;
    @SerializedName("FCountry")
    private int country;
    @SerializedName("FState")
    private int state;
    /**
     * Null when the key is absent; getPrimaryMessage handles that case.
     */
    @SerializedName("ms")
    private List<UserMessage> messages;
    @SerializedName("FCanTrackNum")
    private String canTrackNum;
    @SerializedName("FUseTrackNum")
    private String useTrackNum;
    @SerializedName("FOrderInvalidNum")
    private String orderInvalidNum;
    @SerializedName("FOrderWaitNum")
    private String orderWaitNum;
    @SerializedName("FUnreadMessageCount")
    private int unreadMessageCount;

    /**
     * 从消息列表里获得第一条类型为40的消息，没有时返回一个空消息。
     *
     * @return UserMessage。
     */
    public UserMessage getPrimaryMessage() {
        // Both the null list and the no-match case return a new placeholder with level 0, type 0
        // and empty text; messages of types 10 and 40 give the type-40 one, while types 10 and 20
        // give the placeholder.
        if (messages == null) {
            return new UserMessage(0, "", 0);
        }
        for (UserMessage message : messages) {
            // The first match wins when several type-40 messages exist.
            if (message.getType() == 40) {
                return message;
            }
        }
        return new UserMessage(0, "", 0); // 返回一个不相关的实例。
    }

    /**
     * 获得用户的组号，在统计时使用。
     */
    public String getGroupId() {
        return groupId;
    }

    public int getRole() {
        return role;
    }

    public String getLanguage() {
        return language;
    }

    public String getEmail() {
        return email;
    }

    public String getNickname() {
        return nickname;
    }

    public int getCountry() {
        return country;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * 用户信息消息模型。
     */
    public static class UserMessage {
        @SerializedName("ml")
        private int level; // 等级。
        @SerializedName("et")
        private String text;
        @SerializedName("mt")
        private int type; // 类型。

        /**
         * Used for the placeholder; Gson fills the fields of parsed messages itself.
         */
        public UserMessage(int level, String text, int type) {
            this.level = level;
            this.text = text;
            this.type = type;
        }


        public String getText() {
            return text;
        }


        public int getLevel() {
            return level;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Serializes against the runtime class, so a subclass's extra fields are included. Only
     * IncompatibleClassChangeError is caught, and the empty-string fallback makes
     * UserManager.restoreUser skip the saved value.
     */
    public String toJson3() {
        try {
            return (new Gson()).toJson(this, this.getClass());
        } catch (IncompatibleClassChangeError e) {
            Logger.error(TAG, "请求模型格式转换失败 %s", e);
        }
        return "";
    }
}
