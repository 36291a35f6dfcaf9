package belmevo.app.fundamental.databus;

/**
 * 全局的数据变化传递，按频道名获取对应的数据。
 */
public interface DataBus {
    <T> ChannelLiveData<T> channel(String channel);
}
