/*
 * Declares one suspending method that takes a c_2 collector and a continuation.
 */
package kotlinx.coroutines.z2;

import kotlin.Unit;

public interface b_2<T> {
    Object a(c_2<? super T> collector, kotlin.coroutines.Continuation<? super Unit> continuation);
}
