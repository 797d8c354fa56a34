/*
 * Mutable pair of an invoice-download action and its API-call listener, both null by default.
 */
package com.calvizo.calvizoCommonsKit.utils.util

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener

data class DownloadInvoiceHelper(
    var downloadInvoiceActionItemData: ActionItemData? = null,
    var apiCallActionListener: ApiCallActionListener? = null
)
