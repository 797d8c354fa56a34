/*
 * Observes a LiveData and lets kind pick the branch. Kind 0 binds TagData into the fragment's tag
 * area, choosing a custom container or the standard tag view, and sets the layout of the button
 * message. Kind 1 takes a pair of carousel entities and a tapped index and opens the photo gallery
 * at the matching photo. Any other kind passes an Int to the fragment's overlay. Each branch casts
 * the value to its expected type, so an instance must observe LiveData of the type that matches
 * its kind or the cast throws.
 */
package com.library.zomato.ordering.menucart.views

import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.login.v2.ActionClickListener
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.utils.createSolidDrawable
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

class MenuCustomizationObserver3(val fragment: BaseMenuCustomizationFragment,
                                 val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null value is accepted; it takes the standard tag view path and, further down,
                // centres the button message and hides the button tag.
                val data = value as TagData?
                val containerView = fragment.tagContainer
                val tagView = fragment.tagView
                val tagViewText = fragment.tagViewText
                val icon = fragment.tagViewIcon

                // Tags with this prefix icon are drawn in the custom container instead of the tag view
                if (data != null && data.tagText?.prefixIcon?.code == "e89a") {

                    containerView.visibility = View.VISIBLE
                    tagView.visibility = View.GONE

                    tagViewText.text = data.tagText?.text
                    icon.text = data.tagText?.prefixIcon?.code
                    // The corner radius is written into the TagData's gradient object itself, so
                    // the same object keeps this radius if it is bound again.
                    data.gradientColorData?.cornerRadius =
                            ResourceHelper.getDimension(R.dimen.sushi_tag_rounded_corner_radius)

                    // A gradient needs at least two colours; with none or one a solid fill is
                    // drawn. One colour gives a solid of that colour if it resolves, and no
                    // colours or an unresolvable one gives blue 500. Three colours give a
                    // top-to-bottom gradient.
                    if ((data.gradientColorData?.colors?.size ?: 0) < 2) {
                        var buttonColor = ResourceHelper.getColor(R.color.sushi_blue_500)
                        val firstColor = data.gradientColorData?.colors?.let { items ->
                            getItemAt(0, items)
                        }
                        if (firstColor != null) {
                            buttonColor = containerView.context.resolveColorData(
                                data.gradientColorData?.colors?.let { items ->
                                    getItemAt(0, items)
                                }
                            ) ?: ResourceHelper.getColor(R.color.sushi_blue_500)
                        }
                        containerView.background = createSolidDrawable(0f, buttonColor, containerView)
                    } else {
                        containerView.background =
                                data.gradientColorData?.getLinearGradientColorDrawable(
                                        context = containerView.context,
                                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                                )
                    }
                    // The icon is only resized on screens at 400 dpi or lower, where it is set to
                    // dimen_11 in pixels; denser screens keep the layout's size.
                    if (containerView.context.resources.displayMetrics.densityDpi <= 400) {
                        icon.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                containerView.context.resources.getDimension(R.dimen.dimen_11))
                    }
                } else {
                    containerView.visibility = View.GONE
                    tagView.visibility = View.VISIBLE

                    // A null TagData counts as zero colours here, so it goes through the
                    // single-colour branch with nothing to copy.
                    if ((data?.gradientColorData?.colors?.size ?: 0) < 2) {
                        if (data != null) {
                            // Overwrites tagColorData with the first gradient colour, or with null
                            // when the list is empty, before the tag data is built.
                            data.tagColorData = data.gradientColorData?.colors?.let { items ->
                                getItemAt(0, items)
                            }
                        }
                        tagView.setZTagDataWithVisibility(
                                ZTagData.build(
                                        data,
                                        R.color.sushi_blue_500
                                )
                        )
                    } else {
                        tagView.setZTagDataWithVisibility(
                                ZTagData.build(
                                        data,
                                        R.color.sushi_blue_500
                                )
                        )
                        // With two or more colours the gradient is applied after the tag binding,
                        // so this background is the last one set on the tag view.
                        data?.gradientColorData?.cornerRadius =
                                ResourceHelper.getDimension(R.dimen.sushi_tag_rounded_corner_radius)
                        tagView.background = data?.gradientColorData?.getLinearGradientColorDrawable(
                                context = containerView.context,
                                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    }
                }
                if (data == null) {
                    fragment.buttonMessage.gravity = Gravity.CENTER
                    fragment.buttonTag.visibility = View.GONE
                } else {
                    fragment.buttonMessage.gravity = Gravity.START
                    fragment.buttonTag.visibility = View.VISIBLE
                    // A listener is attached only when the TagData has a click action; otherwise
                    // no new listener is set on the button tag.
                    data.clickAction?.let { clickAction ->
                        fragment.buttonTag.setOnClickListener(ActionClickListener(clickAction, 29, fragment))
                    }
                }
            }
            1 -> {
                // The pair carries the carousel entity list first and the tapped index, as a
                // Number, second.
                val pair = value as Pair<*, *>
                // The gallery opens only while the fragment is added and its activity is neither
                // finishing nor destroyed.
                val customizationFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (customizationFragment != null) {
                    customizationFragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
                        ?.let { activity ->
                            @Suppress("UNCHECKED_CAST")
                            val carouselEntityList = pair.first as List<CarouselViewEntity>
                            var focusedPos = (pair.second as Number).toInt()
                            val photosList = ArrayList<ZPhotoDetails>()
                            // Media entries are left out of the gallery; the focused index shifts for each one before it
                            carouselEntityList.forEachIndexed { index, item ->
                                val type = item.type
                                if (type == "media" || type == "media_type_2") {
                                    // Every media entry before the tapped index shifts the focus
                                    // back by one. For example, with [photo, media, photo,
                                    // media_type_2, photo] and tapped index 4, focus becomes 2,
                                    // which is where that photo sits in the three-photo list.
                                    if (index < (pair.second as Number).toInt()) {
                                        focusedPos--
                                    }
                                } else {
                                    item.photo?.let { photo ->
                                        photo.setExists(true)
                                        // Each photo object taken from an entity is changed in
                                        // place: it is marked as existing, given this id, and its
                                        // URL loses its query string, so ".../a.jpg?w=100" becomes
                                        // ".../a.jpg".
                                        photo.setId("open_gallery")
                                        photo.setUrl(
                                                Uri.parse(photo.url).buildUpon().clearQuery().build().toString())
                                        photosList.add(photo)
                                    }
                                }
                            }

                            // Decrements only happen for media before the tapped index, so focus
                            // goes below zero only when the incoming index is itself negative; it
                            // is clamped to 0.
                            focusedPos = if (focusedPos < 0) 0 else focusedPos
                            // The last argument is true only when the gallery holds more than one
                            // photo.
                            activity.startActivity(OrderingUtils.orderingHost?.buildPhotoGalleryIntent(
                                activity,
                                photosList,
                                focusedPos,
                                false,
                                photosList.size > 1
                            ))
                        }
                }
            }
            else -> {
                val type = value as Int
                fragment.mOverlay.setOverlayType(type)
            }
        }
    }

}
