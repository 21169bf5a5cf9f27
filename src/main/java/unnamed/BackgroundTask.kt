/*
 * Runs one of several jobs, chosen by the type fixed at construction, on the object held in
 * action. Type 0 replays a held motion event, 1 performs a deferred action, 2 reads and clears
 * invalidated table ids and notifies observers, 3 delivers a pending value, and 4 drains a task
 * runner. Any other type runs a Worker, and collectInvalidatedTables is called from the type 2
 * branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.database.sqlite.SQLiteException
import android.util.Log
import android.view.MotionEvent
import androidx.work.Worker
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

class BackgroundTask(@JvmField val type: Int) : Runnable {
    /**
     * Must be set before run, to the type its branch casts it to: KeyHandler, DeferredAction,
     * TableChangeTracker, ObservableValue or TaskRunner2 for types 0 to 4, and Worker for any
     * other type. Any other object makes the cast throw ClassCastException.
     */
    @JvmField
    var action: Any? = null

    override fun run() {
        when (type) {
            0 -> {
                val view = action as KeyHandler
                // Removing this runnable first drops any further queued post of it before the
                // event is replayed, and a null pendingEvent ends the run.
                view.removeCallbacks(this)
                val event = view.pendingEvent ?: return
                when (event.actionMasked) {
                    // Up and hover-exit events are not replayed. Hover enter and move, scroll, and
                    // every other action are each resent with their own code.
                    MotionEvent.ACTION_HOVER_EXIT, MotionEvent.ACTION_UP -> return
                    MotionEvent.ACTION_HOVER_MOVE, MotionEvent.ACTION_HOVER_ENTER ->
                        view.resendEvent(event, 7, view.dispatchState, false)
                    MotionEvent.ACTION_SCROLL -> view.resendEvent(event, 9, view.dispatchState, false)
                    else -> view.resendEvent(event, 2, view.dispatchState, false)
                }
            }

            1 -> (action as DeferredAction).perform(true)
            2 -> {
                val tracker = action as TableChangeTracker
                val lock = tracker.database.closeLock
                val returnValue: Set<*>
                lock.lock()
                try {
                    // compareAndSet lets only one run take a pending refresh. The branch also
                    // stops while the database is in a transaction.
                    if (!tracker.canRefresh() || !tracker.refreshPending.compareAndSet(
                            true,
                            false
                        ) || tracker.database.inTransaction()
                    ) return
                    val db = (tracker.database.openHelper as SessionImpl).writableDb()
                    // The query and the cleanup run in one write transaction, which is marked
                    // successful only if collectInvalidatedTables returns without throwing.
                    db.beginWrite()
                    try {
                        returnValue = collectInvalidatedTables()
                        db.markSuccessful()
                    } finally {
                        db.finishWrite()
                    }
                } catch (e: IllegalStateException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    return
                } catch (e: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    return
                } finally {
                    lock.unlock()
                }

                // Observers are notified after the lock is released and only when at least one id
                // was found. For example, ids {3, 5} reach every observer in one onChanged call.
                if (returnValue.isNotEmpty()) {
                    val current = action as TableChangeTracker
                    synchronized(current.observers) {
                        for (entry in current.observers) {
                            ((entry as Map.Entry<*, *>).value as ChangeObserver).onChanged(returnValue)
                        }
                    }
                }
            }

            3 -> {
                val request = action as ObservableValue
                val oldState: Any?
                synchronized(request.lock) {
                    // The pending value is swapped for UNSET under the lock, so a value posted
                    // afterwards is kept for a later run. setValue runs outside the lock.
                    oldState = request.pendingValue
                    request.pendingValue = ObservableValue.UNSET
                }
                request.setValue(oldState)
            }

            4 -> {
                while (true) {
                    val runner = action as TaskRunner2
                    val task: Task = synchronized(runner) {
                        // awaitNextTask is called while holding the runner's monitor, and the loop
                        // ends when it returns null.
                        runner.awaitNextTask()
                    } ?: return
                    val queue = task.queue
                    val loggable = TaskRunner2.LOGGER.isLoggable(Level.FINE)
                    val startNs: Long
                    if (loggable) {
                        startNs = System.nanoTime()
                        TaskLogging.logEvent(task, queue, "starting")
                    } else {
                        startNs = -1L
                    }
                    try {
                        try {
                            runner.runTask(task)
                        } catch (t: Throwable) {
                            // Keep the runner going on another thread before passing the failure on
                            (runner.backend.executor as ThreadPoolExecutor).execute(this)
                            throw t
                        }
                    } catch (t: Throwable) {
                        // The failure is logged with its elapsed time and rethrown, which ends
                        // this loop on the current thread.
                        if (loggable) {
                            TaskLogging.logEvent(
                                task,
                                queue,
                                "failed a run in " + TaskLogging.elapsedText(System.nanoTime() - startNs)
                            )
                        }
                        throw t
                    }
                    if (loggable) {
                        TaskLogging.logEvent(
                            task,
                            queue,
                            "finished run in " + TaskLogging.elapsedText(System.nanoTime() - startNs)
                        )
                    }
                }
            }

            else -> {
                val worker = action as Worker
                // A Throwable from e or i is passed to j rather than escaping run.
                try {
                    val result = worker.e()
                    worker.h.i(result)
                } catch (throwable: Throwable) {
                    worker.h.j(throwable)
                }
            }
        }
    }

    fun collectInvalidatedTables(): BuildableSet {
        val tracker = action as TableChangeTracker
        val invalidatedTablesIds = BuildableSet()
        val db = tracker.database
        val sqLiteQuery = SignatureCertificateHolder(5, false)
        sqLiteQuery.target = "SELECT * FROM room_table_modification_log WHERE invalidated = 1;"
        sqLiteQuery.delegate = null

        // Column 0 of each row with invalidated = 1 is added. For example, rows with ids 3 and 5
        // give the set {3, 5}. use closes the cursor even on failure.
        db.query(sqLiteQuery).use { cursor ->
            while (cursor.moveToNext()) {
                invalidatedTablesIds.add(cursor.getInt(0))
            }
        }

        val invalidatedTablesIdSet = CommonHelpers.build(invalidatedTablesIds)
        // The cleanup statement runs only when some id was found, and a null statement throws
        // IllegalStateException.
        if (invalidatedTablesIdSet.isNotEmpty()) {
            checkNotNull((action as TableChangeTracker).cleanupStatement) { "Required value was null." }
            val statement = requireNotNull((action as TableChangeTracker).cleanupStatement) {
                "Required value was null."
            }
            statement.execute()
        }
        return invalidatedTablesIdSet
    }
}
