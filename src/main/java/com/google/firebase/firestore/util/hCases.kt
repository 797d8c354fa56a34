package com.google.firebase.firestore.util

import android.content.Context
import java.util.Date

// Cases 0-2 of h.run (h.kt): library internals under R8 names that can't compile against the real
// libraries - 0 is Firestore's last-update tracker (util.i.h; Firestore is not served), 1 and 2 are Firebase
// Performance internals (config.u shared-prefs holder, transport.d/b dispatch). Nothing in the source posts
// h with these kinds. Moved unchanged, outside the build.

            0 -> {
                val lastUpdateTracker = b_3 as i
                val runnable = c_3 as Runnable
                // The time is stamped before the runnable runs, so it is recorded even if the
                // runnable throws.
                lastUpdateTracker.h = Date().time
                runnable.run()
            }
            1 -> {
                val prefsHolder = b_3 as com.google.firebase.perf.config.u
                val context = c_3 as Context?
                if (prefsHolder.a_5 == null && context != null) {
                    prefsHolder.a_5 =
                        context.getSharedPreferences(
                            "FirebasePerfSharedPrefs",
                            Context.MODE_PRIVATE,
                        )
                }
            }
            2 -> {
                val transportDispatcher = b_3 as com.google.firebase.perf.transport.d
                val transportEvent = c_3 as com.google.firebase.perf.transport.b
                val logger = com.google.firebase.perf.transport.d.r
                transportDispatcher.d(transportEvent.a, transportEvent.b)
            }
