package kotlinx.coroutines.z2.h;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The single instance h always reports EmptyCoroutineContext.INSTANCE as its context, and b ignores every result.
 */
final class c_2 implements kotlin.coroutines.Continuation<Object> {
    public static final c_2 h = new c_2();
    private static final CoroutineContext g = EmptyCoroutineContext.INSTANCE;

    private c_2() {
    }

    @Override // kotlin.coroutines.Continuation
    public CoroutineContext getContext() {
        return g;
    }

    @Override // kotlin.coroutines.Continuation
    public void resumeWith(Object result) {
    }
}
