/*
 * Holds the parsed JSON content of one image-and-text snippet as a Gson-mapped data class, with
 * each field's JSON key given by @SerializedName and the snippet's selection, background and
 * decoration behaviour coming from the interfaces it implements.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

data class V3ImageTextSnippetDataType22(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("image")
    var image: ImageData? = null,

    @SerializedName("button")
    @Expose
    var button: ButtonData? = null,
    @SerializedName("left_icon")
    @Expose
    var leftIcon: IconData? = null,
    @SerializedName("right_icon")
    @Expose
    var rightIcon: IconData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border")
    override var border: Border? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>?
) : InteractiveBaseSnippetData(), Selectable, BgColorAware, UniversalRvData, DecorationMarker
