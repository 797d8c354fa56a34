/*
 * Collects the callbacks of every snippet and view holder in the onboarding list into one listener
 * object and turns them into actions. Value and slider changes rerun UpdateEarningsValueAction
 * after the recycler's next layout. Card and type 43 clicks submit the onboarding fallback, and
 * popup buttons open an onboarding sheet. Other clicks go through handleAction, which forwards an
 * action only while the fragment is added and its activity is alive.
 */
package com.zomato.edition.onboarding.views

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zomato.edition.onboarding.viewmodels.EditionOnboardingViewModel
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.library.editiontsp.misc.models.EditionButtonData
import com.zomato.library.editiontsp.misc.models.EditionCardDisplayModel
import com.zomato.library.editiontsp.misc.models.EditionImageTextCarouselSnippetType2ItemData
import com.zomato.library.editiontsp.misc.models.EditionSliderModel
import com.zomato.library.editiontsp.misc.viewholders.EditionButtonViewHolder
import com.zomato.library.editiontsp.misc.viewholders.EditionCardViewHolder
import com.zomato.library.editiontsp.misc.viewholders.EditionImageTextCarouselType2ViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.Type12SnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextType3Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextType43ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetInteraction
import com.zomato.ui.lib.utils.rv.viewrenderer.LibRvViewRendererInteraction
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ZTextViewItemViewHolder
import com.zomato.edition.onboarding.views.viewholders.EditionCashbackValueView
import com.zomato.edition.onboarding.views.viewholders.EditionSliderViewHolder

/**
 * The fragment and the recycler may be null; methods that need them then do nothing.
 */
class EditionOnboardingSnippetInteraction(
    val fragment: Fragment?,
    val viewModel: EditionOnboardingViewModel,
    val recyclerView: RecyclerView?,
    val interaction: EditionSnippetInteractionDelegate.AdapterProvider
) : ImageTextType3Interaction, V2ImageTextSnippetInteraction,
    ZTextViewItemViewHolder.ZTextViewInteractionListener, Type12SnippetView.OnSnippetClickListener,
    LibRvViewRendererInteraction, EditionCardViewHolder.CardInteraction,
    EditionButtonViewHolder.ButtonInteraction, EditionImageTextCarouselType2ViewHolder.OnItemInteractionListener,
    EditionCashbackValueView.CashbackValueInteraction, EditionSliderViewHolder.EditionSliderInteraction,
    ImageTextType43ClickListener {

    /**
     * Type 31, type 3 and type 12 snippet clicks, text clicks and suffix-button clicks are
     * ignored.
     */
    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) = Unit

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) = Unit

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) = Unit

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) = Unit

    override fun onSuffixButtonClicked(textData: TextData?) = Unit

    /**
     * Reads the adapter from the provider at call time, then defers the earnings update to the
     * recycler's next layout; without a recycler nothing happens.
     */
    override fun onValueChanged() {
        val adapter = interaction.adapter
        recyclerView?.let {
            val recycler = it
            it.runAfterLayout {
                UpdateEarningsValueAction(
                    adapter
                ).invoke(recycler)
            }
        }
    }

    /**
     * Every card click submits the onboarding fallback, whichever card it was.
     */
    override fun onCardClicked(data: EditionCardDisplayModel) {
        viewModel.submitOnboardingFallback()
    }

    /**
     * Runs the same deferred earnings refresh as onValueChanged; the slider model itself is not
     * read.
     */
    override fun onSliderChanged(data: EditionSliderModel) {
        val adapter = interaction.adapter
        recyclerView?.let {
            val recycler = it
            it.runAfterLayout {
                UpdateEarningsValueAction(adapter).invoke(recycler)
            }
        }
    }

    /**
     * Without a fragment the click is dropped. The two popup item types open a sheet instead of
     * running a click action.
     */
    override fun onButtonClicked(data: EditionButtonData, position: Int) {
        val context = fragment ?: return
        if (data.itemType == "edition_cash_popup_snippet" || data.itemType == "zomato_pro_popup_snippet") {
            val childFragmentManager = context.childFragmentManager
            // A missing card type or item type becomes an empty string, so both bundle keys are
            // always set.
            val cardType = viewModel.cardType?.type ?: ""
            val popupRequestType = data.itemType ?: ""
            val bundle = Bundle()
            bundle.putString("card_type", cardType)
            bundle.putString("popup_request_type", popupRequestType)
            val sheet = EditionOnboardingSheet()
            sheet.arguments = bundle
            sheet.show(childFragmentManager, "EditionOnboardingSheet")
        } else {
            data.clickAction?.let(::handleAction)
        }
    }

    /**
     * Only the footer button's action is forwarded; items without one do nothing.
     */
    override fun onItemAction(itemData: EditionImageTextCarouselSnippetType2ItemData) {
        itemData.footerButton?.clickAction?.let(::handleAction)
    }

    /**
     * Drops the action if it is null, if the fragment is null or not added, or if its activity is
     * finishing or destroyed. Otherwise it passes the action to the verification listener, which
     * may itself be unset.
     */
    fun handleAction(action: ActionItemData?) {
        val data = action ?: return
        val activity = fragment.takeIf { it?.isAdded == true }?.activity
            ?: return
        if (activity.isFinishing or activity.isDestroyed) {
            return
        }
        EditionDialogHelper.verificationListener?.performAction(activity, data, true)
    }


    /**
     * Ignores its action data and, like card clicks, submits the onboarding fallback.
     */
    override fun onImageTextType43Click(itemData: ActionItemData?) {
        viewModel.submitOnboardingFallback()
    }

    /**
     * The four type 59 callbacks differ only in where the action comes from: the snippet, its
     * right button or either right icon. Any missing link yields null, which handleAction drops.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(snippet: V2ImageTextSnippetDataType59?) {
        handleAction(snippet?.clickAction)
    }
    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        handleAction(data?.buttonData?.clickAction)
    }
    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        handleAction(data?.rightIcon1?.clickAction)
    }
    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        handleAction(data?.rightIcon2?.clickAction)
    }
}
