/*
 * Declares the repository contract, a suspending call taking optional string parameters and
 * returning a nullable contact permissions response.
 */
package com.application.zomato.user.contactPermissions.repo

import com.application.zomato.user.contactPermissions.data.ContactPermissionsResponse
import java.util.HashMap

interface ContactPermissionsRepository {
    suspend fun fetchPermissionsData(input: HashMap<String, String>?): ContactPermissionsResponse?
}
