/*
 * Starts a suspending lambda with a receiver right away on the calling thread, without
 * dispatching. The completion's thread context is installed only for that first run. A thrown
 * exception completes the continuation with failure. A plain return value completes it with
 * success, while a suspended call is left to resume on its own.
 */
@file:JvmName("b_2")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines.a2

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

/**
 * Starts the coroutine with [receiver] in the current thread, without dispatching.
 */
@Suppress("UNCHECKED_CAST")
internal fun <R, T> (suspend R.() -> T).a(receiver: R, completion: Continuation<T>) {
    // Debug probes may wrap completion; all resumes go through the returned continuation.
    val actualCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            // Restored in finally so the caller's thread context comes back before any resume
            // below, even when the lambda throws.
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // When the lambda suspended, it resumes the continuation itself later, so resuming here would
    // complete it twice.
    if (result !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(result as T))
    }
}
