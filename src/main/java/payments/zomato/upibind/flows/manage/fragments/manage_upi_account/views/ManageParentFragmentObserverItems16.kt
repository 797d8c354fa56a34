/*
 * Turns a generic mandate-style response into the visible screen. It forwards the header to the
 * host and logs a page-success event. The curated snippets become either an empty-state child or a
 * snippet-list child, added under a tag that the header title selects. The tag is then used to
 * fill the footer views, cache the header and footer, and stop the shared loading state. The tag
 * must be resolved before the child is added and before the cache is written, because both use it
 * as their key.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import payments.zomato.upibind.flows.manage.data.MandateGenericResponse
import payments.zomato.upibind.generic.emptystates.views.EmptyStateFragment
import payments.zomato.upibind.generic.views.fragments.snippetfrag.UpiSnippetData
import payments.zomato.upibind.generic.views.fragments.snippetfrag.UpiSnippetFragment
import payments.zomato.upibind.generic.curator.UpiSnippetCurator

class ManageParentFragmentObserverItems16(val parent: ManageParentFragment) : (MandateGenericResponse) -> Unit {
    override fun invoke(it: MandateGenericResponse) {
        // The header goes to the host before any content is built, so the title is set even if a
        // later step returns nothing to show.
        ManageParentFragment.sendToHostActivity(parent, it.header, parent)

        val atomResourceHelper = ResourceHelper.logger
        // The whole response is tracked; the safe calls skip tracking when there is no logger or
        // no tracking provider.
        atomResourceHelper?.trackingProvider?.trackEvent(it, "page_success")

        val data = UpiSnippetCurator.curateSnippets(it.result)
        val fragment: Fragment
        // The empty state wins whenever the response carries one, even with content: three curated
        // snippets plus a non-null emptyState still yield EmptyStateFragment.
        if (data.isEmpty() || it.emptyState != null) {
            fragment = EmptyStateFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("init_model", it.emptyState)
            }
        } else {
            fragment = UpiSnippetFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("init_model", UpiSnippetData(data))
            }
        }
        
        // The match is on the exact, case-sensitive title text. A null header or title, or text
        // such as "autopay", falls to the default branch, which gives the same AUTOPAY type and
        // tag as "Autopay".
        val tag = when (it.header?.title?.text) {
            "Autopay" -> {
                parent.initModel?.pageType = ManagePageType.AUTOPAY
                parent.mandateFragmentTag
            }
            "Autopay details" -> {
                parent.initModel?.pageType = ManagePageType.AUTOPAY_DETAIL
                parent.mandateDetailsFragmentTag
            }
            "Autopay history" -> {
                parent.initModel?.pageType = ManagePageType.AUTOPAY_HISTORY
                parent.mandateHistoryFragmentTag
            }
            "My Complaints" -> {
                parent.initModel?.pageType = ManagePageType.COMPLAINT_LIST
                parent.complaintListFragmentTag
            }
            "Blocked UPI IDs" -> {
                parent.initModel?.pageType = ManagePageType.BLOCKED_UPI
                parent.blockedVPAListFragmentTag
            }
            else -> {
                parent.initModel?.pageType = ManagePageType.AUTOPAY
                parent.mandateFragmentTag
            }
        }

        // The child goes in under the tag chosen above, so the tag and the page type always agree.
        ManageParentFragment.addChildFragment(parent, 
            fragment,
            tag
        )

        // A missing footer hides the whole footer container; a present one makes it visible before
        // its parts are filled.
        it.footerData?.let { footerData ->
            parent.footerContainer?.visibility = View.VISIBLE
            // The corner radius from the response is converted to pixels; when it is absent, the
            // base spacing dimension is used.
            setBottomRoundOutline(parent.footerContainer, (footerData.cornerRadius?.toPixels() ?: parent.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)).toFloat())
            footerData.bottomSnippet?.let { bsnippetData ->
                parent.linearLayout?.visibility = View.VISIBLE
                parent.payUsingText?.setTextDataWithDefaults(bsnippetData.title)
                parent.bankNameNumberText?.setTextDataWithDefaults(bsnippetData.subtitle)
                parent.iconImageView?.loadImageAndToggleVisibilityDefault(bsnippetData.leftImage, null)
                parent.iconImageView?.layoutParams?.apply {
                    // Each image dimension falls back to its own dimension resource on its own, so
                    // a width given without a height still gets the default height.
                    width = bsnippetData.leftImage?.width?.toPixels() ?: parent.resources.getDimensionPixelOffset(R.dimen.size_40)
                    height = bsnippetData.leftImage?.height?.toPixels() ?: parent.resources.getDimensionPixelOffset(R.dimen.size_28)
                }
                // When the background colour cannot be resolved, the white colour resource is used
                // instead.
                parent.linearLayout?.setBackgroundColor(ResourceHelper.context.resolveColorData(bsnippetData.bgColor)
                    ?: parent.resources.getColor(R.color.sushi_white))
                val freqSnippetButton = bsnippetData.rightButton
                freqSnippetButton?.let { config ->
                    parent.changeButton?.setButtonData(config)
                    parent.changeButton?.setOnClickListener { clickView ->
                        val buttonAction = config.clickAction
                        // Only the value 1 disables the action; 0, null or any other value counts
                        // as enabled, provided a click action exists.
                        if (config.isActionDisabled != 1 && buttonAction != null) {
                            parent.onActionClick(buttonAction)
                        }
                    }
                    // A row tap uses the button's disabled flag but the snippet's own click
                    // action, so disabling the button also blocks the row.
                    parent.linearLayout?.setOnClickListener { clickView ->
                        if (config.isActionDisabled != 1) {
                            bsnippetData.clickAction?.let { parent.onActionClick(it) }
                        }
                    }
                } ?: run { parent.changeButton?.visibility = View.GONE }
            } ?: run { parent.linearLayout?.visibility = View.GONE }
            footerData.checkoutButton?.let { checkoutButtonData ->
                parent.cancelButton?.visibility = View.VISIBLE
                parent.cancelButton?.setButtonData(checkoutButtonData)
                // For a disabled button, clickability is switched off and no listener is attached.
                if (checkoutButtonData.isActionDisabled == 1) {
                    parent.cancelButton?.isClickable = false
                } else {
                    parent.cancelButton?.setOnClickListener { clickView ->
                        checkoutButtonData.clickAction?.let { parent.onActionClick(it) }
                    }
                }
            } ?: run { parent.cancelButton?.visibility = View.GONE }

            footerData.checkoutButton2?.let { checkoutButtonData2 ->
                parent.submitButton?.visibility = View.VISIBLE
                // The loader is cleared before new data is bound, so a button reused from a
                // loading state shows as idle.
                parent.submitButton?.isLoading = false
                parent.submitButton?.setButtonData(checkoutButtonData2)
                if (checkoutButtonData2.isActionDisabled == 1) {
                    // Here the flag is applied to the inner button view rather than to the
                    // wrapper.
                    parent.submitButton?.button?.isClickable = false
                } else {
                    parent.submitButton?.setOnClickListener { clickView ->
                        checkoutButtonData2.clickAction?.let { parent.onActionClick(it) }
                    }
                }
            } ?: run { parent.submitButton?.visibility = View.GONE }
            // The bottom label is set whenever a footer exists, whatever the state of the other
            // footer parts.
            parent.footerBottomLabel.setTextDataWithDefaults(footerData.bottomLabel)
        } ?: run { parent.footerContainer?.visibility = View.GONE }
        
        // Cache the header and footer
        parent.sharedViewModel.headerFooterCache[tag] = Pair(it.header, it.footerData)
        
        // Loading stops only after the child and the footer are in place.
        parent.sharedViewModel.stopLoading()
    }
}
