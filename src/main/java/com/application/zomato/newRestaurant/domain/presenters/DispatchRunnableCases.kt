/*
 * Routes an integer task id to one of eight branches. Each branch casts the three untyped
 * arguments to the types it needs and hands them to library members in a fixed order. Any id
 * outside 1 to 8 falls through the when and does nothing. An argument of the wrong type throws
 * ClassCastException at its cast, before any call in that branch. Arguments cast with a question
 * mark let null through unchanged to the members that receive them.
 */
package com.application.zomato.newRestaurant.domain.presenters

import androidx.transition.v
import com.google.android.exoplayer2.analytics.p
import com.google.android.exoplayer2.audio.i
import com.google.android.exoplayer2.decoder.g
import com.google.android.exoplayer2.g0
import com.google.android.exoplayer2.q0
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.rtsp.n
import com.google.android.exoplayer2.source.y
import com.google.android.exoplayer2.video.o
import com.google.android.exoplayer2.Player
import com.google.common.collect.ImmutableList
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.ApplicationProcessState

// Cases 1 to 8 of DispatchRunnable.run (DispatchRunnable.kt) as first written: library-internal
// lambdas (ExoPlayer analytics and renderer event dispatch, Firebase Performance gauges and
// transport, Play services / Remote Config) against shrunk library names. Nothing in the project
// builds a DispatchRunnable with these task ids, and the real libraries run their own code. Kept
// here outside the build.

// Wrapped in an uncalled function only so that the file parses; it still names shrunk library members.
@Suppress("unused", "UNCHECKED_CAST")
private fun runLibraryCase(taskId: Int, firstArg: Any?, secondArg: Any?, thirdArg: Any?) {
    when (taskId) {
        1 -> {
            val queue = firstArg as q0
            val timelineBuilder = secondArg as ImmutableList.a<y.a>
            val windowPeriodId = thirdArg as y.a?
            val collector: p = queue.c
            val periodIds = timelineBuilder.f()
            val analyticsCollectorState: p.a = collector.d
            val player: Player = collector.g
            // copyOf stores an immutable copy of the period ids in b, separate from the list the
            // builder returned.
            analyticsCollectorState.b = ImmutableList.copyOf(periodIds)
            // Fields e and f change only when at least one period id exists; with an empty list
            // they keep their earlier values, and with a non-empty list a null window id throws at
            // the !! assertion.
            if (!periodIds.isEmpty()) {
                analyticsCollectorState.e = periodIds[0]
                analyticsCollectorState.f = windowPeriodId!!
            }
            // d is built from the player, b, e and a only while it is still null, so a value set
            // by an earlier run of case 1 is reused unchanged.
            if (analyticsCollectorState.d == null) {
                analyticsCollectorState.d = p.a.b(
                    player,
                    analyticsCollectorState.b,
                    analyticsCollectorState.e, analyticsCollectorState.a
                )
            }
            // This step runs every time, after b, e, f and d are settled, and passes the player's
            // current timeline.
            analyticsCollectorState.d(player.getCurrentTimeline())
        }

        2 -> {
            val dispatcher = firstArg as i.a
            val format = secondArg as g0?
            val decoderReuseEvaluation = thirdArg as g?
            val listener = dispatcher.b
            // The listener's no-argument call comes before the format and decoder reuse evaluation
            // are passed to k; case 5 keeps the same two-step order with d and then w.
            listener.b()
            dispatcher.b.k(format, decoderReuseEvaluation)
        }

        3 -> {
            firstArg as AdsMediaSource.b
            secondArg as y.a
            throw NullPointerException()
        }

        4 -> {
            val params = firstArg as n.f
            val value = secondArg as ByteArray?
            try {
                // Only Exception is caught here, so an Error thrown by write still propagates to
                // the caller.
                params.a.write(value)
            } catch (e: Exception) {
                // Failed writes are ignored
            }
        }

        5 -> {
            val dispatcher = firstArg as o.a
            val format = secondArg as g0?
            val decoderReuseEvaluation = thirdArg as g?
            val listener = dispatcher.b
            listener.d()
            dispatcher.b.w(format, decoderReuseEvaluation)
        }

        6 -> {
            // All three casts are nullable, so null values reach GaugeManager.d as they are.
            val gaugeManager = firstArg as GaugeManager?
            val sessionId = secondArg as String?
            val appState = thirdArg as ApplicationProcessState?
            GaugeManager.d(gaugeManager, sessionId, appState)
        }

        7 -> {
            val transportDispatcher = firstArg as com.google.firebase.perf.transport.d
            val metric = secondArg as com.google.firebase.perf.v1.f?
            val applicationProcessState = thirdArg as ApplicationProcessState?
            val builder = com.google.firebase.perf.v1.g.R()
            // A() is called on the new builder before M stores the metric into its b_3 field, and
            // only then is the builder passed to d along with the process state.
            builder.A()
            com.google.firebase.perf.v1.g.M(builder.b_3, metric)
            transportDispatcher.d(builder, applicationProcessState)
        }

        8 -> {
            // The string and container go straight to a on the cast object, with no check of
            // either.
            val buildDataTask = firstArg as com.google.android.gms.common.util.b
            val str = secondArg as String?
            val container = thirdArg as com.google.firebase.remoteconfig.internal.e?
            buildDataTask.a(str, container)
        }
    }
}
