package com.library.zomato.ordering.utils

/**
 * The Compose mouse-wheel scroll rule (Compose foundation's internal scroll config, shrunk name
 * `i`) that stood merged into SearchTextUtils: the sum of the scroll deltas of an event's changes,
 * scaled by -64 dp. Moved here unchanged so that SearchTextUtils compiles; the interface is
 * internal in the published library, so this file stays outside the build. No project code calls it.
 */
object SearchTextUtilsScrollConfig : androidx.compose.foundation.gestures.i {

    override fun a(
        scope: androidx.compose.ui.input.pointer.c,
        event: androidx.compose.ui.input.pointer.l
    ): Long {
        // With no changes, the starting value c.c is passed straight to c.j.
        val changes: List<androidx.compose.ui.input.pointer.q> = event.a
        // Sum of the scroll deltas of all changes
        var total = androidx.compose.ui.geometry.c.c
        for (index in 0 until changes.size) {
            val change = changes[index]
            total = androidx.compose.ui.geometry.c.i(total, change.i)
        }
        // The total is combined with the negated w0(64) from scope.
        return androidx.compose.ui.geometry.c.j(total, -scope.w0(64))
    }
}
