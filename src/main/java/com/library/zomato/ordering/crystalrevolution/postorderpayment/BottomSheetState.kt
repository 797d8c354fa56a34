/*
 * Selects which of three views the post-order payment bottom sheet shows.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

enum class BottomSheetState {
    TYPE_SHOW_SUCCESS,
    TYPE_SHOW_FAILURE,
    TYPE_SHOW_PLACE_ORDER_PROGRESS
}
