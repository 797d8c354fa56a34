/*
 * Renders a restaurant tab page header from ResTabsHeaderRendererData into a
 * ResTabHeaderViewHolder inflated from res_tab_page_header. bindView always binds the title. It
 * then sets the visibility of the subtitle, left image, right action button and right icon from
 * whether the matching ResTabsHeaderData fields are present, so each optional view's visibility is
 * decided on every bind. Button taps go through a SwitchingClickListener and icon taps through a
 * ClickActionListener, both built from the holder and the header data. The holder itself receives
 * the ActionListener given to the renderer.
 */
package com.application.zomato.newRestaurant.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.viewholders.ClickActionListener
import com.application.zomato.newRestaurant.interactions.ActionListener
import com.application.zomato.newRestaurant.models.ResTabsHeaderRendererData
import com.application.zomato.newRestaurant.viewmodel.ResTabHeaderViewHolder
import com.application.zomato.newRestaurant.viewmodel.SwitchingClickListener
import com.library.zomato.ordering.data.ResTabsHeaderData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class ResTabsHeaderRenderer(val resTabHeaderInteraction: ActionListener) :
    ScalableViewRenderer<ResTabsHeaderRendererData, ResTabHeaderViewHolder>(ResTabsHeaderRendererData::class.java) {

    override fun bindView(item: ResTabsHeaderRendererData, holder: ResTabHeaderViewHolder?) {
        super.bindView(item, holder)

        // A null holder stops binding right after the base class's bindView.
        val headerTab: ResTabHeaderViewHolder = holder ?: return

        val resTabsHeader: ResTabsHeaderData = item.resTabsHeaderData

        headerTab.titleView.bindTextDataWithDefaults(
            ZTextData.Companion.create(26, resTabsHeader.headerTitle)
        )

        // A null headerSubTitle hides the subtitle. Otherwise it is shown and bound in grey.
        resTabsHeader.headerSubTitle?.let {
            headerTab.subtitleView?.visibility = View.VISIBLE
            headerTab.subtitleView?.bindTextDataWithDefaults(
                ZTextData.Companion.create(12, it, color = R.color.sushi_grey_600)
            )
        } ?: run { headerTab.subtitleView?.visibility = View.GONE }

        // This loads headerImage and toggles visibility, but the branch below runs afterwards and
        // sets the left image's final visibility.
        headerTab.leftImageView?.loadZImageAndToggleVisibility(
            ZImageData.Companion.create(
                resTabsHeader.headerImage
            ),
            null
        )

        // The left image shows either the title's prefix image or a non-zero static drawable
        if (resTabsHeader.headerImageStaticResource != null
            && resTabsHeader.headerImageStaticResource != 0
            || resTabsHeader.headerTitle?.prefixImage != null
        ) {
            // Because && binds tighter than ||, this branch runs when the static resource is
            // non-null and non-zero, or when a prefix image exists. For example, a static resource
            // of 0 with a prefix image still lands here.
            headerTab.leftImageView?.visibility = View.VISIBLE
            // The prefix image wins over the static drawable. In the else branch, prefixImage is
            // null, so the static-resource half of the condition was true and the !! holds. That
            // resource is set as the background, not the image.
            if (resTabsHeader.headerTitle?.prefixImage != null)
                headerTab.leftImageView?.loadImageWithDefaults(resTabsHeader.headerTitle!!.prefixImage)
            else
                headerTab.leftImageView?.background = ContextCompat.getDrawable(
                    headerTab.itemView.context,
                    resTabsHeader.headerImageStaticResource!!
                )
        } else {
            headerTab.leftImageView?.visibility = View.GONE
            // Clearing the drawable keeps a hidden, reused view from holding the previous header's
            // image.
            headerTab.leftImageView?.setImageDrawable(null)
        }

        // The button is configured only when rightButton is present. Its drawable padding and
        // corner radius both use sushi_spacing_micro, or 0 when the button has no context.
        resTabsHeader.rightButton?.let {
            headerTab.actionButton?.visibility = View.VISIBLE
            headerTab.actionButton?.setButtonData(resTabsHeader.rightButton, R.dimen.dimen_0)
            headerTab.actionButton?.setButtonDimension(1)
            headerTab.actionButton?.setStrokeColorResource(R.color.sushi_red_400)
            headerTab.actionButton?.compoundDrawablePadding =
                headerTab.actionButton?.context?.let { context ->
                    getDimenPixels(R.dimen.sushi_spacing_micro, context)
                } ?: 0
            headerTab.actionButton?.setCornerRadius(
                headerTab.actionButton?.context?.let { context ->
                    getDimenPixels(R.dimen.sushi_spacing_micro, context)
                } ?: 0
            )
            // The button's click listener receives the holder and the current header data, so a
            // tap acts on the header bound last.
            headerTab.actionButton?.setOnClickListener(SwitchingClickListener(headerTab, 0, resTabsHeader))
        } ?: run { headerTab.actionButton?.visibility = View.GONE }

        resTabsHeader.rightIcon?.let {
            headerTab.rightIconView?.visibility = View.VISIBLE
            // Shows the icon's code as the glyph text.
            headerTab.rightIconView?.text = it.let { it.code }
            // The icon is only clickable while a rightIcon is bound. A missing rightIcon hides the
            // view.
            headerTab.rightIconView?.setOnClickListener(ClickActionListener(headerTab, 7, resTabsHeader))
        } ?: run { headerTab.rightIconView?.visibility = View.GONE }
    }

    override fun createViewHolder(parent: ViewGroup): ResTabHeaderViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.res_tab_page_header,
            parent,
            false
        )
        // Every holder this renderer creates shares the same resTabHeaderInteraction.
        return ResTabHeaderViewHolder(itemView, resTabHeaderInteraction)
    }

}
