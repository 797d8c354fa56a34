/*
 * Shows a non-serviceable message as a title, a subtitle, an image and up to two buttons inside a
 * LinearLayout. The constructor inflates the layout once and keeps its children in a
 * ButtonRowBinding. setData then binds one NonServiceableData onto those stored views, and it can
 * run again on each rebind. Each button is shown only when its text is present.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeNonServiceable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.ButtonRowBinding
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class NonServiceableView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr), DataSetter<NonServiceableData> {
    private val binding: ButtonRowBinding

    init {
        // The layout is inflated with attachToRoot false and then added explicitly, so the
        // inflated root becomes this view's single child.
        val view = LayoutInflater.from(ctx).inflate(R.layout.qd_non_servicable_location, this, false)
        addView(view)
        // Looks up each required child of the inflated layout, failing on the first missing one
        val primaryButton = ViewFinder.findChildViewById(R.id.non_serviceable_button1, view) as ZButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.non_serviceable_button1))
        val secondaryButton = ViewFinder.findChildViewById(R.id.non_serviceable_button2, view) as ZButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.non_serviceable_button2))
        val iconView = ViewFinder.findChildViewById(R.id.non_serviceable_image, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.non_serviceable_image))
        // The layout root itself must be a LinearLayout, and this cast is the root that the
        // binding stores.
        val root = view as LinearLayout
        val subtitleText = ViewFinder.findChildViewById(R.id.non_serviceable_subtitle, view) as ZTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.non_serviceable_subtitle))
        val titleText = ViewFinder.findChildViewById(R.id.non_serviceable_title, view) as ZTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.non_serviceable_title))
        // setData reaches the views only through this binding, casting its button and icon fields
        // back to ZButton and ImageView.
        binding = ButtonRowBinding(root, primaryButton, secondaryButton, iconView, subtitleText, titleText)
    }

    /**
     * A null data still runs every step: the title, subtitle and image are bound with null, and
     * both buttons are hidden.
     */
    override fun setData(data: NonServiceableData?) {
        binding.titleText.bindTextDataWithDefaults(data?.title)
        binding.subtitleText.bindTextDataWithDefaults(data?.subtitle)
        (binding.iconView as ImageView).loadZImage(data?.imageURL)
        // The first button gets a red background with white text, and the second gets the reverse.
        // For example, button1Text "Retry" with button2Text null shows only the red Retry button
        // and sets the second button to GONE, so a recycled view never keeps an old label.
        data?.button1Text?.let {
            (binding.primaryButton as ZButton).setBackgroundColor(
                ResourceHelper.getColor(
                    R.color.qd_sushi_red_500
                )
            )
            (binding.primaryButton as ZButton).setTextColor(
                ResourceHelper.getColor(
                    R.color.qd_sushi_white
                )
            )
            (binding.primaryButton as ZButton).visibility = VISIBLE
            (binding.primaryButton as ZButton).text = it
        } ?: run {
            (binding.primaryButton as ZButton).visibility = GONE
        }
        data?.button2Text?.let {
            (binding.secondaryButton as ZButton).setBackgroundColor(
                ResourceHelper.getColor(
                    R.color.qd_sushi_white
                )
            )
            (binding.secondaryButton as ZButton).setTextColor(
                ResourceHelper.getColor(
                    R.color.qd_sushi_red_500
                )
            )
            (binding.secondaryButton as ZButton).visibility = VISIBLE
            (binding.secondaryButton as ZButton).text = it
        } ?: run {
            (binding.secondaryButton as ZButton).visibility = GONE
        }
    }
}
