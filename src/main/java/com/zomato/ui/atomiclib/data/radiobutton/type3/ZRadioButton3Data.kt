/*
 * Holds the UI model for a type 3 radio button row and builds it from a RadioButton3Data payload.
 * fromRadioButton3 wraps each text field with ZTextData.create and copies colors, actions, the
 * button and the elevation as they are. It then copies the tracking data and corner radii onto the
 * new object. isSelected is a var, so a caller can change the selection after construction while
 * every other constructor value stays fixed.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type3

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.TagAware
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

class ZRadioButton3Data(
    val id: String? = null,
    val titleData: ZTextData? = null,
    override val tagData: TagData? = null,
    val subtitleData: ZTextData? = null,
    val button: ButtonData?,
    val imageData: ZImageData? = null,
    var isSelected: Boolean,
    val selectedBorderColor: ColorData? = null,
    val postBody: String? = null,
    val rightTitleData: ZTextData? = null,
    val iconColorData: ColorData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var bgColor: ColorData? = null,
    val bottomRightTitleData: ZTextData? = null,
    val elevation: Float? = null

) : InteractiveBaseSnippetData(),
    UniversalRvData,
    DecorationMarker,
    BgColorAware,
    TagAware {

    /**
     * Returns true for every instance, whatever its fields hold.
     */
    override fun disableClickTracking(): Boolean {
        return true
    }

    companion object {
        /**
         * Each text gets its own first argument for ZTextData.create: 35 for the title, 22 for the
         * subtitle and right title, and 33 for the bottom-right title. The subtitle, right title
         * and bottom-right title also get a fixed grey text color resource, while the title keeps
         * whatever the payload carries.
         */
        fun fromRadioButton3(data: RadioButton3Data): ZRadioButton3Data {
            // isSelected is true only when isDefaultSelected is exactly true, so a false or
            // missing flag gives an unselected row. The image is rebuilt through
            // ZImageData.create, while tagData, buttonData and clickAction are passed through
            // unchanged.
            return ZRadioButton3Data(
                id = data.id,
                titleData = ZTextData.create(
                    35,
                    data.titleData
                ),
                tagData = data.tagData,
                subtitleData = ZTextData.create(
                    22,
                    data.subtitleData,
                    textColorRes = R.color.sushi_grey_700
                ),
                button = data.buttonData,
                imageData = ZImageData.create(
                    imageData = data.imageData
                ),
                isSelected = data.isDefaultSelected == true,
                selectedBorderColor = data.selectedBorderColor,
                postBody = data.postBody,
                rightTitleData = ZTextData.create(
                    22,
                    data.rightTitle,
                    textColorRes = R.color.sushi_grey_700
                ),
                iconColorData = data.iconColor,
                clickAction = data.clickAction,
                secondaryClickActions = data.secondaryClickActions,
                bgColor = data.bgColor,
                bottomRightTitleData = ZTextData.create(
                    33,
                    data.bottomRightTitle,
                    textColorRes = R.color.sushi_grey_900
                ),
                elevation = data.elevation
            ).apply {
                // Runs inside apply, after the constructor, and copies the payload's tracking data
                // onto the new object. topRadius and bottomRadius are set here as well because the
                // constructor takes no radius parameters.
                extractAndSaveBaseTrackingData(data)
                topRadius = data.topRadius
                bottomRadius = data.bottomRadius
            }
        }
    }
}
