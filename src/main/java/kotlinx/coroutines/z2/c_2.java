package kotlinx.coroutines.z2;

import e.z;

/**
 * b_2.a receives this as the collector for values of type T.
 */
public interface c_2<T> {
    Object a(T value, e.e0.d_2<? super z> continuation);
}
