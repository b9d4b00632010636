package kotlinx.coroutines.z2

import kotlinx.coroutines.channels.ReceiveChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Emits every element of a channel to a collector, until the channel is closed. */
object f_2 {
    @JvmStatic
    fun <T> a(collector: c_2<in T>, channel: ReceiveChannel<T>, continuation: Continuation<in Unit>): Any? =
        suspend {
            // Iterating suspends until the next element and ends when the channel is closed; a
            // close with an exception rethrows it here.
            for (value in channel) {
                // Each emit finishes, or suspends, before the next element is received, so the
                // collector sets the pace.
                suspendCoroutineUninterceptedOrReturn<Unit> { collector.a(value, it) }
            }
        }.startCoroutineUninterceptedOrReturn(continuation)
}
