/*
 * Groups display data for a header and for a sheet with separate collapsed and expanded content,
 * each with a title, a text field and a bottom image. Every field is mutable and defaults to null,
 * and the class extends BaseTrackingData.
 */
package payments.zomato.upibind.generic.qrscreen.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The header takes a list of buttons, while only the expanded sheet has a single button.
 */
data class ZQrScanPageData(
    var headerTitle: ZTextData? = null,
    var headerButtonData: List<ButtonData>? = null,
    var sheetCollapsedTitle: ZTextData? = null,
    var sheetCollapsedTextField: TextFieldData? = null,
    var sheetCollapsedBottomImage: ImageData? = null,
    var sheetExpandedTitle: ZTextData? = null,
    var sheetExpandedButtonData: ButtonData? = null,
    var sheetExpandedTextField: TextFieldData? = null,
    var sheetExpandedBottomImage: ImageData? = null,
) : BaseTrackingData()
