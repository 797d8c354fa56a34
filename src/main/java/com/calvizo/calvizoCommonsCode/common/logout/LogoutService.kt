/*
 * Declares the logout call as a suspending, form-encoded POST. Each map entry is sent as one form
 * field, and the reply is parsed into LogoutResponse.
 */
package com.calvizo.calvizoCommonsCode.common.logout

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LogoutService {
    @FormUrlEncoded
    @POST("v2/accounts/logout/")
    suspend fun logout(@FieldMap params: Map<String, String>): LogoutResponse

}
