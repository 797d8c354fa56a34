package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * This interface is used to determine whether a Decoration on a RecyclerView
 * should be used or not, for a viewholder
 */
interface DecorationToggle {

    /**
     * will choose whether a decoration should be used or not
     * A nullable Boolean is used for more versability, ie if a
     * viewholder defines whether it should use a particular decoration or not
     * or leave it to other factors to define it
     */
    val shouldUseDecoration: Boolean?
}
