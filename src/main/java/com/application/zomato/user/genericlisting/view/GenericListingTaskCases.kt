package com.application.zomato.user.genericlisting.view

import com.google.android.exoplayer2.source.b0
import com.google.android.exoplayer2.source.v
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.NetworkRequestMetric

// Types 3, 4, 5 and the else branch of GenericListingTask.run (GenericListingTask.kt) as first
// written: library-internal lambdas that the shrinker merged in, against shrunk library names.
// 3: ExoPlayer's media-source event dispatch (b0.s cannot be tied to one of the public listener
// methods of that shape); 4: Firebase's package-private sequential executor; 5: Firebase
// Performance's transport manager and protobuf builder internals (firebase-perf is not on the
// classpath); else: Retrofit's package-private ExecutorCallbackCall. Nothing in the project
// builds a GenericListingTask with these types, and the real libraries run their own code. Kept
// here outside the build.

// Wrapped in an uncalled function only so that the file parses; it still names shrunk library members.
@Suppress("unused", "UNCHECKED_CAST")
private fun runLibraryCase(type: Int, p1: Any?, p2: Any?, p3: Any?) {
    when (type) {
            3 -> {
                (p1 as b0.a).run {
                    (p2 as b0).s(a, b, p3 as v)
                }
            }

            4 -> {
                (p1 as com.google.firebase.concurrent.f).a.execute(
                    androidx.camera.camera2.internal.o(p2 as Runnable, 17, p3 as com.google.firebase.concurrent.g.b)
                )
            }

            5 -> {
                val transport = p1 as com.google.firebase.perf.transport.d
                val builder = com.google.firebase.perf.v1.g.R()
                builder.A()
                com.google.firebase.perf.v1.g.O(builder.b_3, p2 as NetworkRequestMetric)
                transport.d(builder, p3 as ApplicationProcessState)
            }

            else -> {
                // Any other type reports the Throwable in p3 to the callback as a failure of the
                // enclosing call.
                val call = p1 as retrofit2.g.b.a
                val callback = p2 as retrofit2.d
                callback.onFailure(call.`this$0`, p3 as Throwable)
            }
    }
}
