/*
 * Builds the alternatives view model for the factory, pairing a fresh data source with the sheet's
 * snippet interaction provider and a page-data provider. Page data is read from the sheet's
 * arguments each time it is requested, not when the view model is built.
 */
package com.daldelia.quickdelivery.ui.screens.alternatives.views

import androidx.core.util.Supplier
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.PageDataProvider
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.daldelia.quickdelivery.ui.screens.alternatives.AlternativesDataSource
import com.daldelia.quickdelivery.ui.screens.alternatives.AlternativesViewModel

class AlternativesViewModelSupplier(private val sheet: AlternativesBottomSheet) : Supplier<AlternativesViewModel> {
        override fun get(): AlternativesViewModel {
            return AlternativesViewModel(
                AlternativesDataSource(),
                sheet.snippetInteractionProvider,
                object : PageDataProvider {
                    override fun getPageData(): ApiParams {
                        // Each missing argument becomes an empty string, so the query map always
                        // carries all three keys; with no arguments at all it holds cart_items,
                        // merchant_id and mapping_ids each mapped to an empty string.
                        val cartItems = sheet.arguments?.getString("cart_items") ?: ""
                        val merchantId = sheet.arguments?.getString("merchant_id") ?: ""
                        val mappingIds = sheet.arguments?.getString("mapping_ids") ?: ""
                        val map = mutableMapOf<String, String>()
                        map["cart_items"] = cartItems
                        map["merchant_id"] = merchantId
                        map["mapping_ids"] = mappingIds
                        return ApiParams(
                            queryParamsMap = map
                        )
                    }

                }
            )
        }

    }
