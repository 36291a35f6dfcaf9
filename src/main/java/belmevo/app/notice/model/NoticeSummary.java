/*
 * Gson-mapped list entry for one notice with read-only getters. Unlike NoticeRecord, state is a
 * primitive int here, so a missing state key reads as 0 rather than null.
 */
package belmevo.app.notice.model;

import com.google.gson.annotations.SerializedName;

/**
 * 消息摘要
 */
public class NoticeSummary {
    public NoticeSummary() {

    }

    @SerializedName("id")
    private String noticeId; // String	消息编号。
    @SerializedName("state")
    private int state;   // Int 消息状态。
    @SerializedName("createTime")
    private String createTime;   // String	消息创建时间。
    @SerializedName("title")
    private String title; //		String	消息标题。	

    public String getCreateTime() {
        return createTime;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }
}
