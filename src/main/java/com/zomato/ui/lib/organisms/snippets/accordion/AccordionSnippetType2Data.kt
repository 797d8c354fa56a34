package com.zomato.ui.lib.organisms.snippets.accordion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Network model of the accordion snippet (type 2): its header (image, title, subtitle, button) and
 * the snippets it folds ([items]). The curator turns it into [AccordionType2Data] plus the rows.
 */
data class AccordionSnippetType2Data(
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("items") @Expose val items: List<SnippetResponseData>? = null
) : BaseSnippetData(), UniversalRvData
