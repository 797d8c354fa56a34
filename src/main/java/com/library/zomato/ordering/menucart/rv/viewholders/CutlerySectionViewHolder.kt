/*
 * Binds one cutlery row: a title, an image and a checkbox that can first appear as a Lottie
 * animation and then swap back to the plain checkbox. setData stores the data in sectionData,
 * fills the views, decides between the checkbox and the animation, and attaches the change
 * listener that reports to CutlerySectionListener. The animator listener and the title click read
 * that same sectionData later, and finishCheckboxAnimation marks the data as animated, so a replay
 * of the animation for that data object is cancelled as soon as it starts. Exceptions inside the
 * animation callbacks go to the listener's onError.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.animation.Animator
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.location.LocationHelpers
import com.library.zomato.ordering.menucart.rv.data.CutlerySectionData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData

class CutlerySectionViewHolder(itemView: View, val listener: CutlerySectionListener? = null) : RecyclerView.ViewHolder(itemView),
    DataSetter<CutlerySectionData> {

    /**
     * Set only by setData, and read by the title click and animation callbacks at the moment they
     * fire, so until data is bound those callbacks see null.
     */
    var sectionData: CutlerySectionData? = null
    private val titleView = itemView.findViewById(R.id.title) as ZTextView
    private val checkBox = itemView.findViewById(R.id.checkbox) as ZCheckBox
    private val checkBoxLottie = itemView.findViewById(R.id.checkbox_lottie) as ZLottieAnimationView
    private val imageView = itemView.findViewById(R.id.image) as ZRoundedImageView

    init {
        // One listener is built per holder and reused across binds, so it reads sectionData at
        // callback time rather than capturing one item.
        val animatorListener = object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                finishCheckboxAnimation()
            }

            override fun onAnimationRepeat(animation: Animator) {
                //do nothing
            }

            override fun onAnimationCancel(animation: Animator) {
                finishCheckboxAnimation()
            }

            override fun onAnimationStart(animation: Animator) {
                try {
                    // Data already marked animated has its animation cancelled on start, and the
                    // cancel goes through onAnimationCancel to finishCheckboxAnimation, which
                    // shows the plain checkbox.
                    val shouldBeAnimated = sectionData?.checkBoxData?.isCheckboxAnimated == true
                    if (shouldBeAnimated) {
                        animation.cancel()
                    }
                } catch (e: Exception) {
                    listener?.onError(e)
                }
            }
        }

        setPaddingFromData(itemView, LayoutConfigData(
            paddingStart = R.dimen.sushi_spacing_macro,
            paddingEnd = R.dimen.sushi_spacing_macro,
            paddingTop = R.dimen.sushi_spacing_base,
            paddingBottom = R.dimen.sushi_spacing_femto))

        checkBoxLottie.addAnimatorListener(animatorListener)
        // Tapping the title toggles the checkbox unless it is disabled. If no data has been bound
        // yet, the listener is not told.
        titleView.setOnClickListener {
            if (sectionData?.checkBoxData != null) {
                // Flipping isChecked here fires the change listener attached in setData, and that
                // listener calls onSectionChecked, so the listener is not called directly in this
                // branch.
                if (checkBox.isEnabled) checkBox.isChecked = checkBox.isChecked.not()
                return@setOnClickListener
            }
            // Without checkbox data, setData left the change listener cleared, so the toggle
            // reports nothing by itself and the listener is called explicitly below.
            checkBox.isChecked = checkBox.isChecked.not()
            listener?.onSectionChecked(sectionData ?: return@setOnClickListener)
        }
    }

    /**
     * Swaps the Lottie view back to the checkbox, sets isCheckboxAnimated on the bound data so
     * onAnimationStart cancels later plays, and passes the section id to the listener.
     */
    private fun finishCheckboxAnimation() {
        try {
            checkBox.visibility = View.VISIBLE
            checkBoxLottie.visibility = View.GONE
            sectionData?.checkBoxData?.isCheckboxAnimated = true
            listener?.onCheckboxAnimationFinished(sectionData?.id)
        } catch (e: Exception) {
            listener?.onError(e)
        }
    }

    /**
     * A null argument returns early, leaving the previous views and sectionData unchanged.
     */
    override fun setData(data: CutlerySectionData?) {
        data?.let {
            sectionData = it
            titleView.setMarkdownTextDataWithDefaults(ZTextData.create(34, it.titleData))
            imageView.loadImageAndToggleVisibilityDefault(it.imageData)
            // Detached before any state is touched, so a recycled holder cannot report to the data
            // it was previously bound to; it stays detached when there is no checkbox data.
            checkBox.setOnCheckedChangeListener(null)
            it.checkBoxData?.let { checkBoxData ->
                val shouldAnimate = checkBoxData.shouldAnimateCheckbox == true && listener?.shouldAnimateCheckbox(it.id) == true && !checkBoxData.animationData?.url.isNullOrEmpty()

                // All three conditions must hold: the data requests animation, the listener agrees
                // for this id, and a URL exists. For example, a null listener makes shouldAnimate
                // false and the plain checkbox shows.
                if (shouldAnimate) {
                    checkBox.visibility = View.GONE
                    checkBoxLottie.visibility = View.VISIBLE
                    // A missing repeat count falls back to 0, meaning the animation plays once
                    // with no repeats.
                    checkBoxLottie.repeatCount = checkBoxData.animationData?.repeatCount ?: DEFAULT_FLAG
                    checkBoxLottie.setAnimationFromUrl(checkBoxData.animationData?.url)
                    checkBoxLottie.playAnimation()
                } else {
                    checkBoxLottie.visibility = View.GONE
                    checkBox.visibility = View.VISIBLE
                }

                val color = checkBoxData.color?.let { colorData ->
                    LocationHelpers.getColorFromView(itemView, "itemView.context", colorData)
                } ?: ContextCompat.getColor(itemView.context, R.color.sushi_grey_600)
                // The state list has a single empty state set, so the one color applies in every
                // state, checked or not; without a data color it is grey 600.
                val colorStateList = ColorStateList(arrayOf(intArrayOf()), intArrayOf(color))
                checkBox.buttonTintList = colorStateList

                // Cleared again right before isEnabled and isChecked are written, so these
                // programmatic writes do not call onSectionChecked.
                checkBox.setOnCheckedChangeListener(null)
                // A null isDisabled counts as enabled and a null isChecked as unchecked.
                checkBox.isEnabled = checkBoxData.isDisabled != true
                checkBox.isChecked = checkBoxData.isChecked == true
                // Reports the data captured at this bind on every change, including toggles made
                // by tapping the title.
                checkBox.setOnCheckedChangeListener { _, _ ->
                    listener?.onSectionChecked(it)
                }
            } ?: run {
                // Without checkbox data both the checkbox and its animation are hidden, leaving
                // only the title and image.
                checkBoxLottie.visibility = View.GONE
                checkBox.visibility = View.GONE
            }
        } ?: return
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    /**
     * shouldAnimateCheckbox is asked on each bind that has checkbox data; onError receives
     * exceptions caught in the animation callbacks.
     */
    interface CutlerySectionListener {
        fun shouldAnimateCheckbox(id: String?): Boolean
        fun onSectionChecked(data: CutlerySectionData?)
        fun onCheckboxAnimationFinished(id: String?)
        fun onError(e: Exception)
    }
}
