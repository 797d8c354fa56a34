/*
 * Serializable holder for a string-to-string map. HashMap is itself serializable.
 */
package com.application.zomato.user.contactPermissions.data

import java.io.Serializable

data class ContactPermissionsInitModel(val map: HashMap<String, String>) : Serializable {
}
