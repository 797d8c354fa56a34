package com.zomato.commons.perftrack

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.zomato.commons.helpers.SharedPrefs
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * A utility for app developers to work with google firebase performance traces
 */
object PerfTraceManager {

    /**
     * Keyed by trace name; starting a name already present replaces its entry, so stopTrace
     * reaches only the latest trace for that name.
     */
    @JvmField
    val activeTraces = HashMap<String, Trace>()

    /** Named counters (was typed with the perf SDK's shrunk counter class, which the SDK stand-in lacks; nothing reads it). */
    @JvmField
    val counters = ConcurrentHashMap<String, AtomicLong>(50)

    @JvmField
    val firebasePerformance: FirebasePerformance = FirebasePerformance.getInstance()

    /**
     * Start a new firebase trace by creating it, adding default attributes
     * to the trace and starting it
     *
     * PLEASE TRY TO ADD CONSTANT KEYS AS VALUES WHILE NAMING TRACE
     *
     * @param traceName trace name that is unique, should always be constant value
     */
    @JvmStatic
    fun startTrace(traceName: String) {
        val trace = firebasePerformance.newTrace(traceName)
        trace.start()
        activeTraces[traceName] = trace
        // Attributes go on after start; a missing city falls back to -1 and a missing session id
        // to an empty string.
        activeTraces[traceName]?.putAttribute("user_id", SharedPrefs.getUid().toString())
        activeTraces[traceName]?.putAttribute("city_id", SharedPrefs.getInt("city_id", -1).toString())
        activeTraces[traceName]?.putAttribute(
            "jumbo_session_id",
            SharedPrefs.getString("jumbo_session_id", "")
        )
    }

    /**
     * Stops the trace, adding the given attributes to it first
     *
     * @param traceName trace name that is unique
     */
    @JvmStatic
    fun stopTrace(traceName: String, attributesMap: HashMap<String, String>?) {
        // remove returns null for an unknown or already stopped name, so a repeated stop does
        // nothing.
        activeTraces.remove(traceName)?.let { trace ->
            attributesMap?.forEach {
                trace.putAttribute(it.key, it.value)
            }
            trace.stop()
        }
    }

}
