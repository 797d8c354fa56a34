/*
 * Renders an items card in a RecyclerView, building the holder from the card layout with the
 * shared listener and filling it from ItemsCardRVData. bindView sets the header, price, share
 * button, items, stepper, separator and container styling, then logs impression tracking once. The
 * data object holds the shared state: isTracked becomes true on the first bind, so later binds of
 * the same object skip the listener impression and the POR event. rebindView handles partial
 * updates: for V1 data it rebinds the whole stepper, and for other versions it applies each
 * MenuItemPayload or SharePayload to the matching views.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.ViewClickDispatcher
import com.application.zomato.login.v2.ActionClickListener
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.SharePayload
import com.library.zomato.ordering.menucart.rv.data.Version
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.library.zomato.ordering.menucart.rv.viewholders.ItemsCardViewHolder
import androidx.core.view.children
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * The listener is handed to every holder this renderer creates and receives the impression
 * callback during binding.
 */
class ItemsCardRenderer(private var interaction: ItemsCardViewHolder.ItemsCardListener) :
    ScalableViewRenderer<ItemsCardRVData, ItemsCardViewHolder>(ItemsCardRVData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ItemsCardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_items_card, parent, false)
        return ItemsCardViewHolder(view, interaction)
    }

    /**
     * With a null holder only the base bind runs; every view update below needs the holder.
     */
    override fun bindView(data: ItemsCardRVData, holder: ItemsCardViewHolder?) {
        super.bindView(data, holder)
        holder?.let { itemsHolder ->
            itemsHolder.itemsCardData = data
            // Letter spacing falls back to 0f when the header or its value is missing, so a
            // recycled holder does not keep the previous card's spacing.
            itemsHolder.title.letterSpacing = data.header?.letterSpacing ?: 0f
            // The header is hidden only when both title and subtitle text are null or empty. If
            // either has text, the header shows and each missing part is hidden on its own below.
            if (data.header?.titleData?.text.isNullOrEmpty() && data.header?.subtitleData?.text.isNullOrEmpty()) {
                itemsHolder.header.visibility = View.GONE
            } else {
                itemsHolder.header.visibility = View.VISIBLE
                // A title object with empty text still goes through setTextData; only a null title
                // hides the view.
                data.header?.titleData?.let {
                    itemsHolder.title.setTextData(
                        ZTextData.create(
                            32,
                            it,
                            colorRes = R.color.sushi_grey_900
                        )
                    )
                } ?: let {
                    itemsHolder.title.visibility = View.GONE
                }
                data.header?.subtitleData?.let {
                    itemsHolder.subtitle.setTextData(
                        ZTextData.create(
                            22,
                            it,
                            colorRes = R.color.sushi_grey_600
                        )
                    )
                } ?: let {
                    itemsHolder.subtitle.visibility = View.GONE
                }

                // When a title image is present it is loaded and made clickable, and the click
                // dispatch carries the image value; otherwise the image view is hidden.
                data.header?.titleImage?.let {
                    itemsHolder.image.visibility = View.VISIBLE
                    loadImageWithDefaults(itemsHolder.image, it)
                    itemsHolder.image.setOnClickListener(ViewClickDispatcher(itemsHolder, 20, it))
                } ?: let {
                    itemsHolder.image.visibility = View.GONE
                }
            }
            // The price text is set from computedPrice on every bind, whether or not the header is
            // shown.
            itemsHolder.originalPriceText.setTextData(ZTextData.create(
                43,
                text = data.computedPrice
            ))

            setIconDataSimple(itemsHolder.rightActionButton, ZIconData.create(data.header?.buttonData?.prefixIcon))
            // The click listener receives the whole card data, not just the button data.
            itemsHolder.rightActionButton.setOnClickListener(
                ActionClickListener(
                    itemsHolder,
                    22,
                    data
                )
            )

            // bind items
            itemsHolder.bindItems(data, data.collapseConfig?.collapseCount ?: 0)

            //bind stepper
            itemsHolder.bindStepper(data)
            // Start padding is sushi_spacing_macro when there is no subtitle and dimen_0 when
            // there is one. The container then gets a white background with 12dp corners and a
            // grey_200 stroke.
            itemsHolder.mainContainer.apply {

                setPaddingFromDimensWithDefaults(
                    start = if (data.header?.subtitleData == null)
                        R.dimen.sushi_spacing_macro
                    else R.dimen.dimen_0,
                )

            }.setRectBackgroundWithDefaults(
                bgColor = ContextCompat.getColor(itemsHolder.mainContainer.context, R.color.sushi_white),
                cornerRadius = getDimenPixels(R.dimen.dimen_12, itemsHolder.mainContainer.context),
                strokeColor = ContextCompat.getColor(itemsHolder.mainContainer.context, R.color.sushi_grey_200),
                strokeWidth = getDimenPixels(R.dimen.sushi_spacing_pico, itemsHolder.mainContainer.context)
            )

            // This runs after items and stepper are bound, so it reads the visibility those calls
            // leave. A null action button or price view counts as not gone, so in that case only a
            // gone bottom container hides the separator.
            if ((itemsHolder.actionButton?.isGone == true && itemsHolder.originalPriceText?.isGone == true) || itemsHolder.bottomContainer.isGone) {
                itemsHolder.buttonSeparator.visibility = View.GONE
            } else {
                itemsHolder.buttonSeparator.visibility = View.VISIBLE
            }

            // These two values are filled only for POR cards that have not been tracked yet.
            var totalValue = 0
            var jsonResponse = ""
            if (!data.isTracked) {
                data.isTracked = true
                itemsHolder.listener.trackItemCardImpression(data)

                // The match ignores case, and a null cardType does not match.
                if ("POR".equals(data.cardType, ignoreCase = true)) {
                    val resId = data.resId
                    jsonResponse = MenuCartHelper.buildCatalogueJson(data.porItems)
                    data.porItems?.let {
                        for (item in it) {
                            // Each item's total_cost goes through toInt() before summing, so any
                            // fraction is dropped per item. For example, 149.5 and 100.9 add up to
                            // 149 + 100 = 249.
                            totalValue += item.total_cost.toInt()
                        }
                    }

                    // The event logs the restaurant id, the catalogue JSON, the item count (null
                    // when porItems is null), the summed total and a version label.
                    JumboLogger.logEvent(
                        CustomEventMetric.Builder().apply {
                            eventName = "O2MenuPORImpression"
                            firstValue = resId.toString()
                            secondValue = jsonResponse
                            thirdValue = data.porItems?.size?.toString()
                            fourthValue = totalValue.toString()
                            // Any version other than V1 is logged as "V2".
                            fifthValue = if (data.version == Version.V1) "V1" else "V2"
                        }.build()
                    )
                }
            }
        }
    }

    /**
     * In partial rebinds, V1 cards refresh their stepper from the data and ignore the payloads.
     * Other versions apply the payloads in list order and skip payloads of any other type.
     */
    override fun rebindView(data: ItemsCardRVData, holder: ItemsCardViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(data, holder, payloads)
        holder?.let { itemsHolder ->
            if (data.version == Version.V1) {
                itemsHolder.bindStepper(data)
            } else {
                payloads.forEach { payload ->
                    if (payload is MenuItemPayload) {
                        // Item rows are matched by tag against the payload id. When nothing
                        // matches, the update is dropped.
                        val itemView = itemsHolder.itemContainer.children.find {
                            it.tag == payload.id
                        }
                        itemView?.findViewById<ZStepper>(R.id.dish_stepper)?.apply {
                            // Only the stepper count of the matched row changes, and the second
                            // argument is passed as true.
                            setCount(payload.qty, true)
                        }
                    } else if (payload is SharePayload) {
                        val hideProgress = payload.hideProgress
                        val shareEnable = payload.shareEnable
                        // When hideProgress is false, progress and button visibility stay as they
                        // were; enabled state is applied in both cases.
                        if (hideProgress) {
                            itemsHolder.shareProgress.visibility = View.GONE
                            itemsHolder.rightActionButton.setVisibility(View.VISIBLE)
                        }
                        itemsHolder.rightActionButton.isEnabled = shareEnable
                    }
                }
            }
        }
    }
}
