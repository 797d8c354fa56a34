/*
 * Sorts values by a rule picked from kind: config options by ascending id, instrument data by its
 * own compareTo inside a crash shield, and longs in descending order; any other kind throws
 * IllegalArgumentException.
 */
package androidx.camera.core.impl

import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class o0(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int {
        return when (kind) {
            // Both arguments are cast, so a null or another type throws instead of ordering.
            0 -> (left as Config.Option<*>).id.compareTo((right as Config.Option<*>).id)
            1 -> {
                val leftInstrumentData = left as InstrumentData
                val rightInstrumentData = right as InstrumentData
                // When the crash shield has flagged ANRHandler, or compareTo throws, the items
                // compare as equal (0).
                if (CrashShieldHandler.isObjectCrashing(ANRHandler::class.java)) {
                    0
                } else {
                    try {
                        leftInstrumentData.compareTo(rightInstrumentData)
                    } catch (e: Throwable) {
                        // The throwable goes to the crash shield, tagged with ANRHandler, before
                        // the fallback.
                        CrashShieldHandler.handleThrowable(e, ANRHandler::class.java)
                        0
                    }
                }
            }
            // The arguments are swapped, so larger values come first: 5 sorts before 3.
            3 -> (right as Long).compareTo(left as Long)
            // 2 (exoplayer-ui's private span-info order), 4 and else (Firestore) stand in o0Cases.kt.
            else -> throw IllegalArgumentException("o0: no ordering for kind " + kind)
        }
    }
}
