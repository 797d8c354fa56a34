/*
 * Builds a credits strip from an inflated layout, wires its checkbox to an optional
 * CreditsCheckboxListener, and binds CreditsStripData into it. Construction inflates the layout,
 * checks that each required child exists, and keeps them in a binding that setData later reads.
 * Taps anywhere on the row toggle the checkClick view, and the checkbox's state changes reach the
 * listener through CreditsCheckedChangeListener kind 0.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.LottieCardBinding
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class CreditsStripView  @JvmOverloads constructor(
    ctx: Context,
    listener: CreditsCheckboxListener? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultFlags,
) : LinearLayout(ctx, attrs, defStyleAttr), DataSetter<CreditsStripData> {

    val binding: LottieCardBinding

    companion object {
        const val defaultFlags = 0
    }

    init {
        // Inflated with attachToRoot false and then added, so the layout root gets layout params
        // from this view before becoming its child.
        val view = LayoutInflater.from(ctx).inflate(R.layout.qd_calvizo_cash, this, false)
        addView(view)
        // Looks up the layout's views and fails on the first one that is missing.
        val checkBox = ViewFinder.findChildViewById(R.id.calvizo_cash_checkbox, view) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.calvizo_cash_checkbox))
        val imageContainer = ViewFinder.findChildViewById(R.id.calvizo_cash_image_container, view) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.calvizo_cash_image_container))
        val image = ViewFinder.findChildViewById(R.id.calvizo_cash_img, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.calvizo_cash_img))
        val text = ViewFinder.findChildViewById(R.id.calvizo_cash_text, view) as ZTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.calvizo_cash_text))
        // The layout root must be a LinearLayout or this cast throws; it is passed as both the
        // first and the last binding argument.
        val root = view as LinearLayout
        binding = LottieCardBinding(root, checkBox, imageContainer, image, text, root)
        checkBox.setOnCheckedChangeListener(CreditsCheckedChangeListener(listener, 0))
        // A tap on the row flips checkClick's checked state, as if the checkbox itself were
        // tapped.
        root.setOnClickListener {
            (binding.checkClick as CheckBox).run {
                isChecked = !isChecked
            }
        }
    }

    override fun setData(data: CreditsStripData?) {
        binding.image.setImageResource(R.drawable.qd_ic_wallet)

        (binding.icon).setBackgroundResource(R.drawable.qd_bg_rounded_gray)
        bindTextDataWithDefaults(binding.text, data?.title)
        // Left untouched when isCreditApplied is null, so a view bound earlier keeps its previous
        // state. Setting it fires the checked-change listener whenever the value differs, so
        // binding can itself trigger a callback.
        data?.isCreditApplied?.let { (binding.checkClick as CheckBox).isChecked = it }
    }
}
