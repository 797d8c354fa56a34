/*
 * Declares the brand referral data source: coupon collection and referral info as flows of
 * responses, and a synchronous referral code.
 */
package com.application.zomato.brandreferral.repo

import kotlinx.coroutines.flow.Flow

interface BrandReferralRepository {
    fun collectCoupon(postbackParams: String?): Flow<BrandReferralResponse?>
    fun observeReferralInfo(): Flow<BrandReferralResponse?>
    fun getReferralCode(): String?
}
