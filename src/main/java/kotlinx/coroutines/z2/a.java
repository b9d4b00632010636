/*
 * Adapts a suspending block that takes a ProducerScope to the producer hook of
 * kotlinx.coroutines.z2.h.a. The constructor keeps the block and passes context and capacity to
 * the superclass, and the overriding method a runs the block on the scope and continuation it
 * receives.
 */
package kotlinx.coroutines.z2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import kotlinx.coroutines.channels.ProducerScope;

class a<T> extends kotlinx.coroutines.z2.h.a<T> {
    private final Function2<ProducerScope<? super T>, kotlin.coroutines.Continuation<? super Unit>, Object> c;

    public a(Function2<? super ProducerScope<? super T>, ? super kotlin.coroutines.Continuation<? super Unit>, ? extends Object> block, kotlin.coroutines.CoroutineContext context, int capacity) {
        super(context, capacity);
        // This unchecked cast goes from the wildcard parameter type to the field type, and because
        // of erasure nothing is checked at runtime.
        this.c = (Function2<ProducerScope<? super T>, kotlin.coroutines.Continuation<? super Unit>, Object>) block;
    }

    // Default-argument constructor: bit 2 defaults the context, bit 4 the capacity.
    public a(Function2 block, kotlin.coroutines.CoroutineContext context, int capacity, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // With mask 2 alone, only the context is replaced by EmptyCoroutineContext.INSTANCE and
        // the given capacity is kept.
        this(block, (mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 4) != 0 ? -2 : capacity);
    }

    @Override // kotlinx.coroutines.z2.h.a
    protected Object a(ProducerScope<? super T> channel, kotlin.coroutines.Continuation<? super Unit> continuation) {
        Object result = this.c.invoke(channel, continuation);
        // The block's result is returned as is only when it equals kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED(); any other value
        // is dropped and Unit.INSTANCE returned.
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        // The block's own string goes inside the brackets, followed by the superclass's string.
        return "block[" + this.c + "] -> " + super.toString();
    }
}
