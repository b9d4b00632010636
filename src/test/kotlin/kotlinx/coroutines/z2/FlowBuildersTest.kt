/*
 * Passes blocks to d_2.b and d_2.a and checks what a list-backed collector receives: values a
 * block emits to its collector, values a block sends into a producer scope (collected twice), and
 * values drained from a closed channel. Each suspend lambda is cast to its JVM form, a Function2
 * taking a Continuation, which the suppression covers.
 */
package kotlinx.coroutines.z2

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST")
class FlowBuildersTest {
    private fun <T> collector(into: MutableList<T>) = object : c_2<T> {
        // Returning Unit rather than the suspended marker tells the caller the value was taken
        // without suspending.
        override fun a(value: T, continuation: Continuation<in Unit>): Any? {
            into.add(value)
            return Unit
        }
    }

    private suspend fun <T> b_2<T>.collectTo(into: MutableList<T>) =
        suspendCoroutineUninterceptedOrReturn<Unit> { a(collector(into), it) }

    @Test
    fun eachBuilderEmitsWhatItsBlockGives() = runBlocking {
        val fromCollector: suspend (c_2<in Int>) -> Unit = { c ->
            for (i in 1..3) suspendCoroutineUninterceptedOrReturn<Unit> { c.a(i, it) }
        }
        val values = mutableListOf<Int>()
        d_2.b(fromCollector as Function2<c_2<in Int>, Continuation<in Unit>, Any?>).collectTo(values)
        assertEquals(listOf(1, 2, 3), values)

        val fromChannel: suspend (ProducerScope<in String>) -> Unit = { scope -> scope.send("a"); scope.send("b") }
        val sent = mutableListOf<String>()
        val flow = d_2.a(fromChannel as Function2<ProducerScope<in String>, Continuation<in Unit>, Any?>)
        flow.collectTo(sent)
        // Collecting twice must run the block twice, so a and b appear twice in order.
        flow.collectTo(sent)
        assertEquals(listOf("a", "b", "a", "b"), sent)

        val channel = Channel<Int>(Channel.UNLIMITED)
        // The unlimited channel never suspends the sender, and closing it lets the draining call
        // end after 6.
        launch { for (i in 4..6) channel.send(i); channel.close() }
        val drained = mutableListOf<Int>()
        suspendCoroutineUninterceptedOrReturn<Unit> { d_2.a(collector(drained), channel, it) }
        assertEquals(listOf(4, 5, 6), drained)
    }
}
