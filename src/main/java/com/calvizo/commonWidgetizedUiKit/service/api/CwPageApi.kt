package com.calvizo.commonWidgetizedUiKit.service.api

import com.calvizo.commonWidgetizedUiKit.base.models.page.response.CwBasePageResponse
import retrofit2.http.o
import retrofit2.http.y

interface CwPageApi {
    /**
     * Returns the body directly, so failures throw in the calling coroutine.
     */
    @o
    suspend fun fetchPage(@y url: String): CwBasePageResponse
}
