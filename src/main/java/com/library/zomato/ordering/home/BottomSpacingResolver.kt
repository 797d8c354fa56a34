/*
 * A function object taking three integers and a lookup lambda; it ignores every argument and
 * returns null.
 */
package com.library.zomato.ordering.home

object BottomSpacingResolver : (Int, Int, Int, (Int) -> Int?) -> Int? {
    override fun invoke(
        visibleIndex: Int,
        childAdapterPosition: Int,
        itemsAmount: Int,
        bottomSpacingLambda: (Int) -> Int?
    ): Int? {
        return null
    }
}
