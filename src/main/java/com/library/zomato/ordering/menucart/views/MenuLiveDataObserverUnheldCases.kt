// Kinds 1, 2 and above of MenuLiveDataObserver: the contact-deleted result of order-for-someone, the
// edition dashboard's bottom padding and the wallet cart button. Nothing in the source builds a
// MenuLiveDataObserver with these kinds, and they reach members their classes keep private, so these
// cases stay outside the build. MenuLiveDataObserver does not call this function; the cases' lines
// stand here as they stood in its when (after kind 0).
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.ordering.orderForSomeOne.data.AllContactDetails
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.viewmodel.OrderForSomeOneViewModelImpl
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.dashboard.views.EditionDashboardFragment
import payments.zomato.wallet.rechargeCart.domainComponents.ZWalletCartVM
import payments.zomato.wallet.rechargeCart.view.ZWalletCartFragment

/**
 * Reacts to p0 according to kind, using owner and extra cast per branch. A bare "extra as"
 * statement smart-casts extra for the rest of its branch and throws if the type differs.
 */
internal fun MenuLiveDataObserver.onUnheldKind(p0: Any?) {
        when(kind) {
            // Kind 1 handles the result of deleting a contact, given as a Resource.
            1 -> {
                val viewModel = owner as OrderForSomeOneViewModelImpl
                extra as MutableLiveData<Any?>
                p0 as Resource<*>
                when (p0.status) {
                    Resource.Status.SUCCESS -> {
                        // On success with a contact, the contact is published to extra and marked
                        // deleted in the cached list. If it was selected, the selection is cleared
                        // and the proceed state is recomputed.
                        val deletedContact = p0.data as ContactSectionItem?

                        deletedContact?.let { contact ->
                            extra.value = contact
                            // Only the first result section of the cached contacts is searched for
                            // the same id.
                            val details = viewModel.repository.contactsLiveData.value?.data as AllContactDetails?
                            val contactSecton = details?.results?.getOrNull(0)
                            contactSecton?.items?.find { it.id == contact.id }?.contactDeleted = true

                            if (contact.isSelected) {
                                // Deleting the initial contact also marks the contacts as loaded.
                                if (contact.id == viewModel.initialContactId) {
                                    viewModel.contactsLoaded = true
                                }
                                viewModel.selectedContact = null
                                viewModel.updateProceedState()
                            }
                        }
                        // This runs on every success, including one with no contact data.
                        viewModel.showLoader()
                    }
                    Resource.Status.ERROR -> {
                        val message = p0.message
                        // An empty, blank or null message falls back to the generic error string.
                        viewModel.errorMessageLiveData.value = if (!message.isNullOrBlank()) message else ResourceHelper.getString(R.string.something_went_wrong_generic)
                    }
                    else -> {
                        // Other statuses, such as loading, change nothing.
                        return
                    }
                }

            }
            // Kind 2 sets the bottom padding of the extra view from a Boolean. A null value is
            // skipped by the ?.also.
            2 -> {
                val dashboardFragment = owner as EditionDashboardFragment
                extra as View
                p0.let {
                    it as Boolean?
                }?.also { analyticsModel ->
                    val bottomOffset = dashboardFragment.parentCallback?.viewType ?: 0
                    // The padding is set only while the fragment is added and its activity is
                    // neither destroyed nor finishing.
                    if (dashboardFragment.isAdded) {
                        val activity1 = dashboardFragment.activity
                        if (activity1 != null && !activity1.isDestroyed && !activity1.isFinishing) {
                            // The bottom padding is size54Px, plus size52Px when the value is
                            // true, plus the offset. For example, 150 + 140 + 0 gives 290, while
                            // false gives 150.
                            extra.setPadding(0, 0, 0,
                                    (if (analyticsModel) EditionDashboardFragment.size54Px + EditionDashboardFragment.size52Px
                                    else EditionDashboardFragment.size54Px) + bottomOffset)
                        }
                    }
                }

            }
            else -> {
                // Any other kind passes the fragment, the wallet cart view model and the nullable
                // Boolean to bindCartButtonData.
                ZWalletCartFragment.bindCartButtonData(owner as ZWalletCartFragment, extra as ZWalletCartVM, p0 as Boolean?)
            }
        }
}
