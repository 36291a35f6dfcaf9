/*
 * Operations on stored messages: listing visible ones, lookup by id, batch insert and update,
 * single delete, hiding, purging and marking as read.
 */
package belmevo.app.backend.msg.database;

import java.util.List;

public interface MessageDao {
    //获取所有
    public List<MSGModel> getAll();
    //根据Id获取数据
    MSGModel getById(String message_id);
    //批量插入数据
    void insert(List<MSGModel> data);
    //更新数据
    void update(List<MSGModel> data);
    //delete
    void delete(MSGModel data);
    //全部数据设为不显示
    void hideAll();
    //全部清空
    void deleteAll();
    //删除隐藏的消息
    void deleteHidden();
    //标记已读
    void updateStateByCreateTime(String createTime);
}
