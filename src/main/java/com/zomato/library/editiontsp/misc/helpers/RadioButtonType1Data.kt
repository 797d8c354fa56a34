/*
 * Holds a radio-button list and its layout settings, which Gson fills from JSON as an API payload
 * type; each field stays null when its key is absent.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionRadioButtonData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class RadioButtonType1Data : EditionGenericListDeserializer.TypeData.APIData {

    /**
     * Gson reads this list from any of the three listed keys, so payloads sent under either
     * alternate name also land here.
     */
    @Expose
    @SerializedName(value = "radio_button_snippet_type_1", alternate = ["z_radio_button_snippet_type_2", "z_edition_radio_button_snippet_type_2"])
    var radioButtonDataList: SnippetItemListResponse<EditionRadioButtonData>? = null
        /**
         * The private setter stops other code from replacing the value, while Gson still writes
         * the backing field by reflection.
         */
        private set

    @Expose
    @SerializedName("layout_config")
    var layoutConfigData: LayoutData? = null
        private set
}
