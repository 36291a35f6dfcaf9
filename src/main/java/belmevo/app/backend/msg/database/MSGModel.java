/*
 * Plain message record used both as a JSON body through Gson field names and as the row type of
 * the Message table, with one field per column.
 */
package belmevo.app.backend.msg.database;

import com.google.gson.annotations.SerializedName;

public class MSGModel {
    /**
     * Serialized as "id", the same name as the table's primary key column.
     */
    @SerializedName("id")
    private String messageId;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("createTime")
    private String createTime;

    @SerializedName("state")
    private int state;//0：未阅读 1：已阅读
    @SerializedName("showing")
    private int showing;//0：不显示 1：显示

    /**
     * Only the id is set; the other strings start null and state and showing start at 0, so a
     * model saved without setShowing(1) is left out of getAll.
     */
    public MSGModel(String messageId) {
        setMessageId(messageId);
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getShowing() {
        return showing;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setShowing(int showing) {
        this.showing = showing;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
