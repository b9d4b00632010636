package kotlinx.coroutines.z2;

import e.h0.c.p;
import e.z;

import kotlinx.coroutines.y2.r;
import kotlinx.coroutines.y2.t;

public final class d_2 {
    public static final <T> Object a(c_2<? super T> collector, t<? extends T> channel, e.e0.d_2<? super z> continuation) {
        return f_2.a(collector, channel, continuation);
    }

    /**
     * b wraps a collector block in g_2. a wraps a channel block in class a with the default
     * context and capacity.
     */
    public static final <T> b_2<T> b(p<? super c_2<? super T>, ? super e.e0.d_2<? super z>, ? extends Object> block) {
        return e_2.b(block);
    }

    public static final <T> b_2<T> a(p<? super r<? super T>, ? super e.e0.d_2<? super z>, ? extends Object> block) {
        return e_2.a(block);
    }
}
