/*
 * Binds a snack bar strip from GoldElementData and sends its button's click action to a listener.
 * bind stores the snack bar data and the save price. It then either hides the strip or fills its
 * title, icon, action button and background before showing it. The click handler set in init reads
 * those stored fields, so a tap uses whatever the last bind set. The strip starts GONE and becomes
 * visible only once a bind finds state data.
 */
package com.library.zomato.ordering.menucart.gold.views

import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldSnackBarData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.orEmpty
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getButtonTypeIndex
import com.zomato.ui.atomiclib.utils.resolveColorData

class GoldSnackBarViewHolder(
    val itemView: View,
    val listener: GoldPlanActionListener?,
    val visibility: Int = View.GONE
) {
    var snackBarData: GoldSnackBarData? = null
    val actionButton: ZButton = itemView.findViewById(R.id.action_button)
    val titleText: ZTextView = itemView.findViewById(R.id.title)
    val animDuration: Long = 200
    val iconText: ZIconFontTextView = itemView.findViewById(R.id.icon)
    var savePrice : String? = null

    init {
        actionButton.setOnClickListener {
            if(itemView.context == actionButton.context)
                // savePrice from the last bind is sent along with the click action and the snack
                // bar's source.
                snackBarData?.let { bar -> bar.button?.clickAction?.let { it1 -> listener?.onGoldActionButtonClicked(GoldActionData(it1, bar.source, savePrice)) } }
        }
        itemView.visibility = View.GONE
    }

    fun bind(snackBarWrapper : GoldElementData?) {
        snackBarData = snackBarWrapper?.stateData?.stateData?.snackBarData
        savePrice = snackBarWrapper?.stateData?.stateData?.savePrice
        itemView.run {
            // Only missing stateData or an explicit false hides the strip; a null showSnackBar
            // still lets it show.
            if (snackBarWrapper?.stateData == null || snackBarWrapper.showSnackBar == false) {
                visibility = View.GONE
            } else {
                // With no message text, the snack bar's own title and icon are used. Otherwise the
                // wrapper's message replaces the title and the icon is hidden.
                if (snackBarWrapper.messageData?.text.isNullOrBlank()) {
                    titleText.bindTextDataWithDefaults(
                        ZTextData.create(
                            23,
                            snackBarData?.title,
                            colorResId = android.R.attr.textColorPrimary
                        )
                    )

                    // The title carries an "@@" placeholder for the saved amount
                    val formattedMessage: String? =
                        snackBarData?.title?.text?.replace("@@", savePrice.orEmpty())
                    // Setting text after the styled bind keeps the style but fills the
                    // placeholder. For example, with savePrice "50", a title "Save @@" becomes
                    // "Save 50".
                    titleText.text = formattedMessage

                    iconText.text = snackBarData?.icon?.code
                    val iconColor =
                        context?.resolveColorData(snackBarData?.icon?.color)
                            ?: ResourceHelper.getColor(R.color.sushi_pink_400)
                    // The icon colour falls back to sushi_pink_400 when the icon's colour data
                    // does not resolve.
                    iconText.setTextColor(iconColor)
                    // The icon is hidden whenever no icon code was set.
                    iconText.visibility = if (iconText.text.isNullOrBlank()) View.GONE else View.VISIBLE
                }
                else{
                    titleText.bindTextDataWithDefaults(snackBarWrapper.messageData)
                    iconText.visibility = View.GONE
                }

                // The title is left-aligned beside the button only when a button will be shown;
                // otherwise it is centred across the strip.
                titleText.gravity =
                    if (snackBarData?.button != null && snackBarWrapper?.showAction == true)
                        Gravity.START or Gravity.CENTER_VERTICAL else Gravity.CENTER
                val buttonData = snackBarData?.button
                if (buttonData != null && snackBarWrapper?.showAction == true) {
                    ZButton.setButtonData(actionButton, buttonData)
                    // Button type index 1 gets a rounded, tinted background. Other types get
                    // square corners and a cleared tint. This way a later bind does not keep
                    // styling from an earlier one.
                    if (getButtonTypeIndex(buttonData.type) == 1) {
                        actionButton.setButtonColorData(buttonData.color)
                        actionButton.setCornerRadius(
                            context?.resources?.getDimensionPixelOffset(
                                R.dimen.menu_fab_corner_radius
                            ) ?: 0
                        )
                        val bgColor = actionButton.context?.resolveColorData(buttonData.bgColor)
                            ?: ResourceHelper.getColor(R.color.z_color_background)
                        // SRC_ATOP tints the button's background drawable with bgColor, which
                        // falls back to z_color_background.
                        actionButton.background.setColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP)
                    } else {
                        actionButton.setCornerRadius(0)
                        actionButton.background.clearColorFilter()
                    }
                    actionButton.visibility = View.VISIBLE
                } else {
                    actionButton.visibility = View.GONE
                }

                // The strip background falls back to sushi_pink_100 when the snack bar's bgColor
                // does not resolve.
                val background = context.resolveColorData(snackBarData?.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_pink_100)
                itemView.setBackgroundColor(background)
                visibility = View.VISIBLE
            }
        }
    }

}
