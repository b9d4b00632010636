/*
 * Declares one suspending method that takes a value of T and a continuation.
 */
package kotlinx.coroutines.z2;

import kotlin.Unit;

public interface c_2<T> {
    Object a(T value, kotlin.coroutines.Continuation<? super Unit> continuation);
}
