/*
 * Public static entry points that forward elsewhere. a with a collector and a ReceiveChannel goes
 * to f_2.a, and b returns the g_2 that e_2.b builds from a collector block. a with a ProducerScope
 * block returns an a with an empty context and capacity -2.
 */
package kotlinx.coroutines.z2;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.ReceiveChannel;

public final class d_2 {
    public static final <T> Object a(c_2<? super T> collector, ReceiveChannel<? extends T> channel, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return f_2.a(collector, channel, continuation);
    }

    public static final <T> b_2<T> b(Function2<? super c_2<? super T>, ? super kotlin.coroutines.Continuation<? super Unit>, ? extends Object> block) {
        return e_2.b(block);
    }

    public static final <T> b_2<T> a(Function2<? super ProducerScope<? super T>, ? super kotlin.coroutines.Continuation<? super Unit>, ? extends Object> block) {
        return e_2.a(block);
    }
}
