/*
 * UI model for the scan page. It holds a header title and buttons, plus titles and text fields for
 * the bottom sheet's collapsed and expanded states, and one button for the expanded state. Every
 * field is mutable and nullable and defaults to null.
 */
package com.application.zomato.qrScanner.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.textfield.TextFieldData

data class ZQrScanPageData (
    var headerTitle: ZTextData? = null,
    var headerButtonData: List<ButtonData>? = null,
    var sheetCollapsedTitle: ZTextData? = null,
    var sheetCollapsedTextField: TextFieldData? = null,
    var sheetExpandedTitle: ZTextData? = null,
    var sheetExpandedButtonData: ButtonData? = null,
    var sheetExpandedTextField: TextFieldData? = null
) : BaseTrackingData()
