/*
 * Holds the content and layout settings for a bottom showcase popup as a serializable value, and
 * builds one from generic dialog data. The factory reads a popup payload from the dialog's extras,
 * turns its heading and body into title and subtitle text, maps each described button to a button
 * model with a click action and horizontal padding, and fills layout defaults wherever the payload
 * leaves a value null.
 */
package com.calvizo.calvizoCommonsKit.ui.popup

import android.view.Gravity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import java.io.Serializable

/**
 * Unless passed, the popup uses a width ratio of 0.75, hides the close icon, and has no button
 * separator, drawable or progress bar.
 */
@Keep
data class BottomShowcaseData(
    val title: ZTextData,
    val subtitle: ZTextData,
    val description: ZTextData?,
    val image: ZImageData?,
    val button: List<ButtonData>?,
    val buttonWeight: List<Float>,
    val buttonsGravity: Int?,
    val orientation: String,
    val isBlocker: Boolean,
    val widthRatio: Float = 0.75f,
    val closeIconVisibility: Int = View.GONE,
    val withButtonSeparator: Boolean = false,
    @DrawableRes val drawableResource: Int? = null,
    val drawableSize: Int? = null,
    val progress: ProgressBarData? = null): Serializable {
    companion object {
        fun fromDialogData(data: CalvizoGenericDialogData) : BottomShowcaseData {
            // Precondition: extras must be a CalvizoPopupData; any other type, or null, makes this
            // cast throw.
            val castedData = data.extras as CalvizoPopupData
            // A null heading or heading text becomes an empty title string, while a null body text
            // is passed to the subtitle unchanged.
            val title = ZTextData.create(35, textAlignment = castedData.heading?.textAlign, text = castedData.heading?.text ?: "")
            val subtitle = ZTextData.create(13, textAlignment = castedData.body?.textAlign, text = castedData.body?.text)
            // A null buttons block or button list yields an empty list, so the factory never sets
            // button to null.
            val buttonData = castedData.buttons?.buttons?.map {
                ButtonData().apply {
                    text = it.text
                    clickAction = ActionItemData(actionType = it.action?.type, actionData = it.action?.data)
                    layoutConfig = LayoutConfigData(
                        paddingStart = R.dimen.dimen_16,
                        paddingEnd = R.dimen.dimen_16
                    )
                }
            } ?: emptyList()
            // The popup blocks only when cancelable is explicitly false: null?.not() gives null,
            // and null == true is false, so a missing flag is non-blocking.
            return BottomShowcaseData(
                title = title,
                subtitle = subtitle,
                description = null,
                image = null,
                button = buttonData,
                buttonWeight = emptyList(),
                buttonsGravity = castedData.buttons?.gravity ?: Gravity.CENTER,
                orientation = castedData.buttons?.orientation ?: "horizontal",
                isBlocker = castedData.cancelable?.not() == true,
                closeIconVisibility = if(castedData.showCloseIcon == true) View.VISIBLE else View.GONE,
                progress = null
            )
        }
    }
}
