/*
 * Implements the repository by passing each call straight to the injected fetcher, with no caching
 * or mapping added.
 */
package com.application.zomato.user.contactPermissions.repo

import com.application.zomato.user.contactPermissions.data.ContactPermissionsResponse
import java.util.HashMap

class ContactPermissionsRepositoryImpl(private val fetcher: ContactPermissionsDataFetcher) :
    ContactPermissionsRepository {
    /**
     * A null input and a null result pass through unchanged.
     */
    override suspend fun fetchPermissionsData(input: HashMap<String, String>?): ContactPermissionsResponse? =
        fetcher.fetchPermissionsData(input)
}
