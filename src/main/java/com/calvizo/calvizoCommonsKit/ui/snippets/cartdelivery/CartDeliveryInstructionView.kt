/*
 * Builds a cart delivery-instruction card from a CartDeliveryInstructionData item. setData works
 * through the item from top to bottom: it shows or hides the title row, the two subtitles, a
 * top-right button and a bottom-right image, then rebuilds a list of bottom rows in code and
 * styles a full-width bottom button. Last, it picks the root's bottom padding and background from
 * the visibility those steps left behind. Each clickable element gets its own listener, which
 * receives this view, the item and, where there is one, the button data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ActionClickListener as ActionSheetClickListener
import com.application.zomato.login.v2.ActionClickListener
import com.application.zomato.newRestaurant.viewholders.SnippetClickListener2
import com.application.zomato.newRestaurant.viewholders.ViewClickDispatcher
import com.calvizo.calvizoCommonsKit.databinding.QdCartDeliveryInstructionsBinding
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.ViewStyleUtils

class CartDeliveryInstructionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: CartDeliveryInstructionInteraction,
) : FrameLayout(context, attributeSet, defStyle), DataSetter<CartDeliveryInstructionData> {

    /**
     * With attachToParent set to true, the inflated root becomes a child of this FrameLayout at
     * construction. binding.root is that child, not this view, so backgrounds set on this and on
     * binding.root are stacked layers.
     */
    val binding: QdCartDeliveryInstructionsBinding =
        QdCartDeliveryInstructionsBinding.inflate(LayoutInflater.from(context), this, true)

    fun checkBottomItemCount() {
        // Only reads the number of bottom item rows; the value is not used.
        binding.bottomItemContainer?.childCount
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        checkBottomItemCount()
    }

    /**
     * A null item returns before any view is touched, so the view keeps whatever the previous item
     * bound.
     */
    override fun setData(item: CartDeliveryInstructionData?) {
        if (item == null) return

        binding.leftIcon.setIconDataWithFallback(item.leftIcon, 8)

        if(item.title!=null){
            binding.titleContainer.visibility = View.VISIBLE

            // marginStart is read as a dimension resource id and turned into pixels here, with
            // dimen_5 as the fallback when no config or value is given.
            binding.titleContainer.setMarginsIfChangedWithDefaults(binding.titleContainer.resources.getDimensionPixelOffset(item.titleContainerLayoutConfigData?.marginStart ?: R.dimen.dimen_5))

            binding.titleTag.setZTagDataWithVisibility(
                ZTagData.Companion.build(
                    data = item.titleTag,
                )
            )

            binding.title.bindTextDataWithDefaults(ZTextData.create(
                type = 45,
                textData = item.title,
                colorRes = R.color.sushi_grey_900,
                maxLines = 1
            ))

            // Falling back to 0 clears any spacing left on a reused view by an earlier item.
            binding.title.letterSpacing = item.title?.letterSpacing ?: 0f
            // Only the icon's code is checked: an icon object with a null code still gets the
            // wider size_7 start padding.
            if (item.leftIcon?.code != null) {
                binding.title?.setPaddingFromDimensWithDefaults(start = R.dimen.sushi_spacing_femto)
            } else {
                binding.title?.setPaddingFromDimensWithDefaults(start = R.dimen.size_7)
            }
        }
        else{
            binding.title.visibility = View.GONE
            binding.titleContainer.visibility = View.GONE
        }

        if(item.subtitle1 != null){
            // The subtitle tag is bound only inside this branch, so it is never updated when
            // subtitle1 is null.
            binding.subtitle1Tag.setZTagDataWithVisibility(
                ZTagData.Companion.build(
                    data = item.subtitle1Tag,
                )
            )
            // The prefix and suffix come from subtitle1 itself, so both follow whatever text
            // object is bound.
            binding.subtitle1.bindTextDataWithDefaults(ZTextData.create(
                type = 25,
                textData = item.subtitle1,
                prefixText = item.subtitle1?.prefixText,
                suffixText = item.subtitle1?.suffixText,
                colorRes = R.color.sushi_grey_900,
                maxLines = 1
            ))
        }
        else{
            binding.subtitle1.visibility = View.GONE
        }

        if(item.subtitle2 != null){
            binding.subtitle2.bindTextDataWithDefaults(ZTextData.create(
                type = 12,
                textData = item.subtitle2,
                colorRes = R.color.sushi_grey_600
            ))
        }
        else{
            binding.subtitle2.visibility = View.GONE
        }

        // setOnClickListener returns Unit, which is non-null, so the let block never reaches the
        // run fallback. The button is hidden only when topRightButton is null.
        item.topRightButton?.let { buttonData ->
            binding.rightButton.visibility = View.VISIBLE
            binding.rightButton.setButtonData(item.topRightButton)
            binding.rightButton.setOnClickListener(SnippetClickListener2(this, 1, item,buttonData))
        }?: run { binding.rightButton.visibility = View.GONE }

        item.bottomRightImage?.let { imageData ->
            binding.rightBottomImage.loadImageWithDefaults(imageData)
            binding.rightBottomImage.visibility = View.VISIBLE
        }?: run { binding.rightBottomImage.visibility = View.GONE }


        // The whole card becomes the click target when clickAction is present. Passing null
        // otherwise removes a handler left by an earlier item.
        item.clickAction?.let {
            this.setOnClickListener(ActionClickListener(this, 7,item))
        }?: run { this.setOnClickListener(null) }

        // White is used both when bgColor is null and when resolveColorData returns null for a
        // bgColor that is set.
        item.bgColor?.let{
            this.setBackgroundColor(
                context?.let { ctx ->
                    resolveColorData(ctx, it)
                }?: ContextCompat.getColor(context, R.color.sushi_white)
            )
        }?: run {
            this.setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        }

        // Rows are built fresh on every bind, so removing the old ones first keeps rows from
        // stacking up across items.
        binding.bottomItemContainer.removeAllViews()
        val items = item.bottomItems
        // Only a null list hides the container. An empty list leaves it visible with no rows.
        if (items != null) {
            binding.bottomItemContainer.visibility = View.VISIBLE
            items.forEachIndexed { index, obj ->
                val icon = obj.leftIcon
                val image = obj.leftImage
                val buttonData = obj.buttonData
                val title = obj.title

                val paddingVertically = resources.getDimensionPixelOffset(R.dimen.size_3)

                LinearLayout(context).apply {
                    // A row with neither an icon nor an image aligns its children to the top.
                    // Otherwise they are centred vertically.
                    gravity = if (icon == null && image == null) Gravity.TOP else Gravity.CENTER_VERTICAL
                    minimumHeight = getDimenPixels(R.dimen.sushi_spacing_loose, context)
                    // Top and bottom padding drop to 0 only at the list ends and only when that
                    // row has an image. With three image rows: row 0 gets 0 on top and size_3
                    // below, row 1 gets size_3 on both sides, and row 2 gets size_3 on top and 0
                    // below. A single image row is both first and last, so it gets 0 on both
                    // sides.
                    setPadding(
                        0,
                        if (index == 0 && image != null) {
                            0
                        } else {
                            paddingVertically
                        },
                        0,
                        if (index == items.size - 1 && image != null) {
                            0
                        } else {
                            paddingVertically
                        }
                    )

                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER_VERTICAL
                    }

                    // Children are added as icon, image, title, button, so each row shows them in
                    // that order and skips any that are null.
                    icon?.let {
                        val zIconFontTextView = ZIconFontTextView(context)
                        zIconFontTextView.setIconDataWithFallback(it)
                        // The icon's size replaces the default text size only when it is set.
                        it.size?.let {
                            zIconFontTextView.textSize = it.toFloat()
                        }
                        addView(zIconFontTextView)
                    }

                    image?.let {
                        // The image is a fixed square, size_28 on each side, whatever the source
                        // image's dimensions.
                        val imageSize = resources.getDimensionPixelOffset(R.dimen.size_28)
                        val zImageView = ZRoundedImageView(context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                imageSize,
                                imageSize
                            ).apply {
                                gravity = Gravity.CENTER_VERTICAL
                            }
                        }

                        zImageView.loadImageWithDefaults(it)
                        addView(zImageView)
                    }

                    title?.let {
                        val zTextView = ZTextView(context)
                        zTextView.setMarkdownTextDataWithDefaults(
                            ZTextData.create(
                                type = 21,
                                textData = it,
                                colorRes = R.color.sushi_grey_900
                            )
                        )
                        zTextView.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.CENTER
                        }

                        // A title with nothing before it starts flush at the row edge. Otherwise
                        // bottomItemTitleLayoutConfigData.marginStart is resolved as a dimension
                        // resource, falling back to dimen_10.
                        val marginStart =
                            if (icon == null && image == null) {
                                0
                            } else {
                                item.bottomItemTitleLayoutConfigData?.marginStart?.let { dimenResId ->
                                    zTextView.resources.getDimensionPixelOffset(dimenResId)
                                } ?: zTextView.resources.getDimensionPixelOffset(R.dimen.dimen_10)
                            }
                        zTextView.setMarginsIfChangedWithDefaults(marginStart, 0)
                        addView(zTextView)
                    }

                    buttonData?.let {
                        val contentPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                        // Every content padding is zero, except that underlined buttons get a pico
                        // bottom padding.
                        val bottomPadding = if (it.underlineData != null) {
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                        } else {
                            ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                        }

                        val zButton = ZButton(context).apply {
                            setButtonData(it)
                            setPadding(contentPadding, contentPadding, contentPadding, bottomPadding)
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.CENTER
                                // This follows the same rule as the title margin above, but reads
                                // from bottomItemButtonLayoutConfigData.
                                marginStart = if (icon == null && image == null) {
                                    0
                                } else {
                                    item.bottomItemButtonLayoutConfigData?.marginStart?.let { dimenResId ->
                                        ResourceHelper.getDimensionPixelOffset(dimenResId)
                                    } ?: ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_10)
                                }
                            }
                        }
                        // The listener is built only for a non-null clickAction. As with the
                        // top-right button, setOnClickListener returns Unit, so run executes only
                        // when there is no action.
                        it.clickAction.takeIf { clickAction ->
                            clickAction != null
                        }?.let { action ->
                            zButton.setOnClickListener(
                                CartDeliveryButtonClickListener(it, this@CartDeliveryInstructionView, item, action)
                            )
                        } ?: run {
                            // isClickable is set to false after clearing the listener because
                            // View.setOnClickListener makes the view clickable. Reversing the
                            // order would leave a tappable button that does nothing.
                            zButton.apply {
                                setOnClickListener(null)
                                isClickable = false
                            }
                        }

                        addView(zButton)
                    }

                }.also { binding.bottomItemContainer.addView(it) }
            }
        } else {
            binding.bottomItemContainer.visibility = View.GONE
        }

        item.bottomButton?.let { buttonData ->
            binding.bottomButtonContainer.visibility = View.VISIBLE
            binding.bottomButtonView.visibility = View.VISIBLE

            // These writes change the item's own bottomButton object, so its prefix icon size and
            // type stay altered after binding.
            buttonData.prefixIcon?.size = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_textsize_500)
            buttonData.type = "text"
            binding.bottomButtonView.setButtonData(buttonData)
            binding.bottomButtonView.compoundDrawablePadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_nano)

            val radius = ResourceHelper.getDimension(R.dimen.sushi_spacing_macro)
            // GradientDrawable takes an x and a y radius for each of its four corners, hence the
            // eight equal values that round every corner the same.
            val cornerRadiiArray = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
            binding.bottomButtonContainer.setBackground(
                ViewStyleUtils.createRippleDrawable(
                    ResourceHelper.getColor(R.color.photo_feedback_ripple),
                    GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE

                        // The fill and the stroke each fall back to the theme's themeColor500
                        // attribute when their colour data does not resolve.
                        setColor(resolveColorData(context, buttonData.bgColor)
                            ?: ThemeUtils.resolveThemeColor(R.attr.themeColor500, context))

                        cornerRadii = cornerRadiiArray
                        this.setStroke(12, resolveColorData(context, buttonData.borderColor)
                            ?: ThemeUtils.resolveThemeColor(R.attr.themeColor500, context))

                    },
                    cornerRadiiArray,
                    cornerRadiiArray
                )
            )
            
            // The container and the inner button view each get their own listener. A tap that
            // lands on the clickable inner view is consumed there and does not reach the
            // container's listener.
            binding.bottomButtonContainer.setOnClickListener(ViewClickDispatcher(this, 3, item,buttonData))

            binding.bottomButtonView.setOnClickListener(ActionSheetClickListener(this, 27))
        }?: run { binding.bottomButtonContainer.visibility = View.GONE }

        // This check has to run after the bottom button and image branches, because it reads the
        // visibility they set. If both are gone, the card gets the larger sushi_spacing_base
        // bottom padding; if either shows, it gets femto.
        if (
            binding.bottomButtonContainer.visibility == View.GONE
            && binding.rightBottomImage.visibility == View.GONE
            ) {
            binding.root.setPaddingFromDimensWithDefaults(bottom = R.dimen.sushi_spacing_base)
        } else {
            binding.root.setPaddingFromDimensWithDefaults(bottom = R.dimen.sushi_spacing_femto
            )
        }

        // With a border, binding.root gets a white fill with equal rounded corners. The stroke
        // colour comes from the first entry in the border's colors, defaulting to grey_200. The
        // width is the border width converted with getDensityPixels, defaulting to the pico
        // spacing.
        item.border?.let {
            val radius = ResourceHelper.getDimension(R.dimen.sushi_spacing_macro)
            binding.root.setStrokedRoundedBackground(ResourceHelper.getColor(R.color.sushi_white),
                floatArrayOf(radius,radius,radius,radius,radius,radius,radius,radius)
                ,resolveColorData(context, it.colors?.let { colors -> getItemAt(0, colors) }) ?: ResourceHelper.getColor(
                    R.color.sushi_grey_200),
                it.width?.let { w -> getDensityPixels(w) } ?: ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
        }?: run {
            // Without a border, binding.root gets the same bgColor that was applied to this view
            // above, or white when it does not resolve.
            binding.root.setBackgroundColor(
                context?.let { ctx -> resolveColorData(ctx, item.bgColor) }
                    ?: ContextCompat.getColor(context, R.color.sushi_white))
        }

    }

    companion object {
        const val defaultIndex: Int = 0
    }
}
