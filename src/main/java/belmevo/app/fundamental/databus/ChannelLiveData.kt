/*
 * Delivers each set value only to the observers already registered when it is set. setValue loads
 * a shared pending counter with the live observer count, and each observer callback uses up one
 * unit of it. Owners that are already destroyed are not registered, and an owner's destruction
 * lowers the count.
 */
package belmevo.app.fundamental.databus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs

/**
 * 注意：
 *   对一个ChannelLiveData调用了setValue后再调用observe，不会收到值。
 */
class ChannelLiveData<T>() : MutableLiveData<T>() {
    private var observerCount = 0
    private val pendingCount = AtomicInteger(0)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        observerCount++
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) observerCount--
        })
        super.observe(owner) {
            // Example with two observers: setValue sets the counter to 2, and the two deliveries
            // take it to 1 and 0. A further callback takes it to -1 and is dropped.
            if (pendingCount.decrementAndGet() >= 0) {
                observer.onChanged(it)
            } else {
                // Adding back the absolute value resets a negative counter to zero, for example -1
                // plus 1.
                pendingCount.addAndGet(abs(pendingCount.get()))
            }
        }
    }

    override fun setValue(value: T) {
        // The count is loaded only when the counter is zero, so a value still being delivered
        // keeps its remaining count.
        pendingCount.compareAndSet(0, observerCount)
        super.setValue(value)
    }
}
