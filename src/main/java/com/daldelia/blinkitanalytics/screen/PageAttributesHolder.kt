/*
 * Pairs a parent page's attributes with a mutable tracked flag that starts false; @JvmField
 * exposes both as plain Java fields.
 */
package com.daldelia.blinkitanalytics.screen

import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesModel

class PageAttributesHolder(

    @JvmField
    val parentPageAttributes: PageAttributesModel

) {

    @JvmField
    var tracked: Boolean = false

}
