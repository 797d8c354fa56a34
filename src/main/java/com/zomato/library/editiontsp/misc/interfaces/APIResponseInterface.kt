/*
 * Marks API responses that may carry a back action and keeps them Java-serializable.
 */
package com.zomato.library.editiontsp.misc.interfaces

import com.zomato.library.editiontsp.misc.models.EditionActionItemData
import java.io.Serializable

interface APIResponseInterface : Serializable {
    val backAction: EditionActionItemData?
}
