/*
 * Declares a suspending fetch that takes optional string parameters and returns a nullable contact
 * permissions response.
 */
package com.application.zomato.user.contactPermissions.repo

import com.application.zomato.user.contactPermissions.data.ContactPermissionsResponse
import java.util.HashMap

interface ContactPermissionsDataFetcher {
    suspend fun fetchPermissionsData(input: HashMap<String, String>?): ContactPermissionsResponse?
}
