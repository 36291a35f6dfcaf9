package belmevo.app.holder;

/**
 * Holder提供者
 */
public interface ContextHolderProvider {
    /**
     * 获取持有Holder
     * @return Holder
     */
    ContextHolder getHolder();
}
