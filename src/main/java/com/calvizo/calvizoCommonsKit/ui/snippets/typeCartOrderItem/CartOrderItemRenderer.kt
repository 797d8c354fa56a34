/*
 * Binds one cart order item onto a recycled row and builds that row's view holder. bindView stores
 * the item on the holder first. It then sets the name, prices, image, offer tag, ellipsis,
 * notify-me text and quantity stepper. It ends with an out-of-stock pass that overrides earlier
 * visibility and colour choices when inventory is null or zero. The click and stepper listeners
 * wrap the holder rather than the item, so they work from whatever item was last bound to it.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem

import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.application.zomato.genericHeaderFragmentComponents.MultiTargetClickListener
import com.application.zomato.location.LocationHelpers
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.SnippetClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.Type6ClickListener
import com.calvizo.calvizoCommonsKit.utils.product.ProductIdRegistry
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.ResourceHelper as ContextHolder
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.lib.utils.ViewStyleUtils

import java.util.Arrays

/**
 * The constructor argument, despite its name, is an action listener; createViewHolder hands it to
 * every holder it builds.
 */
class CartOrderItemRenderer(val itemView: CartOrderItemActionListener?) :
    ScalableViewRenderer<CartOrderItemData, CartOrderItemViewHolder>(CartOrderItemData::class.java) {
    override fun bindView(
        item: CartOrderItemData,
        viewHolder: CartOrderItemViewHolder?
    ) {
        super.bindView(item, viewHolder)
        // Nothing is bound when the holder is null. The item is stored first because later steps
        // and the listeners read holder.cartOrderItemData rather than the item parameter.
        viewHolder?.let { holder ->
            holder.cartOrderItemData = item
            holder.dishName?.setText(item.orderItem.item_name)
            holder.dishName?.maxLines = item.maxLines
            holder.dishName?.ellipsize = TextUtils.TruncateAt.END
            // The price goes through toInt() before the rupee sign is prefixed, so the shown text
            // is a whole number.
            holder.dishFinalPrice?.setText("₹${item.orderItem.price?.toInt()}")
            holder.dishOriginalPrice?.visibility =
                if (holder.cartOrderItemData?.orderItem?.mrp != null) View.VISIBLE else View.GONE
            // This assignment decides the final visibility: the struck-through original price
            // shows only when mrp is set and differs from price.
            holder.dishOriginalPrice?.visibility =
                if (holder.cartOrderItemData?.orderItem?.mrp != null && holder.cartOrderItemData?.orderItem?.mrp != holder.cartOrderItemData!!.orderItem.price) View.VISIBLE else View.GONE
            holder.dishOriginalPrice?.setText("₹${item.orderItem.mrp?.toInt()}")
            // OR-ing adds strike-through while keeping the view's existing paint flags; the !!
            // requires dishOriginalPrice to be present in the layout.
            holder.dishOriginalPrice?.paintFlags = holder.dishOriginalPrice?.paintFlags!! or Paint.STRIKE_THRU_TEXT_FLAG
            /* Dish Image */
            if (item.orderItem.product_image != null) {
                // The image and its container are toggled together, so a row without a product
                // image keeps no empty frame from a previously bound item.
                holder.productImage?.visibility = View.VISIBLE
                holder.productImageContainer?.visibility = View.VISIBLE
            } else {
                holder.productImage?.visibility = View.GONE
                holder.productImageContainer?.visibility = View.GONE
            }
            loadImageAndToggleVisibilityDefault(holder.productImage, item.orderItem.product_image, null)
            holder.productImage?.setOnClickListener(
                AddClickListener(
                    holder,
                    0
                )
            )
            // The stepper is styled only when the item carries stepperData; otherwise it keeps its
            // current styling.
            holder.cartOrderItemData?.stepperData?.let { stepperData ->
                val data = ZStepperData.fromStepperData(stepperData)
                ViewStyleUtils.bindStepper(holder.stepper, data)
            }
            val tenDp = ResourceHelper.getDimension(R.dimen.sushi_spacing_micro)
            // With the usual eight-value layout of an x and y radius per corner, pairs two and
            // three get the micro radius and pairs one and four stay square.
            setRoundedBackground(
                ThemeUtils.resolveThemeColor(
                    R.attr.themeColor500,
                    holder.itemView.context
                ), holder.selectedIndicator, floatArrayOf(0f, 0f, tenDp, tenDp, tenDp, tenDp, 0f, 0f)
            )
            // A non-null offer shows the tag with a stroked, evenly rounded background and the
            // offer text; a null offer falls to the run branch, which hides it.
            holder.cartOrderItemData?.orderItem?.offer?.let {
                holder.offerTag?.visibility = View.VISIBLE
                val width = LocationHelpers.getDimensionFromView(
                    holder.itemView,
                    "itemView.context",
                    R.dimen.sushi_spacing_micro
                ).toFloat()
                /* Offer Tag */
                holder.offerTag?.let { view ->
                    setStrokedRoundedBackground(
                        view,
                        ResourceHelper.getColor(R.color.sushi_blue_500),
                        floatArrayOf(width, width, width, width, width, width, width, width),
                        ResourceHelper.getColor(R.color.tag_background_transparency),
                        getDimenPixels(R.dimen.sushi_spacing_femto, holder.itemView.context)
                    )
                }
                holder.offerTag?.let { view ->
                    bindTextDataWithDefaults(
                        view, ZTextData.Companion.create(
                            type = 32,
                            text = it,
                            textColor = R.color.sushi_white
                        )
                    )
                }
            } ?: run {
                holder.offerTag?.visibility = View.GONE
            }
            holder.rootContainer?.setOnClickListener(MultiTargetClickListener(holder, 23))
            holder.ellipsis?.setIconDataSimple(
                ZIconData.create(
                    defaultIcon = ResourceHelper.getString(R.string.icon_font_3_dot_horizontal),
                    colorRes = R.color.sushi_green_700
                )
            )
            // All eight radius values are filled with the same 16dp value, so every corner of the
            // ellipsis background is rounded equally.
            val cornerRadius =
                ResourceHelper.getDimension(R.dimen.radius_16dp)
            val radiusArray = FloatArray(8)
            Arrays.fill(radiusArray, cornerRadius)

            holder.ellipsis?.let { view ->
                setStrokedRoundedBackground(
                    view,
                    ResourceHelper.getColor(R.color.sushi_white),
                    radiusArray, ResourceHelper.getColor(R.color.sushi_grey_300),
                    ResourceHelper.getDimensionAsInt(R.dimen.qd_padding_1)
                )
            }
            // The ellipsis shows only when the item asks for it, and showEllipsis also hides both
            // the notify-me button and the stepper further down.
            holder.ellipsis?.visibility = if (item.showEllipsis) View.VISIBLE else View.GONE
            holder.ellipsis?.setOnClickListener(
                Type6ClickListener(
                    holder,
                    1
                )
            )
            holder.totalPrice?.setOnClickListener(SnippetClickListener(holder, 1))
            // A missing item_id makes the check false. If item_id is 42 and 42 is in
            // ProductIdRegistry.productIds, the holder's toast helper runs; otherwise the
            // notify-me text is bound and the button is enabled.
            if (holder.cartOrderItemData?.orderItem?.item_id?.toInt()?.let { ProductIdRegistry.productIds.contains(it) } ?: false
            ) {
                CartOrderItemViewHolder.showNotifyMeToast(holder)
            } else {
                bindTextDataWithDefaults(
                    holder.totalPrice, ZTextData.create(
                        type = 21,
                        textData = TextData(ResourceHelper.getString(R.string.qd_notify_me)),
                        textColorAttr = R.attr.themeColor500
                    )
                )
                holder.totalPrice?.setEnabled(true)
            }
            // The whole stepper setup runs only when the inflated layout contains a stepper.
            if (holder.stepper != null) {
                holder.stepper?.setZStepperSizeType(2)
                holder.cartOrderItemData?.let { data ->
                    data.stepperData?.let {
                        // A missing count starts the stepper at 0.
                        holder.stepper?.setCount(it.count ?: 0)
                    }
                }
                holder.selectedIndicator?.visibility = if (item.showSliderVisible) View.VISIBLE else View.GONE
                holder.cartOrderItemData?.orderItem?.inventory?.toInt()?.let {
                    holder.stepper?.setMaxCount(it)
                }
                // The notify-me button shows only when inventory converts to exactly 0 and the
                // ellipsis is hidden. For example, inventory 5 hides it, and inventory 0 with
                // showEllipsis false shows it. A null inventory also hides it, because null != 0
                // is true.
                holder.totalPrice?.visibility = if (holder.cartOrderItemData!!.orderItem.inventory?.toInt() != 0 || item.showEllipsis) View.GONE else View.VISIBLE
                // The stepper is shown only when the notify-me button is hidden
                holder.stepper?.visibility =
                    if (!item.showEllipsis && holder.totalPrice?.visibility == View.GONE) View.VISIBLE else View.GONE
                holder.stepper?.enable()
                // The change listener gets both the item and the holder, so stepper changes can be
                // matched to this row's data.
                holder.stepper?.setStepperInterface(StepperChangeListener(item, holder))
                // Clearing the add button's background resource to 0 runs after the stepper is
                // styled, so the earlier bindStepper call does not leave a background on that
                // button.
                holder.stepper?.findViewById<View>(R.id.button_add)?.setBackgroundResource(0)
                holder.unit?.visibility = if (holder.cartOrderItemData?.orderItem?.product_unit != null) View.VISIBLE else View.GONE
                holder.unit?.text = holder.cartOrderItemData?.orderItem?.product_unit

                holder.cartOrderItemData?.orderItem?.inventory?.toInt()?.let { maxCount ->
                    holder.stepper?.setMaxCount(maxCount)
                } ?: run {
                    holder.cartOrderItemData?.orderItem?.inventory?.let { inventory ->
                        holder.cartOrderItemData?.orderItem?.inventory?.toInt()?.let {
                            holder.stepper?.setMaxCount(
                                it
                            )
                        }
                    }
                }
                // A null inventory counts as 0, so the stepper is disabled even in the null case
                // where it is still made visible above.
                if ((holder.cartOrderItemData?.orderItem?.inventory?.toInt() ?: 0) == 0) {
                    holder.stepper?.disable()
                } else {
                    holder.stepper?.enable()
                }
            }
            //outOfStock
            if ((holder.cartOrderItemData?.orderItem?.inventory?.toInt() ?: 0) == 0) {
                // This pass runs after the price, offer and stepper steps, so a null or zero
                // inventory overrides them. Both prices and the offer tag are hidden, the
                // out-of-stock tag is shown and the name is greyed.
                holder.dishFinalPrice?.visibility = View.GONE
                holder.dishOriginalPrice?.visibility = View.GONE
                holder.offerTag?.visibility = View.GONE
                holder.outOfStockTag?.visibility = View.VISIBLE
                holder.offerTag?.visibility = View.GONE
                holder.dishName?.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_400))

                bindTextDataWithDefaults(
                    holder.outOfStockTag, ZTextData.Companion.create(
                        type = 22,
                        textData = TextData(
                            ResourceHelper.getString(R.string.qd_out_of_stock)
                        ),
                        textColor = R.color.sushi_white
                    )
                )
            } else {
                // In stock, only the final price and the out-of-stock tag are reset; the original
                // price and offer tag keep the visibility chosen earlier. The name goes back to
                // black because a recycled row may have been greyed.
                holder.dishFinalPrice?.visibility = View.VISIBLE
                holder.outOfStockTag?.visibility = View.GONE
                holder.dishName?.setTextColor(ResourceHelper.getColor(R.color.sushi_black))
            }
            // The out-of-stock tag's background is applied whether or not the tag is visible, with
            // every corner at the micro spacing and a femto-width stroke.
            val widthDp = getDimenPixels(R.dimen.sushi_spacing_micro, ContextHolder.context).toFloat()
            val radiusArrayZero = widthDp.let { width ->
                floatArrayOf(
                    width,
                    width,
                    width,
                    width,
                    width,
                    width,
                    width,
                    width
                )
            }
            setStrokedRoundedBackground(
                holder.outOfStockTag,
                ResourceHelper.getColor(R.color.sushi_grey_500),
                radiusArrayZero,
                ResourceHelper.getColor(R.color.tag_background_transparency),
                getDimenPixels(R.dimen.sushi_spacing_femto, ContextHolder.context)
            )

            // The item's cta is handed to the stepper last, after its visibility and enabled state
            // are settled.
            holder.stepper?.bCtaData = holder.cartOrderItemData?.orderItem?.cta
        }
    }

    override fun createViewHolder(parent: ViewGroup): CartOrderItemViewHolder {
        // attachToRoot is false because the list attaches the row itself; the parent is still
        // passed so the layout's parameters are resolved against it.
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.qd_calvizo_cart_order_item, parent, false)
        return CartOrderItemViewHolder(inflatedView, itemView)
    }

    /**
     * Rebinding with payloads first runs the base renderer's rebind and then walks each payload.
     */
    override fun rebindView(
        item: CartOrderItemData,
        viewHolder: CartOrderItemViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, viewHolder, payloads)
        payloads.forEach { payload ->
            when (payload) {

            }
        }
    }
}
