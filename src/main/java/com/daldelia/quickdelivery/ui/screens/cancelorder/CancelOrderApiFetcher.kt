/*
 * Subclasses the service holder, passing ProductListingApi's class and the "QuickDelivery" string
 * to its constructor; it adds no members.
 */
package com.daldelia.quickdelivery.ui.screens.cancelorder

import com.daldelia.quickdelivery.base.ApiServiceHolder
import com.daldelia.quickdelivery.service.api.ProductListingApi

class CancelOrderApiFetcher
    : ApiServiceHolder<ProductListingApi>(
    ProductListingApi::class.java,
    "QuickDelivery"
)
