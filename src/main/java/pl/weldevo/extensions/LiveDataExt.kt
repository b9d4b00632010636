@file:JvmName("LiveDataExtKt")

package pl.weldevo.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/** Hands every value, null included, to the block while the owner is active. */
fun <T> LiveData<T>.observe(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner, Observer<T> { block(it) })
}

/** Hands only the non-null values to the block while the owner is active. */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner, Observer<T> { if (it != null) block(it) })
}

/** The same values without the nulls. */
fun <T> LiveData<T>.nonNull(): LiveData<T> = MediatorLiveData<T>().apply {
    // The mediator updates only while it has an active observer. A null leaves the last value in
    // place.
    addSource(this@nonNull) { if (it != null) value = it }
}

/** Pairs the latest values of both, once each has one. */
fun <A, B> LiveData<A>.zipLiveData(other: LiveData<B>): LiveData<Pair<A, B>> = MediatorLiveData<Pair<A, B>>().apply {
    // Kept between updates, so a change on either side pairs with the other side's last value.
    var first: A? = null
    var second: B? = null
    fun update() {
        val a = first
        val b = second
        // A null from either side clears that side, and no pair is sent until it is non-null
        // again.
        if (a != null && b != null) value = Pair(a, b)
    }
    addSource(this@zipLiveData) { first = it; update() }
    addSource(other) { second = it; update() }
}
