package com.library.zomato.ordering.searchv14.filterv14

/* Filter used by FilterPillRecyclerManager.setupRecyclerView; accepts every value. */
internal object FilterPillRecyclerManagerSetupRecyclerViewLambda : (Int) -> Boolean {
    override fun invoke(value: Int): Boolean {
        return true
    }
}
