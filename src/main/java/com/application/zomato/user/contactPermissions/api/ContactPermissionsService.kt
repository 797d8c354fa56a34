package com.application.zomato.user.contactPermissions.api

import com.application.zomato.user.contactPermissions.data.ContactPermissionsResponseContainer
import retrofit2.http.f
import retrofit2.http.u

/**
 * The path has no leading slash, so Retrofit resolves it against the base URL's path.
 */
interface ContactPermissionsService {

    @f("user/user_permission_screen.json")
    suspend fun fetchPermissionScreen(@u queryParams: Map<String, String>) : ContactPermissionsResponseContainer
}
