package kotlinx.coroutines.z2.h;

import e.e0.g_2;
import e.e0.h_2;

/**
 * The single instance h always reports h_2.g as its context, and b ignores every result.
 */
final class c_2 implements e.e0.d_2<Object> {
    public static final c_2 h = new c_2();
    private static final g_2 g = h_2.g;

    private c_2() {
    }

    @Override // e.e0.d_2
    public g_2 getContext() {
        return g;
    }

    @Override // e.e0.d_2
    public void b(Object result) {
    }
}
