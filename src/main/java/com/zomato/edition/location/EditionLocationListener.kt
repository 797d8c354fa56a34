/*
 * Lets a host learn which location source the user picked.
 */
package com.zomato.edition.location

import com.zomato.edition.form.helpers.EditionLocationSource

interface EditionLocationListener {

    fun onLocationSourceSelected(locationSource: EditionLocationSource)
}
