/*
 * Custom card view for a freebie item in the quick navigation strip. It inflates its own layout,
 * binds a QuickNavOrderItemData through setData, and reports taps to an optional QuickNavListener.
 * setData stores the item in currentData, which both click handlers read at tap time, so taps
 * before the first setData are ignored. Whether the item is enabled decides both the card's
 * background colour and which callback the right button fires.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.QuickNavOrderItemData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

class QuickNavFreebieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: QuickNavListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataSetter<QuickNavOrderItemData> {

    val itemImage: ZRoundedImageView?
    val itemNonVegIcon: ZRoundedImageView?
    val disableddBgColor = ResourceHelper.getColor(R.color.sushi_grey_050)
    val defaultBgColor = ResourceHelper.getColor(R.color.sushi_white)
    val borderColor = ResourceHelper.getColor(R.color.sushi_grey_300)
    val cornerRadius: Float = ResourceHelper.getDimension(R.dimen.sushi_spacing_base)
    val strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_point_five)

    var currentData: QuickNavOrderItemData? = null

    val itemName: ZTextView?
    val subtitle: ZTextView?
    val subtitle2: ZTextView?
    val rightButton: ZButton?

    var parentContainer: ConstraintLayout? = null

    /**
     * Measured height of the freebie's parent container, or 0 when that container is absent. It is
     * also 0 until the view has been measured.
     */
    val cardParentContainer : Int
        get() = parentContainer?.measuredHeight ?: 0

    interface QuickNavListener {
        fun onItemSelected(item: QuickNavOrderItemData)
        fun onItemAdded(item: QuickNavOrderItemData)
    }

    init {
        View.inflate(context, R.layout.layout_menu_item_freebie, this)
        itemImage = findViewById(R.id.item_image)
        itemNonVegIcon = findViewById(R.id.item_non_veg_icon)

        parentContainer = findViewById(R.id.menu_item_freebie_parent_container)
        itemName = findViewById(com.appsflyer.R.id.title)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        rightButton = findViewById(R.id.right_button)

        // The right button adds enabled items but falls back to the selection callback for
        // disabled ones. For example, tapping the button of an item with isEnabled false calls
        // onItemSelected, the same as tapping the card.
        rightButton?.setOnClickListener {
            val item = currentData ?: return@setOnClickListener
            if (item.isEnabled) {
                listener?.onItemAdded(item)
            } else {
                listener?.onItemSelected(item)
            }
        }

        setOnClickListener {
            currentData?.let {
                listener?.onItemSelected(it)
            }
        }
    }

    override fun setData(data: QuickNavOrderItemData?) {
        this.currentData = data
        itemName?.text = data?.title
        itemName?.setTextViewType(33)

        subtitle?.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(13, currentData?.subtitle1, textColorRes = R.color.sushi_grey_600)
        )

        // subtitle2 is shown only for non-empty text and is hidden otherwise, so a recycled view
        // does not keep the previous item's second line.
        if (data?.subtitle2.isNullOrEmpty()) {
            subtitle2?.visibility = View.GONE
        } else {
            subtitle2?.setTextViewType(43)
            subtitle2?.text = data?.subtitle2
            subtitle2?.visibility = View.VISIBLE
            subtitle2?.setTextColor(ResourceHelper.getColor(R.color.sushi_blue_500))
        }

        loadImage(itemImage, data?.imageUrl)
        loadImage(itemNonVegIcon, data?.vegNonVegIcon)

        rightButton?.setButtonData((data?.rightButton), R.dimen.dimen_0)
        rightButton?.compoundDrawablePadding =
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_between)

        // A null item counts as disabled, since isEnabled == true is false for null, so it gets
        // the grey background.
        parentContainer?.setRectBackgroundWithDefaults(
            bgColor = if (data?.isEnabled == true) defaultBgColor else disableddBgColor,
            cornerRadius = cornerRadius, strokeColor = borderColor, strokeWidth = strokeWidth
        )

        itemImage?.setRectBackgroundWithDefaults(
            bgColor = ResourceHelper.getColor(R.color.sushi_white),
            cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_mini),
            strokeColor = borderColor,
            strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        )

        // The button's background uses the colour from its own data when that colour resolves,
        // otherwise a fixed light red fallback.
        rightButton?.setBackgroundColor(
            context.resolveColorData(data?.rightButton?.bgColor)
                ?: ResourceHelper.getColor(R.color.sushi_red_050)
        )

    }

    private companion object {
        /**
         * Loads the image when url is non-empty. A null or empty url hides the view, which happens
         * to both images when setData gets null.
         */
        private fun loadImage(imageView: ZRoundedImageView?, url: String?) {
            if (!url.isNullOrEmpty()) {
                imageView?.loadImageAndToggleVisibilityDefault(
                    ImageData(url ?: "")
                )
            } else {
                imageView?.visibility = View.GONE
            }
        }
    }
}
