/*
 * Holds one LoginManager2 and a static instance fetched from the application component when the
 * class is first loaded. That component must already be set and be a ContextHolderProvider by
 * then, or class initialization fails. The public constructor makes other holders that are not
 * shared.
 */
package belmevo.app.holder;

import belmevo.app.fundamental.contextutil.ApplicationComponentHolder;
import belmevo.app.login.LoginManager2;

/**
 * 应用级持有者
 */
public class ContextHolder {

    /**
     * 应用级数据容器
     */
    private final LoginManager2 data;



    /**
     * 构造函数
     *
     * @param data 存放的应用级数据
     */
    public ContextHolder(LoginManager2 data) {
        this.data = data;
    }

    /**
     * 持有的app级数据
     * @return app级数据
     */
    public LoginManager2 getData() {
        return data;
    }

    /**
     * 私有的单例
     */
    private final static ContextHolder instance = ((ContextHolderProvider) ApplicationComponentHolder.getComponent()).getHolder();

    /**
     * 请求这个持有者的唯一实例
     * @return 单例
     */
    public static ContextHolder getInstance() {
        return instance;
    }

}
