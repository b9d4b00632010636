package kotlinx.coroutines.z2;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import kotlinx.coroutines.channels.ProducerScope;

final class e_2 {
    public static final <T> b_2<T> a(Function2<? super ProducerScope<? super T>, ? super kotlin.coroutines.Continuation<? super Unit>, ? extends Object> block) {
        // Mask 6 sets bits 2 and 4, so the context becomes EmptyCoroutineContext.INSTANCE and the capacity -2. The null and
        // 0 passed here are ignored.
        return new a(block, null, 0, 6, null);
    }

    public static final <T> b_2<T> b(Function2<? super c_2<? super T>, ? super kotlin.coroutines.Continuation<? super Unit>, ? extends Object> block) {
        return new g_2(block);
    }
}
