/*
 * These are branches of g's when on type, each acting on g's target after casting it to the type
 * that code expects. They drive library-internal steps: the Facebook SDK's codeless app-indexing
 * session request, ExoPlayer and Firestore callbacks, Firebase Performance's one-time app-start
 * draw trace and its foreground/background rate-limit switch, a Room executor hand-off and a
 * camera call gated by API level. The branches share no state with one another; each reads and
 * writes only fields of its own target.
 */
package androidx.activity

import androidx.appcompat.widget.Toolbar
import androidx.room.d
import com.facebook.GraphRequest
import com.google.android.exoplayer2.source.f0
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import org.json.JSONArray

// Cases of g.run (g.kt) that are library internals under R8 names; they read private or package-private
// members of the real libraries and can't compile against them (nothing in the source posts g with these
// types; the libraries post their own runnables). Moved unchanged, outside the build:
// - 0: activity's h.a (R8 name, no such public class); 1: appcompat Toolbar.m (R8 member name);
// - 2: camera-core's internal i.d; 4, 5: room's d (fields f/l) and room.s;
// - 16: facebook-core's codeless app-indexing request (crashshield, com.facebook.j, internal.a.a_2, GraphRequest);
// - 17-20: exoplayer's ProgressiveMediaPeriod (f0.L/q), ui.j.o, ui.n.n; Firestore core.p.a (not served);
// - 21, 22: Firebase Performance's AppStartTrace private state (q, e_3, v1, ...) and transport.d (l_2, q).

            16 -> {
                // For this code the target is the app id String itself. It forms the Graph path
                // "<appId>/app_indexing_session".
                val appId = target as String
                // The request runs only when crashshield a.b returns false for the codeless class.
                // Any Throwable raised inside the block is passed to crashshield a.a with that
                // class instead of propagating.
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.codeless.b::class.java)) {
                    try {
                        val bundle = Bundle()
                        val context = com.facebook.j.a()
                        val attributionIdentifiers = com.facebook.internal.a.a_2.a(context)
                        // extinfo is a JSON array in a fixed order: the device model,
                        // attributionIdentifiers.a() or an empty string, "0", "1" or "0" from
                        // c.c(), and language_country. A device with no identifier might give
                        // ["ModelX","","0","0","en_US"].
                        val extData = JSONArray()
                        extData.put(Build.MODEL ?: "")
                        if (attributionIdentifiers?.a() != null) {
                            extData.put(attributionIdentifiers.a())
                        } else {
                            extData.put("")
                        }
                        extData.put("0")
                        extData.put(if (com.facebook.appevents.internal.c.c()) "1" else "0")
                        // When reading the configuration locale throws or yields null,
                        // Locale.getDefault() is used instead.
                        var locale: Locale? = try {
                            com.facebook.j.a().resources.configuration.locale
                        } catch (e: Exception) {
                            null
                        }
                        if (locale == null) {
                            locale = Locale.getDefault()
                        }
                        extData.put(locale.language + "_" + locale.country)
                        val extDataString = extData.toString()
                        bundle.putString("device_session_id", com.facebook.appevents.codeless.b.a())
                        bundle.putString("extinfo", extDataString)
                        // Locale.US keeps the formatted path independent of the device's locale.
                        val path = String.format(Locale.US, "%s/app_indexing_session", appId)
                        val result = GraphRequest.c.i(path, bundle, null).c().b
                        val isAppIndexingEnabled = com.facebook.appevents.codeless.b.g
                        // The flag is true only when the result object is non-null and holds
                        // is_app_indexing_enabled set to true. A missing key counts as false, as
                        // does a null result.
                        isAppIndexingEnabled.set(result != null && result.optBoolean("is_app_indexing_enabled", false))
                        if (!isAppIndexingEnabled.get()) {
                            com.facebook.appevents.codeless.b.e = null
                        } else {
                            com.facebook.appevents.codeless.b.d?.c()
                        }
                        // h is reset to false only when the request and its handling finish
                        // without throwing; a Throwable skips this line and leaves h as it was.
                        com.facebook.appevents.codeless.b.h = false
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.codeless.b::class.java, e)
                    }
                }
            }
            17 -> {
                val mediaPeriod = target as f0
                if (!mediaPeriod.L) {
                    // q.k is called with the period only while L is false.
                    mediaPeriod.q.k(mediaPeriod)
                }
            }
            18 -> {
                (target as com.google.android.exoplayer2.ui.j).o()
            }
            19 -> {
                (target as com.google.android.exoplayer2.ui.n).n.start()
            }
            20 -> {
                (target as com.google.firebase.firestore.core.p).a()
            }
            21 -> {
                val trace = target as AppStartTrace
                // The metrics are recorded once. q is null only until this line stores a new
                // Timer, so later runs of this branch do nothing.
                if (trace.q == null) {
                    trace.q = Timer()
                    val traceBuilder = trace.e_3
                    val onDrawMetric = com.google.firebase.perf.v1.j.e0()
                    onDrawMetric.J("_experiment_onDrawFoQ")
                    onDrawMetric.H(trace.b().a)
                    val startTime = trace.b()
                    val onDrawTime = trace.q
                    // The draw metric's duration is q.b minus b().b. For example, b values of 1000
                    // and 1500 give 500.
                    onDrawMetric.I(onDrawTime.b - startTime.b)
                    traceBuilder.F(onDrawMetric.y())
                    // The class-load metric is added only when h is non-null. Its duration is
                    // a().b minus b().b, measured from the same start as the draw metric.
                    if (trace.h != null) {
                        val classLoadBuilder = trace.e_3
                        val classLoadMetric = com.google.firebase.perf.v1.j.e0()
                        classLoadMetric.J("_experiment_procStart_to_classLoad")
                        classLoadMetric.H(trace.b().a)
                        val processStart = trace.b()
                        val classLoad = trace.a()
                        classLoadMetric.I(classLoad.b - processStart.b)
                        classLoadBuilder.F(classLoadMetric.y())
                    }
                    val foregroundBuilder = trace.e_3
                    // The boolean v is stored as the string "true" or "false" under
                    // systemDeterminedForeground in the map returned by j.P.
                    val systemDeterminedForeground = if (trace.v) "true" else "false"
                    foregroundBuilder.A()
                    com.google.firebase.perf.v1.j.P(foregroundBuilder.b_3 as com.google.firebase.perf.v1.j)
                        .put("systemDeterminedForeground", systemDeterminedForeground)
                    trace.e_3.G("onDrawCount", trace.t)
                    val sessionBuilder = trace.e_3
                    val sessionInfo = trace.r.a()
                    sessionBuilder.A()
                    com.google.firebase.perf.v1.j.Q(sessionBuilder.b_3 as com.google.firebase.perf.v1.j, sessionInfo)
                    // d receives e_3 only after all metrics, the attribute, the onDrawCount
                    // counter and the session info are added. Additions made after this call would
                    // not be part of what it receives.
                    trace.d(trace.e_3)
                }
            }
            22 -> {
                val transport = target as com.google.firebase.perf.transport.d
                val rateLimiter = transport.l_2
                val isForeground = transport.q
                val traceLimiter = rateLimiter.d
                // Each limiter's d and e are switched as a pair while holding that limiter's lock,
                // so code locking the same object never sees d from one mode with e from the
                // other. Foreground picks g_3 and i; background picks h and j.
                synchronized(traceLimiter) {
                    traceLimiter.d = if (isForeground) traceLimiter.g_3 else traceLimiter.h
                    traceLimiter.e = if (isForeground) traceLimiter.i else traceLimiter.j
                }
                val networkLimiter = rateLimiter.e
                synchronized(networkLimiter) {
                    networkLimiter.d = if (isForeground) networkLimiter.g_3 else networkLimiter.h
                    networkLimiter.e = if (isForeground) networkLimiter.i else networkLimiter.j
                }
            }

            4 -> {
                val owner = target as d
                // The runnable l is handed to f's execute rather than run on the current thread.
                owner.f.execute(owner.l)
            }
            5 -> {
                target as androidx.room.s
                throw NullPointerException()
            }

            0 -> {
                h.a(target as h)
            }
            1 -> {
                (target as Toolbar).m()
            }
            2 -> {
                val cameraTarget = target as androidx.camera.core.internal.i
                // d() runs only on API level 26 and above; on older versions this branch does
                // nothing.
                if (Build.VERSION.SDK_INT >= 26) {
                    cameraTarget.d()
                }
            }

