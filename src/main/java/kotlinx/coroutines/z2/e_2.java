package kotlinx.coroutines.z2;

import e.h0.c.p;
import e.z;

import kotlinx.coroutines.y2.r;

final class e_2 {
    public static final <T> b_2<T> a(p<? super r<? super T>, ? super e.e0.d_2<? super z>, ? extends Object> block) {
        // Mask 6 sets bits 2 and 4, so the context becomes h_2.g and the capacity -2. The null and
        // 0 passed here are ignored.
        return new a(block, null, 0, 6, null);
    }

    public static final <T> b_2<T> b(p<? super c_2<? super T>, ? super e.e0.d_2<? super z>, ? extends Object> block) {
        return new g_2(block);
    }
}
