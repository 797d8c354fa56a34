package androidx.camera.core

import com.google.android.exoplayer2.analytics.q

// Members of SwitchedCallback (SwitchedCallback.kt) for its com.google.android.exoplayer2.util.ListenerSet.Event
// side, kept here outside the build: q, s and l0 are shrunk names no project code reaches.

    // The first argument is not used.
    constructor(unusedArgument: q.a, selector: Int) : this(selector)

    /**
     * The listener must be a q; selector 0 calls s, and every other value calls l0.
     */
    override fun invoke(listener: Any?) = when(selector) {
        0 -> {
            (listener as q).s()
        }else -> {
                (listener as q).l0()
        }
    }
