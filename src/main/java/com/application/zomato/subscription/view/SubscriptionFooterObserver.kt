package com.application.zomato.subscription.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.subscription.repo.SubscriptionFooterData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

/**
 * Binds the page footer (footerContentLD) into SubscriptionFragment's footer views. When the
 * footer views show is SubscriptionScrollListener's: the primary button once the first visible
 * item is past visible_after, the second button and its label once the last item is visible. So
 * binding keeps the visibility those views already have.
 */
class SubscriptionFooterObserver(private val fragment: SubscriptionFragment) : Observer<SubscriptionFooterData?> {

    override fun onChanged(value: SubscriptionFooterData?) {
        value ?: return
        // The scroll listener shows the primary button once the first visible position is past
        // this one; without it the button stays hidden.
        value.visibleAfter?.let { fragment.lastVerticalOffset = it }
        fragment.footerLabel.setMarkdownTextDataWithDefaults(
            ZTextData.create(22, textData = value.topTitle, colorRes = R.color.sushi_grey_700)
        )
        fragment.bottomButton?.setButtonData(value.buttonData)
        fragment.bottomButtonWithGradientTv?.text = value.buttonData?.text

        val secondButtonVisibility = fragment.bottomButton2?.visibility ?: View.GONE
        fragment.bottomButton2?.setButtonData(value.bottomButton2Data)
        fragment.bottomTitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(22, textData = value.bottomButton2Label, colorRes = R.color.sushi_grey_700)
        )
        fragment.bottomButton2?.visibility = secondButtonVisibility
        fragment.bottomTitle?.visibility = secondButtonVisibility
    }
}
