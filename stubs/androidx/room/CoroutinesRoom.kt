/*
 * Stand-in for room-ktx's androidx.room.CoroutinesRoom (room-ktx is not served here): the members
 * that the hand-written DAOs call. The work goes to kotlinx-coroutines on the database's own
 * query or transaction executor, off the main thread.
 */
package androidx.room

import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

class CoroutinesRoom private constructor() {
    companion object {
        @JvmStatic
        suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
            val executor = if (inTransaction) db.transactionExecutor else db.queryExecutor
            return withContext(executor.asCoroutineDispatcher()) { callable.call() }
        }

        /** Emits the query's result now and again after each change of the given tables. */
        @JvmStatic
        fun <R> createFlow(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<R>): Flow<R> = flow {
            coroutineScope {
                val changes = Channel<Unit>(Channel.CONFLATED)
                val observer = object : InvalidationTracker.Observer(tableNames) {
                    override fun onInvalidated(tables: MutableSet<String>) {
                        changes.offer(Unit)
                    }
                }
                changes.offer(Unit)
                val results = Channel<R>()
                val executor = if (inTransaction) db.transactionExecutor else db.queryExecutor
                launch(executor.asCoroutineDispatcher()) {
                    db.invalidationTracker.addObserver(observer)
                    try {
                        for (change in changes) results.send(callable.call())
                    } finally {
                        db.invalidationTracker.removeObserver(observer)
                    }
                }
                try {
                    for (result in results) emit(result)
                } finally {
                    changes.close()
                }
            }
        }
    }
}
