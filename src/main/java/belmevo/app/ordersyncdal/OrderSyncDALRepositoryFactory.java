/*
 * Provider of OrderSyncDALRepository. getInstance returns one factory, created when the enum
 * holder is first touched. get and create build a new repository on every call, so this factory
 * never hands out a shared repository.
 */
package belmevo.app.ordersyncdal;

import javax.inject.Provider;

public final class OrderSyncDALRepositoryFactory implements Provider<OrderSyncDALRepository> {
    /**
     * 持有单例，首次访问时创建
     */
    private enum SingletonHolder {
        /**
         * Enum initialisation runs once, at first access, under the JVM's class-initialisation
         * locking.
         */
        INSTANCE;

        private final OrderSyncDALRepositoryFactory value;

        SingletonHolder() {
            value = new OrderSyncDALRepositoryFactory();
        }
    }

    public static OrderSyncDALRepositoryFactory getInstance() {
        return SingletonHolder.INSTANCE.value;
    }

    public static OrderSyncDALRepository create() {
        return new OrderSyncDALRepository();
    }

    @Override
    public OrderSyncDALRepository get() {
        return create();
    }
}
