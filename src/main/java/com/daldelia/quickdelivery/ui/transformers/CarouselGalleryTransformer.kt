/*
 * Turns a carousel widget into one gallery row. Each child object becomes a type_19 image snippet
 * with a deeplink action. The parent's BType0Data sets the indicator placement, corner radius,
 * looping, auto-scroll timing and sizing. Every slide takes its aspect ratio from the parent's
 * layout config, not its own, so all slides share it. Each missing parent field falls back to a
 * fixed default, so null parent data still yields a carousel.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType0Data
import com.daldelia.quickdelivery.ui.widgets.BType4Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.IndicatorPosition
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData

class CarouselGalleryTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData>? {

        // Null objects leave this list empty, so the method still returns one carousel row, just
        // with no items.
        val items = mutableListOf<ImageTextSnippetDataType19>().apply {
            // The cast is unchecked and generic types are erased, so a child whose data is not
            // BType4Data passes here. It fails with ClassCastException only when item.data is
            // read.
            model.objects?.forEach { widget ->
                @Suppress("UNCHECKED_CAST")
                val item = widget as WidgetModel<BType4Data>
                // A missing image becomes an empty URL string. A missing action passes a null URI
                // into the deeplink action data instead of dropping the action.
                add(
                    ImageTextSnippetDataType19(
                        photoData = ImageData(
                            url = item.data?.image ?: "",
                            aspectRatio = model.layoutConfig?.aspectRatio?.toFloat()
                        ),
                        actionItemData = ActionItemData(actionData = CalvizoDeeplinkActionData(item.action?.defaultUri))
                    )
                )
            }
        }.map {  CarouselGalleryItem(snippetType = "type_19", snippetData = it) }

        // carouselSpeed sets the auto-scroll interval, defaulting to 2500 (the row data has no
        // separate transition duration). Corners stay rounded unless roundedCorner is explicitly false.
        return listOf(
            ZCarouselGalleryRvData(
                data = items,
                indicatorPosition = (model.data as BType0Data?)?.indicatorPosition ?: IndicatorPosition.outside,
                radiusDimenRes = if ((model.data as BType0Data?)?.roundedCorner == false) R.dimen.dimen_0 else R.dimen.sushi_corner_radius_large,
                isInfinitePagerEnabled = (model.data as BType0Data?)?.isInfinitePagerEnabled ?: false,
                autoScrollTime = (model.data as BType0Data?)?.carouselSpeed?.toLong() ?: 2500,
                shouldAdjustLayoutParams = (model.data as BType0Data?)?.adjustLayoutWithScreenWidth ?: true,
                shouldShowFullWidth = (model.data as BType0Data?)?.fullWidth ?: false
            )
        )
    }

}
