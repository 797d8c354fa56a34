/*
 * Lists the gold unlock states, each paired with a string that getState matches without regard to
 * case, and holds the int codes for actions and sources that the Action and Source IntDef
 * annotations mark.
 */
package com.library.zomato.ordering.menucart.gold.data

import androidx.annotation.IntDef

enum class GoldState(val state: String) {
    UNLOCK_UNAVAILABLE("UNLOCK_UNAVAILABLE"),
    UNLOCK_HIDDEN("UNLOCK_HIDDEN"),
    UNLOCK_VISIBLE("UNLOCK_VISIBLE"),
    UNLOCK_IN_PROGRESS("UNLOCK_IN_PROGRESS"),
    UNLOCK_COMPLETED("UNLOCK_COMPLETED"),
    UNLOCK_COMPLETED_BUT_HIDDEN("UNLOCK_COMPLETED"), // shares UNLOCK_COMPLETED's value, so getState never returns it
    UNLOCK_REMOVED_DUE_TO_SALT("UNLOCK_REMOVED_DUE_TO_SALT"),
    ADD_MEMBERSHIP("ADD_MEMBERSHIP"),
    /**
     * Fallback that getState returns when no other entry's string matches.
     */
    INVALID("");
    companion object {
        const val ACTION_CLICK = 0
        const val ACTION_CANCEL_UNLOCK = 1
        const val ACTION_COMPLETE_UNLOCK = 2
        const val SOURCE_MENU_FAB = 0
        const val SOURCE_MENU_CARD = 1
        const val SOURCE_CART_CARD = 2
        const val SOURCE_CART_MODIFY = 3
        const val SOURCE_UNLOCK_DIALOG = 4
        const val SOURCE_MEMBERSHIP_ADDED = 5
        const val SOURCE_MEMBERSHIP_REMOVED = 6
        const val SOURCE_CART_POPUP = 7
        const val SOURCE_MENU_SNACK_BAR = 8
        const val SOURCE_CART_SNACK_BAR = 9

        /**
         * Scans entries in declaration order and returns the first whose string equals the input
         * ignoring case, e.g. "unlock_visible" gives UNLOCK_VISIBLE; a miss gives INVALID.
         */
        fun getState(state: String): GoldState {
            for (goldState in values()) {
                if (goldState.state.equals(state, ignoreCase = true)) return goldState
            }
            return INVALID
        }

        /**
         * Lint limits int values tagged with this to the listed source codes; SOURCE retention
         * keeps it out of compiled classes.
         */
        @IntDef(value = [SOURCE_MENU_FAB, SOURCE_MENU_CARD, SOURCE_CART_CARD, SOURCE_CART_MODIFY, SOURCE_UNLOCK_DIALOG, SOURCE_MEMBERSHIP_ADDED, SOURCE_MEMBERSHIP_REMOVED, SOURCE_CART_POPUP])
        @Retention(AnnotationRetention.SOURCE)
        annotation class Source

        @IntDef(value = [ACTION_CLICK, ACTION_CANCEL_UNLOCK, ACTION_COMPLETE_UNLOCK])
        @Retention(AnnotationRetention.SOURCE)
        annotation class Action
    }
}
