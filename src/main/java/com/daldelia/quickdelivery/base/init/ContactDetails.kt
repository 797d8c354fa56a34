/*
 * Pairs a contact number with an email address; neither may be null.
 */
package com.daldelia.quickdelivery.base.init

data class ContactDetails(
    val contactNumber: String,
    val email: String
)
