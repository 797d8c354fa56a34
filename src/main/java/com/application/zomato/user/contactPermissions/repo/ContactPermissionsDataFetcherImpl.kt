package com.application.zomato.user.contactPermissions.repo

import com.application.zomato.user.contactPermissions.api.ContactPermissionsService
import com.application.zomato.user.contactPermissions.data.ContactPermissionsResponse
import com.library.zomato.commonskit.ZomatoNetworkHelper
import java.util.HashMap

class ContactPermissionsDataFetcherImpl : ContactPermissionsDataFetcher  {
    /**
     * The service is created once per fetcher instance, not on every call.
     */
    private val contactPermissionsApi = ZomatoNetworkHelper.createService(ContactPermissionsService::class.java)
    /**
     * A null input is sent as an empty map, and only the wrapped response field is returned.
     */
    override suspend fun fetchPermissionsData(input: HashMap<String, String>?): ContactPermissionsResponse? =
        contactPermissionsApi.fetchPermissionScreen(input.orEmpty()).response
}
