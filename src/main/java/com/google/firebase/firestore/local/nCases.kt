/*
 * Each branch casts the stored target b to the one type its case number implies and then runs a
 * single step on it. The steps are a garbage collection that posts itself again, a one-time
 * overlay build gated by a data_migrations row, creation of that table, marking a stream open,
 * running a queued task, a messaging auto-init check, building an app-start trace from four
 * timers, and cancelling requests during a map sweep. The case number alone decides the cast, so a
 * number paired with the wrong target type fails with ClassCastException.
 */
package com.google.firebase.firestore.local

import androidx.camera.core.q1
import com.google.firebase.firestore.remote.Stream.State
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.firestore.util.Logger
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Constants.TraceNames
import com.google.firebase.perf.v1.ApplicationProcessState
import org.chromium.net.UrlRequest

// Cases 0-8 of n.run (n.kt): library internals under R8 names that can't compile against the real
// libraries - 0-4 Firestore (LRU garbage collector o.a, overlay migration v0/t0/f, schema e1, stream
// callback remote.a.c, AsyncQueue.a; Firestore is not served), 5-6 FirebaseMessaging private auto-init and
// e0.a, 7 Firebase Performance AppStartTrace, 8 cronet-okhttp transport call sweep. The project posts n
// only with 13, 15, 18, 23, 25 and 28. Moved unchanged, outside the build.

            0 -> {
                val scheduler = b as o.a
                val store = scheduler.b
                val collector = scheduler.`this$0`
                // The order matters: the "Collect garbage" step is handed over first, then c is
                // set to true, and then a new n carrying case 0 is posted. Case 0 therefore keeps
                // re-posting itself for as long as posting succeeds.
                store.a_5.j("Collect garbage", q1(store, 8, collector))
                scheduler.c = true
                // Schedules the next collection run.
                scheduler.a.a(AsyncQueue.TimerId.GARBAGE_COLLECTION, o.d, n(scheduler, 0))
            }
            1 -> {
                val migration = b as v0
                // A one-element array is used so the per-row handler passed to d can be handed the
                // flag. It starts false, and the overlay work below runs only if it reads true
                // once the query is done.
                val hasBuildOverlaysMigrationCompleted = arrayOf<Boolean>(false)
                migration.a.p("SELECT migration_name FROM data_migrations").d(u0(hasBuildOverlaysMigrationCompleted, 0))
                if (hasBuildOverlaysMigrationCompleted[0]) {
                    // Builds overlays for each user's mutation queue, then removes the migration entry.
                    val uids = HashSet<String>()
                    // The DISTINCT query and the HashSet each keep a uid only once, so each user's
                    // queue is processed a single time.
                    migration.a.p("SELECT DISTINCT uid FROM mutation_queues").d(o0(uids, 3))
                    val remoteDocumentCache = migration.a.f
                    for (uid in uids) {
                        val user = com.google.firebase.firestore.auth.d(uid)
                        val mutationQueue = migration.a.d(user, migration.a.c(user))
                        // The b() results of all batches for the user are merged into one set, so
                        // duplicate ids collapse before the single getAll lookup.
                        val userBatchIds = HashSet<Any>()
                        for (batch in (mutationQueue as t0).j()) {
                            userBatchIds.addAll(batch.b())
                        }
                        val overlayComputer = f(
                            remoteDocumentCache,
                            mutationQueue,
                            migration.a.b(user),
                            migration.a.c(user)
                        )
                        // If the user has no batches, the set is empty and getAll is called with
                        // an empty set.
                        overlayComputer.g(remoteDocumentCache.getAll(userBatchIds))
                    }
                    // The row is deleted only after the loop over every user has finished. If any
                    // step above throws, this line is not reached and the entry stays.
                    migration.a.o("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS")
                }
            }
            2 -> {
                val schema = b as e1
                // The primary key on migration_name lets each migration name be stored at most
                // once.
                schema.a_5.execSQL("CREATE TABLE data_migrations (migration_name TEXT, PRIMARY KEY (migration_name))")
            }
            3 -> {
                val callback = b as com.google.firebase.firestore.remote.a.c
                // The identity hash is printed in hex through %x, so two streams of the same class
                // can be told apart in the log.
                Logger.a(callback.`this$0`.javaClass.simpleName, "(%x) Stream is open", System.identityHashCode(callback.`this$0`))
                val stream = callback.`this$0`
                stream.i = State.Open
                stream.m_2.e()
                // a_5 is assigned only while it is null, so a stream that opens more than once
                // keeps the first value.
                if (stream.a_5 == null) {
                    stream.a_5 = stream.f_3.a(stream.h, com.google.firebase.firestore.remote.a.q, androidx.activity.k(stream, 29))
                }
            }
            4 -> {
                val task = b as AsyncQueue.a
                task.`this$0`.d()
                // The queued Runnable runs only when b_3 is non-null, and b() is called on the
                // task before it runs.
                if (task.b_3 != null) {
                    task.b()
                    task.a.run()
                }
            }
            5 -> {
                val messaging = b as FirebaseMessaging
                val autoInit = messaging.g
                // The holder's lock is taken for the read. A non-null c wins; otherwise the value
                // comes from i(). f() runs only when the result is true.
                val isEnabled = synchronized(autoInit) {
                    autoInit.a()
                    autoInit.c ?: autoInit.`this$0`.a_5.i()
                }
                if (isEnabled) {
                    messaging.f()
                }
            }
            6 -> {
                val task = b as com.google.firebase.messaging.e0.a
                task.a.getAction()
                task.b.d(null)
            }
            7 -> {
                val trace = b as AppStartTrace
                // The duration of each trace is a later timer's b minus an earlier one's. For
                // example, with a().b=1000, j_3.b=1800, k.b=2100 and l.b=2500, onCreate is 800,
                // onStart 300 and onResume 400, and their sum of 1500 equals the total l.b-a().b.
                val applicationInfoBuilder = com.google.firebase.perf.v1.j.e0()
                applicationInfoBuilder.J(TraceNames.APP_START_TRACE_NAME.toString())
                applicationInfoBuilder.H(trace.a().a)
                applicationInfoBuilder.I(trace.l.b - trace.a().b)
                // The list is sized for exactly the three sub-traces that are added below.
                val subtraces = ArrayList<com.google.firebase.perf.v1.j>(3)
                val onCreateTraceBuilder = com.google.firebase.perf.v1.j.e0()
                onCreateTraceBuilder.J(TraceNames.ON_CREATE_TRACE_NAME.toString())
                onCreateTraceBuilder.H(trace.a().a)
                onCreateTraceBuilder.I(trace.j_3.b - trace.a().b)
                subtraces.add(onCreateTraceBuilder.y() as com.google.firebase.perf.v1.j)
                val onStartTraceBuilder = com.google.firebase.perf.v1.j.e0()
                onStartTraceBuilder.J(TraceNames.ON_START_TRACE_NAME.toString())
                onStartTraceBuilder.H(trace.j_3.a)
                onStartTraceBuilder.I(trace.k.b - trace.j_3.b)
                subtraces.add(onStartTraceBuilder.y() as com.google.firebase.perf.v1.j)
                val onResumeTraceBuilder = com.google.firebase.perf.v1.j.e0()
                onResumeTraceBuilder.J(TraceNames.ON_RESUME_TRACE_NAME.toString())
                onResumeTraceBuilder.H(trace.k.a)
                onResumeTraceBuilder.I(trace.l.b - trace.k.b)
                subtraces.add(onResumeTraceBuilder.y() as com.google.firebase.perf.v1.j)
                applicationInfoBuilder.A()
                com.google.firebase.perf.v1.j.O(applicationInfoBuilder.b_3, subtraces)
                val perfSession = trace.r.a()
                applicationInfoBuilder.A()
                com.google.firebase.perf.v1.j.Q(applicationInfoBuilder.b_3, perfSession)
                trace.b_3.c(applicationInfoBuilder.y(), ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
            8 -> {
                // Entries are dropped through iterator.remove() while iterating, which avoids a
                // ConcurrentModificationException. Each entry is removed from the map before its
                // UrlRequest is cancelled.
                val iterator = (b as com.google.net.cronet.okhttptransport.b).b.entries.iterator()
                while (iterator.hasNext()) {
                    try {
                        val entry = iterator.next()
                        if ((entry.key as okhttp3.f).t()) {
                            iterator.remove()
                            (entry.value as UrlRequest).cancel()
                        }
                    } catch (e: RuntimeException) {
                        // Failures for a single entry are ignored so the sweep continues.
                    }
                }
            }
