/*
 * Responds to a radio button tap by applying the chosen bank account to a ManageParentFragment.
 * The account's title and image fill the fragment's bank row, and its account JSON is merged into
 * the submit button's request body. The matching radio item in the footer's bottom sheet data is
 * then marked as the default, and the fragment's bottom sheet is dismissed. Every change lands on
 * the fragment or its shared view model.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Data
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4Data
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4View
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import org.json.JSONObject
import payments.zomato.upibind.flows.reclaim.UpiChangeBankAccountItem
import payments.zomato.upibind.generic.bottomsheet.data.UpiGenericBottomSheetData
import payments.zomato.upibind.network.ApiCallOnTap

class ManageRadioInteraction(val fragment: ManageParentFragment) :
    ZRadioButton4View.Interaction {
    override fun onClickStarted() {
    }

    /**
     * A null data does nothing; otherwise the bottom sheet update and dismiss still run when the
     * click action holds no UpiChangeBankAccountItem.
     */
    override fun onRadioButtonClicked(data: ZRadioButton4Data?) {
        data?.let {
            val rightGlyphActionData =
                it.clickAction?.actionData as? UpiChangeBankAccountItem
            if (rightGlyphActionData != null) {
                fragment.bankNameNumberText?.setTextDataWithDefaults(rightGlyphActionData.title)
                fragment.iconImageView?.loadImageWithDefaults(rightGlyphActionData.left_image)
                fragment.iconImageView?.layoutParams?.apply {
                    // Image sizes from the data are converted to pixels, and a missing image or
                    // dimension falls back to the size_40 width and size_28 height resources.
                    width = rightGlyphActionData.left_image?.width?.toPixels() ?: fragment.resources.getDimensionPixelOffset(
                        R.dimen.size_40)
                    height = rightGlyphActionData.left_image?.height?.toPixels() ?: fragment.resources.getDimensionPixelOffset(
                        R.dimen.size_28)
                }
                // Put the selected account into the submit button's request body
                (fragment.submitButton?.button?.currentData?.clickAction?.actionData as? ApiCallOnTap)?.let { apiCallOnTap ->
                    rightGlyphActionData.postback_params?.let { postbackParams ->
                        (apiCallOnTap.post_body ?: "{}").let { postBody ->
                            JSONObject(postBody).apply {
                                // Only the account object is copied from postback_params. A null
                                // post_body starts from an empty object, other keys are kept, and
                                // an existing account key is replaced. For example, body
                                // {"vpa":"a"} with postback {"account":{"id":7},"x":1} becomes
                                // {"vpa":"a","account":{"id":7}}. The ApiCallOnTap object itself
                                // is changed, and malformed JSON or a postback without an account
                                // object makes JSONObject throw.
                                put("account", JSONObject(postbackParams).getJSONObject("account"))
                            }.also { postBodyWithAccount ->
                                apiCallOnTap.post_body = postBodyWithAccount.toString()
                            }
                        }
                    }
                }
            }

            // Mark the chosen account as the default selection in the bottom sheet items
            (fragment.sharedViewModel.mandateLiveData.value?.footerData?.bottomSnippet?.rightButton?.clickAction?.actionData as UpiGenericBottomSheetData)
                .items?.get(0)?.snippetData?.let { snippetData ->
                    (snippetData as? SnippetItemListResponse<*>)?.itemList?.forEach {
                        if (it is RadioButton4Data) {
                            // Each item's flag is reset to whether its id equals the tapped one,
                            // so an earlier choice is cleared; only the list in the first bottom
                            // sheet item is searched.
                            it.isDefaultSelected = it.id == data.id
                        }
                    }
                }

            fragment.bottomSheet?.dismiss()
        }
    }
}
