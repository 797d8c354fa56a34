/*
 * Serializable holder for menu drop-off values, each kept as a non-null String; @Expose lets Gson
 * include every field when it is set to honour that annotation.
 */
package com.library.zomato.ordering.menucart.views

import com.google.gson.annotations.Expose
import java.io.Serializable

class MenuDropOffData : Serializable {
    @Expose
    var resId: String = ""

    @Expose
    var dropOffPage: String = ""

    @Expose
    var dropOffMethod: String = ""

    @Expose
    var itemCount: String = ""

    @Expose
    var subtotalPreDiscount: String = ""

    @Expose
    var subtotalPostDiscount: String = ""

}
