/*
 * Specializes ApiServiceHolder for TrackOrderApi by passing that interface's Class object to its
 * constructor.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository.fetcher

import com.daldelia.quickdelivery.base.ApiServiceHolder
import com.daldelia.quickdelivery.service.api.TrackOrderApi

class CrystalPageFetcher : ApiServiceHolder<TrackOrderApi>(TrackOrderApi::class.java)
