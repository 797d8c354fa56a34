/*
 * Sorts answers by their order field in ascending order; compareValues puts answers with a null
 * order first.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.daldelia.quickdelivery.ui.widgets.BType232Data

class Type232AnswerComparator : Comparator<BType232Data.Answer> {
    override fun compare(a: BType232Data.Answer, b: BType232Data.Answer): Int {
        return compareValues(a.order, b.order)
    }
}
