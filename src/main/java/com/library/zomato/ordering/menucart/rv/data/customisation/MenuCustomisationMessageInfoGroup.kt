/*
 * Groups customisation messages with a template title and message identifier, all nullable and
 * mutable, and Java-serializable.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import java.io.Serializable
import java.util.ArrayList

data class MenuCustomisationMessageInfoGroup(
    var messageInfoList: ArrayList<MenuCustomisationMessageInfo>?,
    var titleForTemplate: String?,
    var messageIdentifier: String?
) : Serializable
