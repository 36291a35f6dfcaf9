/*
 * Gson-mapped notice whose state and deletion fields are boxed Integers, so they stay null when
 * the JSON omits them; only content and id are readable.
 */
package belmevo.app.notice.model;

import com.google.gson.annotations.SerializedName;

/**
 * 消息。
 */
public class NoticeRecord {
    public NoticeRecord() {

    }

    @SerializedName("id")
    private String noticeId; // 消息编号
    @SerializedName("state")
    private Integer state; // 消息状态。
    @SerializedName("isDel")
    private Integer isDeleted; //	是否已经删除。
    @SerializedName("content")
    private String content; //	消息内容

    public String getContent() {
        return content;
    }

    public String getNoticeId() {
        return noticeId;
    }
}
