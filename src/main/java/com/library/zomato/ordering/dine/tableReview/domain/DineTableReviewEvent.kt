/*
 * Declares the screen's one-off events; only Idle exists.
 */
package com.library.zomato.ordering.dine.tableReview.domain

sealed class DineTableReviewEvent {
    object Idle : DineTableReviewEvent()
}
