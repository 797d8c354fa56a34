/*
 * Binds one menu item in a bottom sheet to a DishViewHolder: a tag image, the name, a price line,
 * a description that may highlight matched search words, an image and a stepper. The price line
 * and the stepper both depend on hasFreebieMovReached. When it is true, a struck-through original
 * price sits next to a discounted price, and the stepper's state follows addItemEnabled. Otherwise
 * only the plain price shows and the stepper gets state 1. createViewHolder inflates the layout
 * and passes the renderer's listener to every holder it creates.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithImageBottomSheet
import com.library.zomato.ordering.menucart.rv.viewholders.DishViewHolder
import com.library.zomato.ordering.offlineSearchManager.alias.data.MatchType
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.ZImageTagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.getTextAppearanceForWeight
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.orEmptyCharSequence
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

class MenuItemWithImageBottomSheetRenderer(val listener: DishViewHolder.DishOfferListener) : ScalableViewRenderer<MenuItemDataWithImageBottomSheet, DishViewHolder>(MenuItemDataWithImageBottomSheet::class.java) {

    override fun bindView(item: MenuItemDataWithImageBottomSheet, holder: DishViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            // The item is stored on the holder first, because every later read goes through
            // itemData, so all fields come from the item being bound.
            this.itemData = item

            // The tag icon is set to GONE when there is no tag data, so a reused holder does not
            // keep the previous item's icon.
            if(itemData?.primarySlugTagData != null) {
                // One dimension is used for both width and height, so the tag is drawn square.
                val imageTagSize = itemView.context.resources.getDimensionPixelOffset(R.dimen.dimen_16)
                vegNonVegIcon?.let {
                    it.bindImageTagData(imageTagData =
                      ZImageTagData(imageData = itemData?.primarySlugTagData?.imageData),
                        width = imageTagSize,
                        height = imageTagSize
                    )
                    it.visibility = View.VISIBLE
                }
            } else {
                vegNonVegIcon?.visibility = View.GONE
            }

            dishName.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    34,
                    TextData(itemData?.name),
                    textColor = R.color.black))

            // Both branches set originalPrice and its paintFlags. Setting 0 in the else branch
            // removes any strike-through left over from a reused view.
            if(itemData?.hasFreebieMovReached == true){
                finalPrice?.visibility = View.VISIBLE
                finalPrice?.setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        43,
                        TextData(itemData?.discountPrice),
                        textColor = R.color.sushi_blue_500
                    )
                )
                // The price is cut to an Int before the currency is added in front. For example,
                // currency "₹" with price 149.9 shows "₹149".
                originalPrice?.setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        13,
                        TextData(itemData?.currency + itemData?.price?.toInt().toString()),
                        textColor = R.color.sushi_grey_600
                    )
                )
                originalPrice?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            }else{
                finalPrice?.visibility = View.GONE
                originalPrice?.setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        13,
                        TextData(itemData?.currency + itemData?.price?.toInt().toString()),
                        textColor = R.color.sushi_grey_600
                    )
                )
                originalPrice?.paintFlags = 0
            }

            itemInfo?.showFullTextOnClick = true

            // An expanded description is shown as plain desc, with no highlighting or truncation,
            // and the colour and size settings further down are skipped as well.
            if(itemData?.descriptionExpanded == true) {
                itemInfo?.text = itemData?.desc
            } else {
                val descText = itemData?.desc?.orEmptyString()
                // Highlights matched search words; alias or similar matches are used only when no query word matched
                val decoratedText: Pair<SpannableStringBuilder, Boolean>? = try {
                    // The builder starts as the whole description, and spans are added onto it in
                    // place.
                    val builder = SpannableStringBuilder(descText ?: "")
                    // A blank description returns no highlight flag, so it falls through to the
                    // truncation path.
                    if (descText.isNullOrBlank()) {
                        Pair(builder, false)
                    } else {
                        val highlightRanges = ArrayList<Pair<Int, Int>>()
                        val queryWords = itemData?.boldWordsName?.get(MatchType.QUERY.value)
                        val aliasWord = itemData?.boldWordsName?.get(MatchType.ALIAS.value)
                        val similarWord = itemData?.boldWordsName?.get(MatchType.SIMILAR.value)
                        // Each space-separated query word highlights only its first
                        // case-insensitive match, and words that are not found are skipped. For
                        // example, "paneer tikka" in "Tikka of paneer" gives the ranges (9,15) and
                        // (0,5).
                        queryWords?.split(" ")?.forEach { word ->
                            val index = descText.toString().lowercase().indexOf(word.lowercase())
                            if (index >= 0) {
                                highlightRanges.add(Pair(index, index + word.length))
                            }
                        }
                        // A value of -1 means the alias word is absent or was not found.
                        val aliasIndex = aliasWord?.let {
                            descText.toString().lowercase().indexOf(it.lowercase())
                        } ?: -1
                        val similarIndex = similarWord?.let {
                            descText.toString().lowercase().indexOf(it.lowercase())
                        } ?: -1
                        // The alias match is tried before the similar match, and at most one
                        // fallback range is added.
                        if (highlightRanges.size == 0) {
                            val fallbackRange = if (aliasIndex >= 0) {
                                // aliasIndex can only be 0 or more when aliasWord was non-null, so
                                // the !! holds here.
                                Pair(aliasIndex, aliasIndex + aliasWord!!.length)
                            } else if (similarIndex >= 0) {
                                Pair(similarIndex, similarIndex + similarWord!!.length)
                            } else {
                                null
                            }
                            if (fallbackRange != null) {
                                highlightRanges.add(fallbackRange)
                            }
                        }
                        // This flag decides below whether the text is shown whole or cut to three
                        // lines.
                        val hasHighlights = highlightRanges.size > 0
                        // Indices come from the lowercased text, so each range is checked against
                        // the original length before setSpan is called with it.
                        highlightRanges.filter { it.first >= 0 && it.second <= descText.length }.forEach { range ->
                            val highlightColor = ResourceHelper.getColor(R.color.sushi_grey_600)
                            builder.setSpan(ForegroundColorSpan(highlightColor), range.first, range.second,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            // The weight is built by integer-dividing buildTextStyle's result by
                            // 10, adding 3 and multiplying by 100. For example, a result of 42
                            // gives (4+3)*100 = 700.
                            val textAppearance = getTextAppearanceForWeight(
                                (buildTextStyle(TextSizeData("medium", "100")) / 10 + 3) * 100)
                            builder.setSpan(TextAppearanceSpan(itemView.context, textAppearance), range.first,
                                range.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        Pair(builder, hasHighlights)
                    }
                } catch (e: Exception) {
                    CrashReporter.logException(e)
                    val eventBuilder = CustomEventMetric.Builder()
                    eventBuilder.eventName = "SPAN_EXCEPTION"
                    eventBuilder.tag = "SEARCH_DECORATED_TEXT"
                    eventBuilder.message = e.message ?: ""
                    eventBuilder.track()
                    null
                }

                // Highlighted text is set in full. Text with no highlights is cut to three lines,
                // using the description padding.
                if(decoratedText?.second == true){
                     itemInfo?.text = decoratedText.first.orEmptyCharSequence()
                }else{
                    itemInfo?.truncateByLines(
                        text = decoratedText?.first.orEmptyCharSequence(),
                        maxLinesAllowed = 3,
                        paddingTotal = ResourceHelper.getDimension(R.dimen.menu_item_image_description_padding)
                    )
                }

                // These defaults are applied on every bind, so a reused view loses earlier
                // colours. They are then replaced by menuItemColorConfig colours, but only where
                // those colours resolve.
                itemInfo?.apply {
                    tailColor = ResourceHelper.getColor(R.color.sushi_grey_600)
                    setTextColor(ResourceHelper.getColor(R.color.sushi_grey_600))
                    setTextSize(ResourceHelper.getDimension(R.dimen.dimen_4))
                }
                itemData?.menuItemColorConfig?.apply {
                    itemView.context.resolveColorData(descriptionTextColor)?.let {
                        itemInfo?.setTextColor(it)
                    }
                    itemView.context.resolveColorData(
                        descriptionTailTextColor
                    )?.let {
                        itemInfo?.tailColor = it
                    }
                }
            }

            // This runs after both description branches, so an empty desc always hides itemInfo.
            itemInfo?.visibility =
                if (!TextUtils.isEmpty(itemData?.desc)) View.VISIBLE else View.GONE

            // The stepper's top and bottom margins depend on whether the item has an image URL.
            if(!TextUtils.isEmpty(itemData?.imageUrl)) {
                stepperContainer.setMarginsFromDimensWithDefaults(top = R.dimen.sushi_spacing_base_negative, bottom = R.dimen.dimen_0)
            } else {
                stepperContainer.setMarginsFromDimensWithDefaults(top = R.dimen.dimen_0, bottom = R.dimen.dimen_12)
            }

            // With no URL, null is passed in place of ImageData.
            imageView.loadImageAndToggleVisibilityDefault(itemData?.imageUrl?.let { ImageData(it) })
            // A null count shows as 0.
            stepper?.setCount(itemData?.count ?: 0)
            // State 0 is set only when both hasFreebieMovReached and addItemEnabled are true.
            // Every other combination gives state 1.
            if(itemData?.hasFreebieMovReached == true){

                if(itemData?.addItemEnabled == true){
                    stepper?.setActiveState(0)
                }
                else{
                    stepper?.setActiveState(1)
                }
            } else {
                stepper?.setActiveState(1)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): DishViewHolder {
        // The layout is inflated with attachToRoot set to false, because the list attaches the
        // view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_menu_item_with_image_bottom_sheet, parent, false)
        return DishViewHolder(itemView = view, listener = listener)
    }
}
