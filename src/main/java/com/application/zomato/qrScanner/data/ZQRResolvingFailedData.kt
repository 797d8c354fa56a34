/*
 * Serializable holder for a failed resolve, with an optional message and optional bottom sheet
 * data that both default to null.
 */
package com.application.zomato.qrScanner.data

import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import java.io.Serializable

data class ZQRResolvingFailedData(
    val message: String? = null,
    val bottomSheetData: ZDineBottomSheetData? = null
) : Serializable
