/*
 * Shared text-view callback that leaves the given ZTextView unchanged.
 */
package com.library.zomato.ordering.orderscheduling

import com.zomato.ui.atomiclib.atom.ZTextView

object TimeSlotTextNoOp : (ZTextView) -> Unit {
    override fun invoke(textView: ZTextView) {
    }

}
