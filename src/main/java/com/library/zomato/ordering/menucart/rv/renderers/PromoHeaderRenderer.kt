/*
 * Binds a promo header card in a RecyclerView. The listener given to the renderer is passed into
 * each holder it creates. On bind, when promoHeaderData is present, the card gets its background
 * colour, title, a subtitle with optional shimmer, a right tag, a left icon, and either a right
 * icon or a button. When promoHeaderData is null, those views keep whatever an earlier bind left
 * in them. Click listeners on the button and on the card are attached in both cases and forward
 * the button's clickAction to the holder's listener.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.PromoHeaderDataWrapper
import com.library.zomato.ordering.menucart.rv.viewholders.PromoHeaderViewHolder
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.utils.setDefaultRippleBackground

class PromoHeaderRenderer(@JvmField val listener: PromoHeaderViewHolder.PromoHeaderListener? = null) : ScalableViewRenderer<PromoHeaderDataWrapper, PromoHeaderViewHolder>(PromoHeaderDataWrapper::class.java) {
    override fun createViewHolder(parent: ViewGroup): PromoHeaderViewHolder =
        PromoHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_promo_header_data, parent, false), listener)

    override fun bindView(data: PromoHeaderDataWrapper, holder: PromoHeaderViewHolder?) {
        super.bindView(data, holder)
        holder?.let { holder ->
            holder.promoHeaderData = data
            data.promoHeaderData?.let { promoObject ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The foreground is cleared on M and above and the background below M, so the
                    // drawable left by an earlier bind of this recycled view is reset before the
                    // colour and the optional ripple are applied.
                    holder.itemView.foreground = null
                } else{
                    holder.itemView.background = null
                }
                // holder.promoHeaderData is the wrapper assigned just above, so bgColor comes from
                // data. If it is null or cannot be resolved, blue 050 is used.
                val bgColor: Int? = holder.itemView.context.resolveColorData(holder.promoHeaderData?.bgColor)
                val color = bgColor ?: ContextCompat.getColor(holder.itemView.context, R.color.sushi_blue_050)
                holder.itemView.setBackgroundColor(color)
                holder.titleView?.bindTextDataWithDefaults(
                    ZTextData.create(
                        textSize = 45,
                        textData = promoObject.title,
                        color = R.color.sushi_grey_900
                    )
                )

                // The shimmer runs only when subtitle.animationData exists and its type is exactly
                // "shimmer". For example, a type of "fade" or a missing animationData gives false.
                val useShimmer: Boolean = promoObject.subtitle?.animationData?.let { true } ?: run { false } &&
                        (promoObject.subtitle?.animationData?.type == "shimmer")
                if (useShimmer) {
                    holder.shimmerLayout?.startShimmerAnimation()
                } else {
                    // The shimmer is stopped explicitly, so a recycled holder that shimmered for
                    // an earlier item does not keep animating.
                    holder.shimmerLayout?.stopShimmerAnimation()
                }

                holder.subtitleView?.bindTextDataWithDefaults(
                    ZTextData.create(
                        textSize = 22,
                        textData = promoObject.subtitle,
                        color = R.color.sushi_grey_500
                    )
                )

                // tagValid becomes true only when both rightTag and tagView are non-null. In every
                // other case the tag is hidden, so an old tag cannot stay visible.
                var tagValid = false
                promoObject.rightTag?.let { tagData ->
                    holder.tagView?.let { tagView ->
                        tagView.visibility = View.VISIBLE
                        tagView.applyTagStyle(tagData)
                        tagView.setTagSize(1)
                        tagValid = true
                    }
                }
                if (!tagValid) {
                    holder.tagView?.visibility = View.GONE
                }

                setIconData(holder.iconFontView, ZIconData.create(promoObject.leftIcon), View.GONE)

                // A right icon replaces the button only when the button text is null or empty and
                // at least one icon is present. For example, text "" with only a suffixIcon shows
                // that suffix icon and hides the button, while text "Apply" shows the button even
                // if icons are set. The prefix icon wins when both icons exist.
                val showRightIconInsteadOfButton = (promoObject.button?.text.isNullOrEmpty() && (promoObject.button?.prefixIcon != null ||
                        promoObject.button?.suffixIcon != null))
                if (showRightIconInsteadOfButton) {
                    holder.rightIconView?.setIconDataSimple(
                        ZIconData.create(
                            promoObject.button?.prefixIcon ?: promoObject.button?.suffixIcon
                        )
                    )
                    holder.rightButton?.visibility = View.GONE
                } else {
                    holder.rightButton?.setButtonData(promoObject.button, R.dimen.dimen_0)
                    holder.rightIconView?.visibility = View.GONE
                }
                // This if has no braces, so only the ripple call depends on clickAction being
                // non-null. A card without an action keeps the plain background colour.
                if (promoObject.button?.clickAction != null)
                holder.itemView.setDefaultRippleBackground(R.color.sushi_blue_050)
            }


            // Listeners are set even when promoHeaderData is null. They fire only if itemView is a
            // ViewGroup. The button click and the card click both pass the action of
            // data.promoHeaderData?.button.
            holder.rightButton?.setOnClickListener {
                (holder.itemView as? ViewGroup?)?.let { v ->
                    holder.listener?.onActionClicked(data.promoHeaderData?.button?.clickAction) }
            }
            holder.itemView?.setOnClickListener {
                (holder.itemView as? ViewGroup?)?.let { v ->
                    holder.listener?.onActionClicked(data.promoHeaderData?.button?.clickAction) }

            }
        }

    }
}
