/*
 * Pairs an invoice-download action with an API call listener; both are mutable, nullable and null
 * by default.
 */
package com.zomato.crystal.util

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener

data class DownloadInvoiceHelper(
    var downloadInvoiceActionItemData: ActionItemData? = null,
    var apiCallActionListener: ApiCallActionListener? = null
)
