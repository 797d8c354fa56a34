package com.zomato.library.editiontsp.redeem

import com.zomato.library.editiontsp.EditionApiService

/**
 * The redeem repository of the full-screen redeem page (EditionRedeemFragment); the bottom sheet
 * uses RedeemRepository itself.
 */
class LegacyRedeemRepository(service: EditionApiService, url: String? = null) : RedeemRepository(service, url)
