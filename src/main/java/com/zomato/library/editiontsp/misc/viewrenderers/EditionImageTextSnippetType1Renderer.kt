/*
 * Binds type-1 edition image-text snippet data into an inflated layout whose views are reached
 * through EditionType1ViewHolder. createViewHolder inflates the layout and sizes it from
 * itemsPerScreen. bindView casts the data and holder, lets the base renderer bind first, and then
 * sets the image size, texts, tags, background configs, and elevation-dependent padding and
 * margins. Each optional part sets its view state in both the present and absent case, because a
 * recycled holder would otherwise keep what the previous item left.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.setPadding
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.zomato.library.editiontsp.misc.models.EditionImageTextSnippetType1Data
import com.zomato.library.editiontsp.misc.viewholders.EditionType1ViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.utils.applyBackgroundConfig

/**
 * itemsPerScreen is used only in createViewHolder, where it sizes each inflated item. It defaults
 * to 1.
 */
class EditionImageTextSnippetType1Renderer(val itemsPerScreen: Int = 1) :
    ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>(EditionImageTextSnippetType1Data::class.java) {

    override fun bindView(
        data: UniversalRvData,
        holder: RecyclerView.ViewHolder?
    ) {
        // The data cast is unchecked, so data of any other type throws here. The holder cast
        // accepts null, and every step inside the apply block below runs only when the holder is
        // non-null.
        val snippetData = data as EditionImageTextSnippetType1Data
        val viewHolder = holder as EditionType1ViewHolder?
        super.bindView(snippetData, viewHolder)
        viewHolder?.apply {
            // A given height is applied as layout pixels. When it is missing, WRAP_CONTENT is set
            // explicitly so the height from a previously bound item is not carried over.
            snippetData.imageData?.height?.let {
                imageView.layoutParams.height = it
            } ?: run {
                imageView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            snippetData.imageData?.width?.let {
                imageView.layoutParams.width = it
            } ?: run {
                // A missing width falls back to the events_image_width dimension resolved through
                // AppUtils, not to WRAP_CONTENT as the height does.
                imageView.layoutParams.width = AppUtils.getPixelDimension(itemView, R.dimen.events_image_width)
            }

            imageView.loadImageAndToggleVisibilityDefault(snippetData.imageData, null)
            titleView.bindTextDataWithDefaults(ZTextData.create(13, snippetData.titleData))
            subtitleView.bindTextDataWithDefaults(ZTextData.create(13, snippetData.subTitleData))

            //footer tag
            footerTag
                .bindTagData(snippetData.tagData,
                    R.color.sushi_blue_100,
                    R.color.sushi_blue_500)

            //bottom container
            bottomContainer.applyBackgroundConfig(snippetData,
                snippetData.cornerRadius ?: miniSpacingRes)

            //header title
            snippetData.topContainer?.let {
                // The header is shown only when topContainer data exists. The else branch hides it
                // again so a recycled holder does not keep a header from an earlier item.
                topContainer.visibility = View.VISIBLE
                topTitleView.bindTextDataWithDefaults(ZTextData.create(16, it.titleData))
                topContainer.applyBackgroundConfig(it, bottomMarginRes = R.dimen.sushi_spacing_mini)
            } ?: run {
                topContainer.visibility = View.GONE
            }

            //header tag
            headerTag.bindTagData(snippetData.topTagData, R.color.sushi_purple_400)

            //updating the margins based on elevation
            if(snippetData.hasElevation == true) {
                // With elevation, the root gets macroSpacingPx of padding on all four sides.
                rootContainer.setPadding(macroSpacingPx)
            } else {
                // Without elevation, the padding is cleared and femto margins are applied on every
                // side instead.
                rootContainer.setPadding(0)
                rootContainer.setMarginsFromDimens(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
            }

            // The subtitle's top margin follows the same flag: femto with elevation and micro
            // without, while left, right and bottom stay fixed. Here and above, a null
            // hasElevation is treated the same as false.
            subtitleView.setMarginsFromDimens(
                left = R.dimen.sushi_spacing_base,
                top = if(snippetData.hasElevation == true) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_micro,
                right = R.dimen.sushi_spacing_base,
                bottom = R.dimen.sushi_spacing_femto
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_edition_snippet_type_1, parent, false)
        // The item is sized from the edition_items_per_screen_image_text dimension together with
        // itemsPerScreen before the holder wraps it.
        view.setSizeAndMarginsFromResource(R.dimen.edition_items_per_screen_image_text, itemsPerScreen)
        return EditionType1ViewHolder(view)
    }
}
