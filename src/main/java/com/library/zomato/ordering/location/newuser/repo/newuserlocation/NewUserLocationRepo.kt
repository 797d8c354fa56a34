/*
 * Declares one suspend operation that turns a page-data request into either a success or an error
 * response.
 */
package com.library.zomato.ordering.location.newuser.repo.newuserlocation

import com.library.zomato.ordering.location.newuser.repo.newuserlocation.models.GetPageDataRequest
import com.library.zomato.ordering.location.newuser.repo.newuserlocation.models.GetPageDataResponse

interface NewUserLocationRepo {
    suspend fun getPageData(data: GetPageDataRequest): GetPageDataResponse
}
