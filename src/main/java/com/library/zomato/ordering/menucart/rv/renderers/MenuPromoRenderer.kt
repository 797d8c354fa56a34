/*
 * Renders one promo tile at a fixed width. createViewHolder sizes each tile so that a
 * resource-defined number of tiles fit across the screen inside the page side spacing. bindView
 * maps MenuPromoData.promo onto the holder's title, subtitle, image and ticket background. Each
 * color from the data is resolved together with a default: blue_500 or the primary text color for
 * the texts, and white or grey_300 for the ticket.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuPromoData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.SpannableTextUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getFloatResource
import com.zomato.ui.atomiclib.utils.getTextColorPrimary
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.zimageloader.ZImageLoader

class MenuPromoRenderer(
    private val interaction: MenuPromoViewHolder.MenuPromoListener? = null
) : ScalableViewRenderer<MenuPromoData, MenuPromoViewHolder>(MenuPromoData::class.java) {

    override fun createViewHolder(parent: ViewGroup): MenuPromoViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.menu_promos_view, parent, false)

        // Width is (screen width − 2 × side offset) / items per screen, truncated by toInt(). For
        // example, with a 1080 px screen, a 48 px offset and 2.5 items, the result is (1080 − 96)
        // / 2.5 = 393.6, so 393 px.
        val offset = ResourceHelper.getDimension(R.dimen.sushi_spacing_page_side)
        val itemsPerScreen = getFloatResource(R.dimen.items_per_screen_promo_item, parent.context)
        val parentWidth = ((ViewUtils.getScreenWidth() - 2f * offset) / itemsPerScreen).toInt()
        view.layoutParams = view.layoutParams.apply {
            width = parentWidth
        }

        return MenuPromoViewHolder(view, interaction)
    }

    override fun bindView(data: MenuPromoData, holder: MenuPromoViewHolder?) {
        super.bindView(data, holder)
        holder?.let { menuPromoVh ->
            menuPromoVh.menuPromoData = data

            val promo = data.promo

            // Both texts are assigned on every bind, so a recycled tile never keeps an earlier
            // promo's text.
            menuPromoVh.titleView.text = promo.titleData?.text.orEmptyString()
            menuPromoVh.subtitleView.text = promo.subtitleData?.text.orEmptyString()
            menuPromoVh.titleView.setTextColor(
                SpannableTextUtils.parseColorOrDefault(
                    ResourceHelper.getColor(R.color.sushi_blue_500),
                    promo.titleData?.color
                )
            )
            // The image is loaded and shown only for a non-null, non-empty URL. Otherwise it is
            // hidden, so recycled tiles do not show a stale image.
            promo.promoImage?.takeIf { it.isNotEmpty() }?.let { promoImageUrl ->
                ZImageLoader.load(menuPromoVh.imageView, null, promoImageUrl)
                menuPromoVh.imageView.visibility = View.VISIBLE
            } ?: run {
                menuPromoVh.imageView.setVisibility(View.GONE)
            }


            menuPromoVh.subtitleView.setTextColor(
                SpannableTextUtils.parseColorOrDefault(
                    getTextColorPrimary(menuPromoVh.itemView.context),
                    promo.subtitleData?.color
                )
            )

            // When tileBgColor does not resolve to a color, white is used. The border falls back
            // to grey_300 in the same way.
            menuPromoVh.ticketBackground.setTicketBackgroundColor(
                resolveColorData(menuPromoVh.itemView.context, promo.tileBgColor)
                    ?: ContextCompat.getColor(
                        menuPromoVh.itemView.context,
                        R.color.sushi_white
                    )
            )
            menuPromoVh.ticketBackground.setBorderColor(
                resolveColorData(menuPromoVh.itemView.context, promo.tileBorderColor)
                    ?: ContextCompat.getColor(
                        menuPromoVh.itemView.context,
                        R.color.sushi_grey_300
                    )
            )

        }

    }
}
