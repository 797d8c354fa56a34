/*
 * Immutable value bundling ToastType2ActionData with an id and a sourceId.
 */
package com.zomato.ui.atomiclib.data

data class ToastPayload(
    val toastType2ActionData: ToastType2ActionData,
    val id: String,
    val sourceId: String
)
