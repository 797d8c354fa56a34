/*
 * Holds a title read from the JSON key "title".
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

class TitleModel {
    @SerializedName("title")
    @Expose
    var title: TextData? = null
        /**
         * The private setter blocks writes from outside the class, while Gson still sets the
         * backing field.
         */
        private set
}
