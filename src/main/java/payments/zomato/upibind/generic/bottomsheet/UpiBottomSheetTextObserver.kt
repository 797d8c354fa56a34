/*
 * Binds observed header and bottom-text values onto the sheet's text views. Mode 0 expects a
 * nullable Header, and any other mode expects a non-null ZTextData.
 */
package payments.zomato.upibind.generic.bottomsheet

import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import payments.zomato.upibind.generic.bottomsheet.data.UpiGenericBottomSheetData

class UpiBottomSheetTextObserver(
    private val bottomSheet: UpiGenericBottomSheet,
    private val mode: Int
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (mode) {

            0 -> with(bottomSheet) {
                val header = data as UpiGenericBottomSheetData.Header?
                rootLayout?.visibility = if (header?.title?.text != null) View.VISIBLE else View.GONE
                // Falls back to the payments_ok string resource when the header has no title.
                titleView?.bindTextDataWithDefaults(
                    ZTextData.create(26, header?.title, ResourceHelper.getString(R.string.payments_ok))
                )
                subtitleView?.bindTextDataWithDefaults(
                    ZTextData.create(13, header?.subtitle, colorRes = R.color.sushi_grey_700)
                )
            }

            else -> with(bottomSheet) {
                with(data as ZTextData) {
                    bottomTextView?.setMarkdownTextDataWithDefaults(this)

                    // The alignment from the data is mapped through getGravityFromString, and the
                    // text is centred when the alignment or its mapping is null.
                    bottomTextView?.gravity =
                        textAlignment?.let { getGravityFromString(it) } ?: Gravity.CENTER
                }
            }
        }
    }
}
