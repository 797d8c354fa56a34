/*
 * Groups a user name with its ContactDetails; neither field is nullable.
 */
package com.daldelia.quickdelivery.base.init

data class UserDetails(
    val contactDetails: ContactDetails,
    val userName: String
)
