package com.zomato.edition.form.basic.models

import com.zomato.edition.form.base.models.FormGetRequestModel

/**
 * GET request for an edition form; type is the form type the screen was opened for.
 */
class EditionFormGetRequestModel : FormGetRequestModel() {
    var type: String? = null
}
