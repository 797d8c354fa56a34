package com.library.zomato.ordering.referralScratchCard

import com.library.zomato.ordering.referralScratchCard.data.DetailedScratchCardData
import okhttp3.b0
import retrofit2.http.Path
import retrofit2.http.Url
import retrofit2.http.a
import retrofit2.http.f
import retrofit2.http.o
import retrofit2.http.u
import retrofit2.t

interface ReferralScratchCardApi {
    /**
     * The id is an Int here, while the repository takes String ids, so callers must convert it.
     */
    @f("scratchcard/details/{id}")
    suspend fun getScratchCardDetails(
        @Path("id") id: Int,
        @u params: HashMap<String, String>
    ): DetailedScratchCardData.Container?

    @o("scratchcard/all")
    suspend fun getAllScratchCards(
        @a body : HashMap<String, Any>
    ): ReferralScratchCardDataWrapper

    @o("order/gamification_rewards")
    suspend fun getGamificationRewards(
        @a body : HashMap<String, Any>,
        @u params: HashMap<String, String>
    ): t<ReferralScratchCardDataWrapper>

    /**
     * Retrofit resolves a leading slash from the host root and drops any path in the base URL.
     * zpl/rewards below resolves relative to the base URL instead.
     */
    @o("/gw/zpl/rewards")
    suspend fun getZplRewards(
        @a body : HashMap<String, Any>,
        @u params: HashMap<String, String>
    ): ReferralScratchCardDataWrapper

    @o("zpl/rewards")
    suspend fun getRewards(
        @a body : HashMap<String, Any>,
        @u params: HashMap<String, String>
    ): ReferralScratchCardDataWrapper

    @o("/gw/reward/reward_page")
    suspend fun getRewardPage(@u params: HashMap<String, String>, @a body: b0?): ReferralScratchCardDataWrapper

    /**
     * The whole request address comes from fullUrl, so the annotation carries no path.
     */
    @o
    suspend fun fetchRewardPageByUrl(
        @Url fullUrl: String,
        @u params: HashMap<String, String>
    ): ReferralScratchCardDataWrapper

    @o
    suspend fun postRewardPageByUrl(
        @Url fullUrl: String,
        @u body: HashMap<String, Any>
    ): ReferralScratchCardDataWrapper

    companion object {
        val defaultValue = 0
    }
}
