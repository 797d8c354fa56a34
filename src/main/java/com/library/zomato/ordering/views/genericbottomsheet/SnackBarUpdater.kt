/*
 * Shows the sheet's snack bar container with the data's title and background colour when snack bar
 * data is given, and hides it with GONE when the data is null.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import android.view.View
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** Updates snack bar text or hides it when absent from the payload. */
internal class SnackBarUpdater(
    private val sheet: GenericBottomSheet
) : (GenericBottomSheetData.SnackBarData?) -> Unit {

    override fun invoke(snackBarData: GenericBottomSheetData.SnackBarData?) {
        if (snackBarData != null) {
            sheet.snackBarContainer.visibility = View.VISIBLE

            // Only the title comes from the data; the text type and colour are fixed here.
            sheet.bottomSheetSnackbar.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    22,
                    snackBarData.title,
                    textColorRes = R.color.sushi_blue_500
                )
            )

            // Falls back to the fixed blue resource colour when there is no context or the colour
            // data does not resolve.
            sheet.snackBarContainer.setBackgroundColor(
                sheet.context?.resolveColorData(snackBarData.bgColorData) ?: ResourceHelper.getColor(R.color.sushi_blue_050)
            )
        } else {
            sheet.snackBarContainer.visibility = View.GONE
        }
    }
}
