package kotlinx.coroutines.z2.h

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.z2.b_2
import kotlinx.coroutines.z2.c_2
import kotlinx.coroutines.z2.f_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Base of the flows that a producer block fills through a channel: collecting starts the block in
 * a kotlinx-coroutines producer with this context and channel capacity, and emits all it sends.
 */
abstract class a<T>(@JvmField val context: CoroutineContext, @JvmField val capacity: Int) : b_2<T> {

    /** Fills the channel of one collection. */
    protected abstract suspend fun a(channel: ProducerScope<in T>)

    override fun a(collector: c_2<in T>, continuation: Continuation<in Unit>): Any? =
        suspend { collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun collect(collector: c_2<in T>) = coroutineScope {
        // Each collection gets its own producer and channel. As a child of coroutineScope, the
        // producer is cancelled if collecting fails, and the scope waits for it to end.
        val channel = produce<T>(context, capacity) { a(this) }
        // Returns once the channel is closed, which produce does when a(channel) returns.
        suspendCoroutineUninterceptedOrReturn<Unit> { f_2.a(collector, channel, it) }
    }

    override fun toString(): String = "context=$context, capacity=$capacity"
}
