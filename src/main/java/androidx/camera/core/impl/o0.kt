package androidx.camera.core.impl

import com.facebook.internal.instrument.InstrumentData
import com.google.firebase.firestore.model.FieldIndex
import com.google.firebase.firestore.model.MutableDocument

/**
 * Picks one ordering by kind; both arguments are cast to that branch's type, so mixed types throw.
 */
class o0(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int {
        return when (kind) {
            0 -> (left as Config.a).b().compareTo((right as Config.a).b())
            1 -> {
                val leftInstrumentData = left as InstrumentData
                val rightInstrumentData = right as InstrumentData
                // When this check on b's class is true, or a throws, the items compare as equal
                // (0).
                if (com.facebook.internal.instrument.crashshield.a.b(com.facebook.internal.instrument.anrreport.b::class.java)) {
                    0
                } else {
                    try {
                        leftInstrumentData.a(rightInstrumentData)
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(
                            com.facebook.internal.instrument.anrreport.b::class.java,
                            e
                        )
                        0
                    }
                }
            }
            2 -> {
                val leftEntry = left as com.google.android.exoplayer2.ui.h.b
                val rightEntry = right as com.google.android.exoplayer2.ui.h.b
                // Arguments are swapped, so larger b sorts first (5 before 3); ties fall back to
                // ascending c, then d.
                var result: Int = Integer.compare(rightEntry.b, leftEntry.b)
                if (result == 0) {
                    result = leftEntry.c.compareTo(rightEntry.c)
                    if (result == 0) {
                        result = leftEntry.d.compareTo(rightEntry.d)
                    }
                }
                result
            }
            // Descending order, so 9 sorts before 2; a null argument throws.
            3 -> (right as Long).compareTo(left as Long)
            4 -> com.google.firebase.firestore.util.q.d(
                (left as com.google.firebase.firestore.model.mutation.g).a,
                (right as com.google.firebase.firestore.model.mutation.g).a
            )
            else -> FieldIndex.a.b(left as MutableDocument).compareTo(FieldIndex.a.b(right as MutableDocument))
        }
    }
}
