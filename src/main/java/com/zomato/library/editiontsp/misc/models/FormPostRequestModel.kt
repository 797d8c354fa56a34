/*
 * Empty open Serializable base type for form request models.
 */
package com.zomato.library.editiontsp.misc.models

import java.io.Serializable

open class FormPostRequestModel: Serializable {
}
