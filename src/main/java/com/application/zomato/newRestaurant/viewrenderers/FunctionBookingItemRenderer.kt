/*
 * Fills the function-booking contact card from FunctionBookingItemRendereData. createViewHolder
 * inflates the card layout into a ContactCardViewHolder that keeps the renderer's interaction
 * listener. After the base bind, bindView sets the title and subtitle, colors the call icon, wires
 * up to two contact buttons and loads the background image. Every value comes from
 * item.restaurantBasicInfoData, and each optional part is skipped when it is null, leaving
 * whatever the view already shows.
 */
package com.application.zomato.newRestaurant.viewrenderers

import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.application.zomato.genericHeaderFragmentComponents.ActionClickListener
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.FunctionBookingItemRendereData
import com.application.zomato.newRestaurant.viewholders.ContactCardViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.zimageloader.ZImageLoader

class FunctionBookingItemRenderer(val restaurantInteractionListener: RestaurantAdapterInteractionImpl) :
    ScalableViewRenderer<FunctionBookingItemRendereData, ContactCardViewHolder>(FunctionBookingItemRendereData::class.java) {

    override fun bindView(item: FunctionBookingItemRendereData, holder: ContactCardViewHolder?) {
        super.bindView(item, holder)
        if (holder != null) {
            // Title and subtitle take the theme's primary and secondary text color attributes, so
            // they follow the current theme.
            holder.titleView.bindTextDataWithDefaults(ZTextData.Companion.create(
                27, item.restaurantBasicInfoData.title, textColorAttr = android.R.attr.textColorPrimary
            ))
            holder.descriptionView.bindTextDataWithDefaults(ZTextData.Companion.create(
                13, item.restaurantBasicInfoData.subtitle, textColorAttr = android.R.attr.textColorSecondary
            ))
            val callData = item.restaurantBasicInfoData.data
            if (callData != null) {
                val iconData = callData.callIcon
                if (iconData != null) {
                    // The icon is shown by setting its code as the text of callIconView. A color
                    // is applied only when color data exists and resolves against the view's
                    // context.
                    holder.callIconView.setText(iconData.code)
                    val color = iconData.color
                    if (color != null) {
                        val resolveColorData = resolveColorData(
                            holder.callIconView.context,
                            color
                        )
                        // When resolveColorData yields null, the icon keeps its current text
                        // color.
                        if (resolveColorData != null) {
                            holder.callIconView.setTextColor(resolveColorData.toInt())
                        }
                    }
                }
            }
            // The same data object is read again, so the contact buttons are wired whether or not
            // a call icon was present.
            val contactData = item.restaurantBasicInfoData.data
            if (contactData != null) {
                contactData.contactInfo?.let { contactInfo ->
                    if (contactInfo.isNotEmpty()) {
                        // The first button gets a listener carrying entry 0 whenever the list is
                        // non-empty.
                        holder.contact1Button.setOnClickListener(ActionClickListener(
                            holder,
                            2, contactInfo[0]
                        ))
                    }
                    // With two or more entries only the first two are used. For example, three
                    // numbers put entries 0 and 1 on the buttons and leave the third unshown.
                    // Button 2 is made visible and gets its own listener for entry 1.
                    if (contactInfo.size > 1) {
                        holder.contact1Button.text = contactInfo.get(0)
                        holder.contact2Button.text = contactInfo.get(1)
                        holder.contact2Button.visibility = View.VISIBLE
                        holder.contact2Button.setOnClickListener(ActionClickListener(
                            holder,
                            2,
                            contactInfo[1]
                        ))
                    } else if (contactInfo.size == 1) {
                        // With exactly one entry, button 2 is hidden with GONE so it takes no
                        // space. An empty list changes neither button's text nor its visibility.
                        holder.contact1Button.text = contactInfo.get(0)
                        holder.contact2Button.visibility = View.GONE
                    }
                }
            }
            val backgroundImage = item.restaurantBasicInfoData.backgroundImage
            if (backgroundImage != null) {
                // The background is loaded by URL through ZImageLoader. When there is no
                // background image, no load is started.
                ZImageLoader.loadUrlInto(backgroundImage.url, holder.backgroundImageView)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ContactCardViewHolder {
        // Each holder the renderer creates is given the renderer's listener.
        return ContactCardViewHolder(AppUtils.inflateLayout(parent, "parent", R.layout.item_res_function_booking, parent, false), restaurantInteractionListener)
    }
}
