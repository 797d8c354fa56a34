/*
 * Handles three kinds of LiveData emissions for the payment options fragment, and the index given
 * at construction picks the branch. Index 0 opens the wallet-linking screen with the emitted
 * extras. Index 1 binds the sticky checkbox header from a StickyHeader by writing straight into
 * the fragment's views. Any other index patches wallet snippets already held by the adapter with a
 * new subtitle and click action.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.viewholders.CheckBoxChangeListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.ResourceHelper as CrystalResourceHelper
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.toPixels
import payments.zomato.paymentkit.cards.recachecard.CardCvvClickListener
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsItem
import payments.zomato.paymentkit.paymentspagev5.data.StickyHeader
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data

class PaymentOptionsObserver(val fragment: PaymentOptionsFragment, val index : Int): Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(index){
            0 ->{
                val bundle = t as Bundle
                // The screen launches only when the fragment is added and its activity is neither
                // finishing nor destroyed; otherwise the emission is dropped. The result comes
                // back to the activity under request code 2.
                fragment.takeIf { it.isAdded }?.activity?.run {
                    if(!isFinishing && !isDestroyed){
                        val intent = Intent(this, LinkWalletActivity::class.java)
                        intent.putExtras(bundle)
                        startActivityForResult(intent, 2)
                    }
                }
            }
            1 ->{
                val stickyHeader = t as StickyHeader?
                val imageTextCheckBox3Data = stickyHeader?.imageTextCheckBox3Data
                if(imageTextCheckBox3Data != null){
                    // isTracked lives on the data object, so the impression is logged once per
                    // header object even if that object is emitted again.
                    if (!imageTextCheckBox3Data.isTracked) {
                        CrystalResourceHelper.logger?.getTrackingProvider()?.trackImpression(imageTextCheckBox3Data)
                        imageTextCheckBox3Data.isTracked = true
                    }
                    fragment.apply {
                        checkBoxContainer?.setBackgroundColor(
                            context?.resolveColorData(imageTextCheckBox3Data.bgColor)
                                ?: ResourceHelper.getColor(R.color.sushi_white))
                        // The radius falls back in order: the data's cornerRadius, then the
                        // sushi_spacing_base dimension when a context exists, then 0f.
                        setOutlineWithRadius((imageTextCheckBox3Data.cornerRadius?.toPixels()
                            ?: context?.let { getDimenPixels(R.dimen.sushi_spacing_base, it) })?.toFloat() ?: 0f,
                            0, checkBoxContainer)
                        stickyTitle.setMarkdownTextDataWithDefaults(ZTextData.create(
                            15,
                            imageTextCheckBox3Data.titleData,
                            colorRes = R.color.sushi_grey_900))

                        stickyImage.loadImageAndToggleVisibilityDefault(imageTextCheckBox3Data.leftImage, 1.0f)
                        stickyCheckBox?.setOnCheckedChangeListener(null)
                        // Without checkbox data the checkbox is hidden. Its tint and checked state
                        // below are still set, and the checked state defaults to false.
                        imageTextCheckBox3Data.checkBoxData?.let { stickyCheckBoxData ->
                            stickyCheckBox?.setCheckBoxData(
                                ZCheckboxData.createFromCheckBoxData(stickyCheckBoxData)
                            )
                            stickyCheckBox?.visibility = View.VISIBLE
                        } ?: run { stickyCheckBox?.visibility = View.GONE }


                        // Green 500 is used when no colour is given, and also when the given
                        // colour cannot be resolved or there is no context.
                        val resolvedColorData = when (val checkBoxColor = imageTextCheckBox3Data.checkBoxData?.color) {
                            null -> ResourceHelper.getColor(R.color.sushi_green_500)
                            else -> context?.resolveColorData(checkBoxColor)
                                ?: ResourceHelper.getColor(R.color.sushi_green_500)
                        }
                        // A single empty state set matches every state, so this one colour tints
                        // the box in every state.
                        stickyCheckBox?.buttonTintList = ColorStateList(
                            arrayOf(intArrayOf()),
                            intArrayOf(resolvedColorData)
                        )

                        // The last emission's listener was detached above, so no listener sees
                        // this assignment or the one in setCheckBoxData.
                        stickyCheckBox?.isChecked = imageTextCheckBox3Data.checkBoxData?.isChecked ?: false
                        checkBoxContainer?.setOnClickListener(CardCvvClickListener(fragment, 4))
                        // The listener is attached only after the checked state is set, so it
                        // reacts to later changes and not to this binding.
                        stickyCheckBox?.setOnCheckedChangeListener(CheckBoxChangeListener(imageTextCheckBox3Data, fragment, 3))
                    }

                }else{
                    // A null header, or one without imageTextCheckBox3Data, hides the whole sticky
                    // container.
                    fragment.stickyHeadContainer?.visibility = View.GONE
                }
            }
            else ->{
                // A null list ends the call without touching the adapter.
                val list = t as List<GetAllWalletsItem>? ?: return

                list.forEach { item ->
                    val updateItem = (fragment.adapter?.items?.findLast {
                        it is PaymentSnippetType1Data && item.id == it.id
                    } as PaymentSnippetType1Data?) ?: return@forEach
                    // The matched item is changed in place, so updateItem receives the same object
                    // the adapter already holds.
                    updateItem.apply {
                        subtitleData = item.subtitleData
                        clickAction = item.clickAction
                    }
                    fragment.adapter?.updateItem(updateItem)
                }
            }

        }

    }

}
