package com.google.firebase.firestore.remote

import com.google.firebase.firestore.core.OnlineState
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import java.util.Locale

// Cases 0 and 2 of q.run (q.kt): library internals under R8 names that can't compile against the real
// libraries - 0 is Firestore's OnlineStateTracker timeout (remote.r, util.b; Firestore is not served), 2 is
// Firebase Performance's AppStartTrace pre-draw recording (p, b(), e, d; perf v1.j builder). Nothing in the
// source posts q with these types. Moved unchanged, outside the build.

            0 -> {
                val handler = target as r

                // c is cleared before the check, so it is null even if the check throws.
                handler.c = null

                // This runs only while the state is still UNKNOWN; any other transition is
                // expected to have cancelled this timer.
                com.google.firebase.firestore.util.b.b(
                    handler.a == OnlineState.UNKNOWN,
                    "Timer should be canceled if we transitioned to a different state."
                )
                // The reported wait is fixed at 10 seconds in the message.
                handler.a(
                    String.format(
                        Locale.ENGLISH,
                        "Backend didn't respond within %d seconds\n",
                        10
                    )
                )
                handler.b(OnlineState.OFFLINE)
            }
            2 -> {
                val handler = target as AppStartTrace

                // Only the first run records. p is set before the trace is built, so later runs
                // skip it.
                if (handler.p == null) {
                    handler.p = Timer()
                    val builder = com.google.firebase.perf.v1.j.e0()
                    builder.J("_experiment_preDrawFoQ")
                    builder.H(handler.b().a)
                    val startTimer = handler.b()
                    // The duration is p.b minus b of the timer returned by b().
                    builder.I(handler.p.b - startTimer.b)
                    handler.e.F(builder.y())
                    handler.d(handler.e)
                }

            }
