package androidx.camera.core.impl

import com.google.firebase.firestore.model.FieldIndex
import com.google.firebase.firestore.model.MutableDocument

// Cases 2, 4 and else of o0.compare (o0.kt): library internals under R8 names that can't compile against the
// real libraries (exoplayer-ui's SpannedToHtmlConverter span-info order, a private nested class; Firestore's
// mutation-batch and document-key orders, Firestore is not served). Nothing in the source constructs o0.
// Moved unchanged, outside the build; o0.kt keeps 0, 1 and 3.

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
            4 -> com.google.firebase.firestore.util.q.d(
                (left as com.google.firebase.firestore.model.mutation.g).a,
                (right as com.google.firebase.firestore.model.mutation.g).a
            )
            else -> FieldIndex.a.b(left as MutableDocument).compareTo(FieldIndex.a.b(right as MutableDocument))
