package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.healthy.viewmodel.HealthyCustomisationViewModel
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.orderForSomeOne.data.AllContactDetails
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.viewmodel.OrderForSomeOneViewModelImpl
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.dashboard.views.EditionDashboardFragment
import payments.zomato.wallet.rechargeCart.domainComponents.ZWalletCartVM
import payments.zomato.wallet.rechargeCart.view.ZWalletCartFragment

/**
 * owner, extra and the emitted value must match the casts of the branch chosen by kind. Any kind
 * above 2 is the wallet cart case.
 */
class MenuLiveDataObserver(
    val owner: Any,
    val kind: Int,
    val extra: Any?
) : Observer<Any?> {

    override fun onChanged(p0: Any?) {
        when(kind) {
            0 -> {
                val fragment = owner as MenuCustomizationFragment
                extra as NextPageDataHealthy?
                p0 as ZMenuItem
                val carData = extra?.resCardData
                // Only the first header item is updated. With no header the index is -1 and
                // nothing changes.
                fragment.adapter.items.indexOfFirst {
                    it is MenuCustomisationHeaderData
                }.also {
                    if (it >= 0) {
                        (fragment.adapter.getItem(it) as? MenuCustomisationHeaderData)?.also { data ->
                            data.nutrition = p0.nutrition
                            data.resCardData = carData
                            data.menuType = CustomizationType.HealthyMeal
                            val secondaryPill = p0.secondaryPillTags
                            // Tags are replaced only when secondary pill tags exist, otherwise the
                            // previous list is kept. A null result from the view model chain
                            // yields an empty list.
                            if (secondaryPill != null) {
                                data.tagsList = (fragment.viewModel7 as? HealthyCustomisationViewModel)
                                    ?.curator2?.getTags(secondaryPill)?.mapNotNull { snippetTag ->
                                        snippetTag.tagData
                                    } ?: emptyList()
                            }
                            fragment.adapter.notifyItemChanged(it, 1)
                        }
                    }
                }
            }
            1 -> {
                val viewModel = owner as OrderForSomeOneViewModelImpl
                extra as MutableLiveData<Any?>
                p0 as Resource<*>
                // Any status other than success or error returns without touching state.
                when (p0.status) {
                    Resource.Status.SUCCESS -> {
                        // showLoader still runs when no deleted contact comes back.
                        val deletedContact = p0.data as ContactSectionItem?

                        deletedContact?.let { contact ->
                            extra.value = contact
                            val details = viewModel.repository.contactsLiveData.value?.data as AllContactDetails?
                            val contactSecton = details?.results?.getOrNull(0)
                            contactSecton?.items?.find { it.id == contact.id }?.contactDeleted = true

                            // Deleting the selected contact clears the selection. If it was the
                            // initial contact, contactsLoaded is set as well.
                            if (contact.isSelected) {
                                if (contact.id == viewModel.initialContactId) {
                                    viewModel.contactsLoaded = true
                                }
                                viewModel.selectedContact = null
                                viewModel.updateProceedState()
                            }
                        }
                        viewModel.showLoader()
                    }
                    Resource.Status.ERROR -> {
                        val message = p0.message
                        // A null or blank message falls back to the generic error string.
                        viewModel.errorMessageLiveData.value = if (!message.isNullOrBlank()) message else ResourceHelper.getString(R.string.something_went_wrong_generic)
                    }
                    else -> {
                        return
                    }
                }

            }
            2 -> {
                val dashboardFragment = owner as EditionDashboardFragment
                extra as View
                p0.let {
                    // A null value skips the padding update.
                    it as Boolean?
                }?.also { analyticsModel ->
                    val bottomOffset = dashboardFragment.parentCallback?.viewType ?: 0
                    if (dashboardFragment.isAdded) {
                        val activity1 = dashboardFragment.activity
                        if (activity1 != null && !activity1.isDestroyed && !activity1.isFinishing) {
                            // Bottom padding is size54Px plus the offset, with size52Px added when
                            // the value is true. For example, an offset of 10 with true gives
                            // size54Px + size52Px + 10.
                            extra.setPadding(0, 0, 0,
                                    (if (analyticsModel) EditionDashboardFragment.size54Px + EditionDashboardFragment.size52Px
                                    else EditionDashboardFragment.size54Px) + bottomOffset)
                        }
                    }
                }

            }
            else -> {
                ZWalletCartFragment.bindCartButtonData(owner as ZWalletCartFragment, extra as ZWalletCartVM, p0 as Boolean?)
            }
        }
    }

}
