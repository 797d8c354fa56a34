/*
 * Declares the suspend data sources behind the scratch-card and reward screens. Every method
 * returns a ReferralScratchCardDataWrapper inside Resource. Every parameter is nullable, so
 * implementations must decide what a missing id, URL or source means.
 */
package com.library.zomato.ordering.referralScratchCard

import android.os.Bundle
import com.zomato.commons.network.Resource

interface ReferralScratchCardRepository {
    suspend fun fetchScratchCard(id: String?, props: Bundle?): Resource<ReferralScratchCardDataWrapper>
    suspend fun fetchScratchCardDetails(id: String?): Resource<ReferralScratchCardDataWrapper>
    suspend fun fetchAllScratchCards(id: String?): Resource<ReferralScratchCardDataWrapper>
    suspend fun fetchGamificationRewards(id: String?): Resource<ReferralScratchCardDataWrapper>
    suspend fun fetchRewardsForUrl(url: String?, pageId: String?,
                                   sourceName: String?) : Resource<ReferralScratchCardDataWrapper>
    suspend fun fetchZplRewards(id: String?): Resource<ReferralScratchCardDataWrapper>
    suspend fun fetchRewardPage(id: String?): Resource<ReferralScratchCardDataWrapper>
}
