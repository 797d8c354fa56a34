/*
 * A one-method contract used to tell an implementer that something has changed.
 */
package com.application.zomato.user.genericlisting.view

interface GenericListingCallback {
    fun notifyChanged()
}
