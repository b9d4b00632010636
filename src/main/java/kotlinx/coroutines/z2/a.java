package kotlinx.coroutines.z2;

import e.e0.h_2;
import e.h0.c.p;
import e.z;

import kotlinx.coroutines.y2.r;

/**
 * Capacity -2 is what the default-argument constructor passes when bit 4 is set.
 */
class a<T> extends kotlinx.coroutines.z2.h.a<T> {
    private final p<r<? super T>, e.e0.d_2<? super z>, Object> c;

    public a(p<? super r<? super T>, ? super e.e0.d_2<? super z>, ? extends Object> block, e.e0.g_2 context, int capacity) {
        super(context, capacity);
        this.c = (p<r<? super T>, e.e0.d_2<? super z>, Object>) block;
    }

    // Default-argument constructor: bit 2 defaults the context, bit 4 the capacity.
    public a(p block, e.e0.g_2 context, int capacity, int mask, e.h0.d.g_2 marker) {
        this(block, (mask & 2) != 0 ? h_2.g : context, (mask & 4) != 0 ? -2 : capacity);
    }

    @Override // kotlinx.coroutines.z2.h.a
    protected Object a(r<? super T> channel, e.e0.d_2<? super z> continuation) {
        Object result = this.c.b(channel, continuation);
        // The block's result is returned as is only when it equals e.e0.i.b_2.a(); any other value
        // is dropped and z.a returned.
        if (result == e.e0.i.b_2.a()) {
            return result;
        }
        return z.a;
    }

    @Override
    public String toString() {
        return "block[" + this.c + "] -> " + super.toString();
    }
}
