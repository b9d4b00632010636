package kotlinx.coroutines.z2

import kotlin.coroutines.Continuation

/** A flow whose collection runs the collector block given to d_2.b with the collector. */
class g_2<T>(private val block: Function2<c_2<in T>, Continuation<in Unit>, Any?>) : b_2<T> {
    /**
     * Every collection calls the block again, so the flow runs once per collector.
     */
    override fun a(collector: c_2<in T>, continuation: Continuation<in Unit>): Any? =
        block.invoke(collector, continuation)
}
