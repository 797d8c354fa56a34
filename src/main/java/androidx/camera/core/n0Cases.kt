package androidx.camera.core

import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.UiExecutor
import com.google.firebase.firestore.FirestoreRegistrar

// Members of n0 (n0.kt) that implement library internals under R8 names and can't compile against the
// real libraries: f(ComponentContainer) is a firebase components factory (components.d/p; AbtRegistrar.a,
// FirestoreRegistrar.a - Firestore is not served), and invoke/the 3-argument constructor are an exoplayer
// ListenerSet.Event over AnalyticsListener (analytics.q f0/p0, q.a). The project uses n0 only as a
// Supplier (AgeConsentBottomSheet, n0(0)). Moved unchanged, outside the build; n0 dropped the supertypes
// com.google.android.exoplayer2.util.ListenerSet.Event<Any?> and com.google.firebase.components.d<Any?>
// (original list: Function<Any?, Any?>, ListenerSet.Event<Any?>, components.d<Any?>, Supplier<Any?>).

    /**
     * Type 0 builds the Abt component and 1 returns the shared UiExecutor without reading the
     * container. Any other type builds the Firestore component.
     */
    override fun f(componentContainer: com.google.firebase.components.p): Any? = when (type) {
        0 -> AbtRegistrar.a(componentContainer)
        1 -> UiExecutor.INSTANCE
        else -> FirestoreRegistrar.a(componentContainer)
    }

    /**
     * Type 0 calls f0 and every other type calls p0 on the listener.
     */
    override fun invoke(listener: Any) {
        when (type) {
            0 -> (listener as com.google.android.exoplayer2.analytics.q).f0()
            else -> (listener as com.google.android.exoplayer2.analytics.q).p0()
        }
    }

    // Only the dispatch type is kept; the other arguments are ignored.
    constructor(
        eventTime: com.google.android.exoplayer2.analytics.q.a,
        exception: Exception,
        type: Int
    ) : this(type)
