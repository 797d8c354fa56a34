/*
 * Renders the previous-order rail. bindView fills the header, price, items and stepper, styles the
 * backgrounds, and decides whether the separator shows. It logs one impression per data object,
 * guarded by isTracked. rebindView handles partial updates. For V1 it rebinds the whole stepper.
 * For other versions it applies each MenuItemPayload quantity, animated, to the stepper inside the
 * matching item view.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import com.zomato.ui.atomiclib.utils.setTextOrHide

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.library.zomato.ordering.menucart.rv.data.Version
import com.library.zomato.ordering.menucart.rv.viewholders.PreviousOrderRailViewHolder
import com.library.zomato.ordering.utils.ViewGroupUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.*
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class PreviousOrderRailRenderer(val interaction: PreviousOrderRailViewHolder.PreviousOrderRailListener) :
    ScalableViewRenderer<PreviousOrderRailRVData, PreviousOrderRailViewHolder>(PreviousOrderRailRVData::class.java) {
    override fun rebindView(
        data: PreviousOrderRailRVData,
        holder: PreviousOrderRailViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)
        // Without a holder there is nothing to update, so payloads are dropped.
        if (holder == null) {
            return
        }

        if (data.version == Version.V1) {
            // Stepper for V1 is not updated via payload
            holder.bindStepper(data)
        } else {
            // Payloads that are not MenuItemPayload are ignored. For each one that is, the first
            // child view whose tag equals payload.id gets its dish_stepper count updated. If no
            // child matches or it has no stepper, nothing changes.
            payloads.forEach { payload ->
                if (payload is MenuItemPayload) {
                    val item =
                        ViewGroupUtils.getChildViews(holder.itemContainer).firstOrNull { it.tag == payload.id }
                    item?.findViewById<ZStepper>(R.id.dish_stepper)
                        ?.updateCount(payload.qty, true)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup) =
        PreviousOrderRailViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_prev_orders,
                parent,
                false
            ),
            interaction
        )

    override fun bindView(
        data: PreviousOrderRailRVData,
        holder: PreviousOrderRailViewHolder?
    ) {
        super.bindView(data, holder)
        holder?.apply {
            railData = data
            // A null header or letterSpacing resets spacing to 0f, so a recycled view does not
            // keep an earlier value.
            titleView.letterSpacing = data.header?.letterSpacing ?: 0f
            // TextUtils.isEmpty is true for null, so the header hides only when both title and
            // subtitle text are null or empty. If one is present, the header shows.
            if (TextUtils.isEmpty(data.header?.titleData?.text) && TextUtils.isEmpty(data.header?.subtitleData?.text)) {
                header.visibility = View.GONE
            } else {
                header.visibility = View.VISIBLE
                val titleData = data.header?.titleData
                // A title object whose text is empty is still bound. Only a null title object
                // hides the view.
                if (titleData != null) {
                    titleView.bindTextDataWithDefaults(
                        ZTextData.create(32, titleData, textColorRes = R.color.sushi_grey_900)
                    )
                } else {
                    titleView.visibility = View.GONE
                }

                val subtitleData = data.header?.subtitleData
                if (subtitleData != null) {
                    subtitleView.bindTextDataWithDefaults(
                        ZTextData.create(22, subtitleData, textColorRes = R.color.sushi_grey_800)
                    )
                } else {
                    subtitleView.visibility = View.GONE
                }
            }

            setTextOrHide(originalPriceView, data.computedPrice)

            // renderItems and bindStepper run before the separator check below, which reads the
            // visibilities they leave. The check must stay after them.
            renderItems(data)

            bindStepper(data)

            // The card has a white fill, a grey 200 border one pico spacing wide, and dimen_12
            // corners.
            mainContainer.setRectBackgroundWithDefaults(
                ContextCompat.getColor(mainContainer.context, R.color.sushi_white),
                getDimenPixels(R.dimen.dimen_12, mainContainer.context),
                ContextCompat.getColor(mainContainer.context, R.color.sushi_grey_200),
                getDimenPixels(R.dimen.sushi_spacing_pico, mainContainer.context)
            )

            // Only the top corners of the header are rounded
            val headerCornerRadius = getDimenPixels(R.dimen.dimen_12, header.context).toFloat()
            header.setStrokedRoundedBackground(
                ContextCompat.getColor(header.context, R.color.sushi_grey_050),
                floatArrayOf(
                    headerCornerRadius, headerCornerRadius, headerCornerRadius, headerCornerRadius,
                    0f, 0f, 0f, 0f
                ),
                ContextCompat.getColor(header.context, R.color.sushi_grey_200),
                getDimenPixels(R.dimen.sushi_spacing_pico, header.context)
            )

            // The separator hides when both the stepper and price are GONE, or when the bottom
            // container is GONE. A null stepper never counts as GONE. For example, a visible
            // stepper with a hidden price keeps the separator shown.
            if ((stepper?.visibility == View.GONE && originalPriceView.visibility == View.GONE) ||
                bottomContainer.visibility == View.GONE
            ) {
                separator.visibility = View.GONE
            } else {
                separator.visibility = View.VISIBLE
            }

            // isTracked lives on the data object. Rebinding the same object logs nothing more,
            // while a new data object logs again.
            if (!data.isTracked) {
                data.isTracked = true
                val resId = data.resId.toString()
                val catalogue = MenuCartHelper.buildCatalogueJson(data.porItems)
                // An empty porItems list gives a count of "0" and a total cost of 0.
                val catalogueCount = data.porItems.size.toString()
                var catalogueTotalCost = 0.0
                data.porItems.forEach {
                    // Costs are summed as Double and the total goes through toInt() once. For
                    // Double costs of 99.9 and 50.5, the total is 150.
                    catalogueTotalCost += it.total_cost.toDouble()
                }

                JumboLogger.logEvent(CustomEventMetric.Builder().apply {
                    eventName = "O2MenuPORImpression"
                    this.resId = resId
                    this.catalogue = catalogue
                    this.catalogueCount = catalogueCount
                    // toInt() truncates toward zero before the total becomes a string.
                    this.catalogueTotalCost = catalogueTotalCost.toInt().toString()
                    // Every version other than V1 is reported as "V2".
                    menuVersion = if (data.version == Version.V1) "V1" else "V2"
                }.build())
            }
        }
    }
}
