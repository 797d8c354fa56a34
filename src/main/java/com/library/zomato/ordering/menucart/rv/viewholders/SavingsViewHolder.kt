/*
 * Shows one savings row in the cart, with a right button that can show a loader and an optional
 * bottom button. Click listeners are attached once in init and read savingsData when a click
 * happens, so each click uses whatever setData bound last. Before the first setData call, clicks
 * do nothing. setData stores the item, binds each view from it, and applies margins and padding
 * from the item's layout config or a built-in default. Actions go to SavingsActionListener with a
 * type string that tells item clicks apart from button clicks.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.SavingsDataItem
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setSeparatorConfig

class SavingsViewHolder(val itemView: View, val listener: SavingsActionListener? = null) :
    RecyclerView.ViewHolder(itemView), DataSetter<SavingsDataItem> {
        companion object  {
            const val DEFAULT_INDEX = 0
        }

    var savingsData : SavingsDataItem? = null
    private val title: ZTextView = itemView.findViewById(R.id.title)
    private val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    private val separator: ZSeparator = itemView.findViewById(R.id.separator)
    val rightButton: ZButtonWithLoader = itemView.findViewById(R.id.right_button)
    private val bottomButton: ZButton = itemView.findViewById(R.id.bottom_button)
    private val imageView: ZRoundedImageView = itemView.findViewById(R.id.image_view)
    private val icon: ZIconFontTextView = itemView.findViewById(R.id.icon)
    private val rightTitle: ZTextView = itemView.findViewById(R.id.right_title)
    private val rightIcon: ZIconFontTextView = itemView.findViewById(R.id.right_icon)
    private val bottomButtonContainer: FrameLayout = itemView.findViewById(R.id.bottom_button_container)


    init {
        val savingCornerView: ConstraintLayout = itemView.findViewById(R.id.saving_corner)
        // The right button reports only its own data. It does nothing if the bound item has no
        // right button data.
        rightButton.setOnClickListener { savingsData?.rightButtonData?.let { listener?.onRightButtonAction(it) } }
        // Taps on the container around the bottom button are reported as item clicks carrying the
        // bottom button data. Taps on the button itself, set up below, are reported as button
        // clicks.
        bottomButtonContainer.setOnClickListener { savingsData?.bottomButtonData?.let { listener?.onButtonAction(it, "item_click") }  }
        bottomButton.setOnClickListener {
            // Falls back to the right button data when there is no bottom button data, and sends
            // nothing when both are null.
            val buttonData =
                savingsData?.bottomButtonData ?: savingsData?.rightButtonData
            listener?.onButtonAction(
                buttonData ?: return@setOnClickListener,
                "button_click"
            )
        }
        itemView.setOnClickListener { savingsData?.clickActionData?.let { listener?.onItemAction(it, "item_click") } }
    }

    /**
     * A null item returns before any change, so the views keep showing the previous item.
     */
    override fun setData(item: SavingsDataItem?) = with(itemView) {
        item ?: return@with
        savingsData = item
        imageView.loadImageAndToggleVisibilityDefault(savingsData?.imageData, null)
        title.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(23, savingsData?.titleData, textColorRes = R.color.sushi_grey_900)
        )
        subtitle.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(12, savingsData?.subtitleData, textColorRes = R.color.sushi_grey_600)
        )
        separator.setSeparatorConfig(savingsData?.separatorData)
        // The container is hidden rather than the button, which also hides the button and its tap
        // area.
        if (savingsData?.bottomButtonData != null) {
            bottomButtonContainer.visibility = View.VISIBLE
            bottomButton.setButtonData(savingsData?.bottomButtonData, R.dimen.sushi_spacing_micro)
        } else {
            bottomButtonContainer.visibility = View.GONE
        }

        // The button is disabled when there is no right button data or when that data has no click
        // action.
        if (savingsData?.rightButtonData?.clickAction == null) {
            rightButton.setButtonEnabled(false)
        } else {
            rightButton.setButtonEnabled(true)
        }

        rightButton.setButtonData(savingsData?.rightButtonData)
        // The loader shows only when isLoading is exactly true; null counts as not loading.
        rightButton.setLoading(savingsData?.isLoading == true)
        rightButton.setProgressBartColor(ColorData("red","400"))

        icon.setIconDataWithFallback(savingsData?.iconData)

        rightTitle.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(22, savingsData?.rightTitleData, textColorRes = R.color.sushi_blue_500)
        )

        rightIcon.setIconDataWithFallback(savingsData?.rightIconData)

        // The item's own layout config replaces the whole default, not just the fields it sets.
        val defaultPaddingData = savingsData?.layoutConfigData ?: LayoutConfigData(
            marginTop = R.dimen.dimen_14,
            marginBottom = R.dimen.dimen_14,
            paddingStart = R.dimen.sushi_spacing_base,
            paddingEnd = R.dimen.sushi_spacing_base
        )

        setPaddingFromData(itemView, defaultPaddingData)

    }
    /**
     * For the calls this holder makes, type is "item_click" or "button_click".
     */
    interface SavingsActionListener
    {
        fun onItemAction(actionData: ActionItemData?, type: String)
        fun onButtonAction(buttonData: ButtonData?, type: String)
        fun onRightButtonAction(rightButtonData: ButtonData?)
    }
}
