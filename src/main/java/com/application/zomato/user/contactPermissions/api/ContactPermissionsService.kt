/*
 * Retrofit interface for the contact-permissions screen, a suspend call that must run in a
 * coroutine and sends each map entry as a query parameter.
 */
package com.application.zomato.user.contactPermissions.api

import com.application.zomato.user.contactPermissions.data.ContactPermissionsResponseContainer
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ContactPermissionsService {

    @GET("user/user_permission_screen.json")
    suspend fun fetchPermissionScreen(@QueryMap queryParams: Map<String, String>) : ContactPermissionsResponseContainer
}
