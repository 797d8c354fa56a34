package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.repository

import com.daldelia.quickdelivery.base.ApiServiceHolder
import com.daldelia.quickdelivery.service.api.TipsApi

/**
 * Holds the TipsApi service that the tips cart view model calls through service.
 */
class TipsRepository : ApiServiceHolder<TipsApi>(TipsApi::class.java)
