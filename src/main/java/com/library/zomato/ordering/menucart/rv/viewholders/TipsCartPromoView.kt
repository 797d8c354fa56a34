/*
 * A horizontal custom view that inflates the tips promo layout into itself. It binds a
 * TipsCartPromoWrapper: title, subtitle, either a Lottie animation or a static image, and a tinted
 * checkbox with its label. Binding null returns at once and leaves the earlier content on screen.
 * The checkbox writes each toggle back into the bound data and, when that data has a click action,
 * forwards the action to the listener.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.data.TipsCartPromoWrapper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.lottie.ZLottieImageView
import com.zomato.ui.atomiclib.utils.createStrokedDrawable
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.ViewStyleUtils

class TipsCartPromoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: TipsCartPromoListener? = null
) :
    LinearLayout(
        context,
        attrs,
        defStyleAttr
    ), DataSetter<TipsCartPromoWrapper?> {
    private val container: View
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val imageAnimation: ZLottieImageView
    private val checkBox: ZCheckBox
    private val cartSubtitleView: ZTextView

    init {
        orientation = HORIZONTAL
        // With this view as root the layout is attached here, and the returned view is this
        // LinearLayout itself, so container is the whole view.
        container = inflate(context, R.layout.layout_tips_cart_promo, this)
        titleView = findViewById(R.id.tips_header_title)
        subtitleView = findViewById(R.id.tips_header_subtitle)
        imageAnimation = findViewById(R.id.tips_image_animation)
        checkBox = findViewById(R.id.tips_cart_checkbox)
        cartSubtitleView = findViewById(R.id.tips_cart_subtitle)
    }

    override fun setData(data: TipsCartPromoWrapper?) {
        if (data == null) {
            return
        }

        setMarkdownTextDataWithDefaults(
            textView = titleView,
            data = ZTextData.create(44, data?.tipsCartPromo?.title, colorRes = R.color.sushi_grey_900))

        setMarkdownTextDataWithDefaults(
            textView = subtitleView,
            data = ZTextData.create(22, data?.tipsCartPromo?.subtitle1, colorRes = R.color.sushi_grey_500)
        )

        val animationUrl = data?.tipsCartPromo?.imageData?.animationData?.url
        // A missing or empty URL falls back to the static image. The two child views are toggled
        // so only one of them shows.
        if (animationUrl != null && animationUrl.isNotEmpty()) {
            imageAnimation.imageView.visibility = View.GONE
            imageAnimation.lottieAnimationView.visibility = View.VISIBLE
            imageAnimation.lottieAnimationView.setAnimationFromUrl(animationUrl)
            imageAnimation.lottieAnimationView.playAnimation()
        } else {
            imageAnimation.imageView.visibility = View.VISIBLE
            imageAnimation.lottieAnimationView.visibility = View.GONE
            loadImageAndToggleVisibilityDefault(imageAnimation.imageView, data?.tipsCartPromo?.imageData, 1.0f)
        }
        setMarkdownTextDataWithDefaults(
            textView = cartSubtitleView,
            data = ZTextData.create(32, data?.tipsCartPromo?.checkBoxData?.text, colorRes = R.color.sushi_grey_900)
        )

        setCheckBox(data)
    }

    private fun setCheckBox(data: TipsCartPromoWrapper?) {
        // The let block evaluates to Unit, so the branch after ?: runs only when the checkbox data
        // has no click action. In that case the foreground (API 23 and up) or the background of
        // the whole view is cleared instead of styling the checkbox.
        data?.tipsCartPromo?.checkBoxData?.clickActionData?.let {
            val selectableItemDrawable = createStrokedDrawable(
                resources.getColor(R.color.sushi_grey_200),
                0.0f,
                resources.getColor(R.color.sushi_grey_200),
                R.dimen.dimen_0
            )

            val drawableWithSelection = ViewStyleUtils.createStateListDrawable(
                ContextCompat.getColor(container.context, R.color.sushi_grey_200),
                selectableItemDrawable,
                ResourceHelper.getDimension(R.dimen.corner_radius_huge)
            )
            checkBox.background = drawableWithSelection
        } ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            container.foreground = null
        } else {
            container.background = null
        }

        val defaultColor = ContextCompat.getColor(context, R.color.sushi_red_500)
        // Falls back to sushi_red_500 when the checkbox data gives no color.
        val colorVal = data?.tipsCartPromo?.checkBoxData?.color?.let {
            resolveColorData(context, it)
        } ?: defaultColor

        // The listener is removed before isChecked is restored, so setting the bound state neither
        // writes back into the data nor fires the action.
        checkBox.setOnCheckedChangeListener(null)
        // A single empty state set matches every state, so the box has one tint whether checked,
        // pressed or disabled.
        checkBox.buttonTintList = ColorStateList(arrayOf(intArrayOf()), intArrayOf(colorVal))
        checkBox.isChecked = data?.tipsCartPromo?.checkBoxData?.isChecked ?: false

        // The lambda captures this bind's data. The next bind replaces the listener, so earlier
        // data is no longer updated after a rebind.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            data?.tipsCartPromo?.checkBoxData?.isChecked = isChecked
            data?.tipsCartPromo?.checkBoxData?.clickActionData?.let {
                listener?.onActionClicked(it)
            }
        }
    }

    /**
     * Called on every toggle, checked or unchecked, with the checkbox's click action.
     */
    interface TipsCartPromoListener {
        fun onActionClicked(actionItemData: ActionItemData)
    }
}
