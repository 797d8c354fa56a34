package com.library.zomato.ordering.home.repo

import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10

/**
 * Routes each snippet type's click and impression callbacks to shared handling. Every data
 * parameter is nullable, so a null snippet still reaches handleClick or handleActionItemData, just
 * with a null action.
 */
open class SnippetInteractionProvider : BaseSnippetInteractionProvider {

    /**
     * The snippet action data carries the title text, the image URL and the secondary action along
     * with the primary click action. Each of these may be null when the corresponding field is
     * missing.
     */
    override fun onImageTextType1Click(
        data: ImageTextSnippetDataType1?
    ) {
        handleClick(
            data?.clickAction,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
    }

    override fun onImageTextType18Click(
        data: ImageTextSnippetDataType18?
    ) {
        // Tracking is sent before handleClick and does not depend on clickAction. Events are
        // therefore recorded even when the snippet carries no action.
        VideoV14EventsTracker.trackEvents(data?.trackingDataList)
        VideoV14EventsTracker.trackCleverTap(data?.cleverTapTrackingDataList)
        handleClick(
            data?.clickAction,
        )
    }

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
        VideoV14EventsTracker.trackEvents(data?.trackingDataList)
        VideoV14EventsTracker.trackCleverTap(data?.cleverTapTrackingDataList)
        // The overlay image's own action takes priority. When it is absent, the click falls back
        // to the snippet's main clickAction, so tapping the overlay never does less than tapping
        // the card.
        handleClick(
            data?.overlayImage?.clickAction ?: data?.clickAction,
        )
    }

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        // Impressions go only through trackImpression. CleverTap data is sent on click, not on
        // impression.
        VideoV14EventsTracker.trackImpression(data?.trackingDataList)
    }

    override fun onImageTextType1V2Click(
        data: V2ImageTextSnippetDataType1?
    ) {
        handleClick(
            data?.clickAction,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
        // This runs after the primary click, in addition to the secondaryClickAction already
        // passed inside the snippet action data.
        handleSecondaryClickActions(data)
    }

    override fun onImageTextType2Click(
        data: ImageTextSnippetDataType2?
    ) {
        handleClick(
            data?.clickAction,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
    }

    override fun onImageTextType2V2Click(
        data: V2ImageTextSnippetDataType2?
    ) {
        // V2 types 2 and 3 keep their action in actionitemData rather than clickAction. Types 2
        // and 3 use the same field.
        handleClick(
            data?.actionitemData,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
    }

    override fun onImageTextType3V2Click(
        data: V2ImageTextSnippetDataType3?
    ) {
        handleClick(
            data?.actionitemData,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
    }

    override fun onImageTextType6V2Click(
        data: ZV2ImageTextSnippetDataType6?
    ) {
        // This type bypasses handleClick. Its action is handed to handleActionItemData with the
        // activity supplied by runOnActivity, and no snippet action data is built.
        runOnActivity {
            handleActionItemData(it, data?.actionItemData)
        }
    }

    override fun onImageTextType7Click(
        data: ImageTextSnippetDataType7?
    ) {
        handleClick(
            data?.clickAction,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
    }

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        runOnActivity {
            handleActionItemData(it, data?.actionItemData)
        }
    }

    /**
     * Only the right button's action is used. The card itself contributes no title, image or
     * secondary action here.
     */
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        handleClick(
            data?.rightButton?.clickAction
        )
    }

    override fun onImageTextType8Click(
        data: ImageTextSnippetDataType8?
    ) {
        handleClick(
            data?.clickAction,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
    }

    override fun onImageTextType9Click(
        data: ImageTextSnippetDataType9?
    ) {
        handleClick(
            data?.clickAction,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
    }

    override fun onImageTextType17Click(
        data: ImageTextSnippetDataType17?
    ) {
        handleClick(
            data?.clickAction,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        handleClick(
            data?.clickAction,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
    }

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        handleClick(
            data?.clickAction,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        handleClick(
            data?.clickAction,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        handleClick(
            data?.clickAction,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
    }

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?) {
        VideoV14EventsTracker.trackEvents(data?.trackingDataList)
        VideoV14EventsTracker.trackCleverTap(data?.cleverTapTrackingDataList)
        handleClick(
            data?.clickAction,
        )
    }

    /**
     * Like type 18, types 21 and 22 send trackEvents and CleverTap data on click, and only
     * trackImpression on impression.
     */
    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) {
        VideoV14EventsTracker.trackImpression(data?.trackingDataList)
    }

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        VideoV14EventsTracker.trackEvents(data?.trackingDataList)
        VideoV14EventsTracker.trackCleverTap(data?.cleverTapTrackingDataList)
        handleClick(
            data?.clickAction,
        )
    }

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?) {
        VideoV14EventsTracker.trackImpression(data?.trackingDataList)
    }

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {
        handleClick(
            data?.clickAction,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction
            ),
        )
    }


    /**
     * Types 25, 26, 35 and 42 pass only their click action. No snippet action data is attached.
     */
    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {
        handleClick(data?.clickAction)
    }

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        handleClick(data?.clickAction)
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        runOnActivity {
            // The primary action and the secondary actions run in the same runOnActivity block,
            // primary first, so both use the same activity.
            handleActionItemData(it,data?.clickAction)
            handleSecondaryClickActions(data)
        }
    }

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        handleClick(data?.actionitemData)
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        handleClick(data?.clickAction)
    }

    /**
     * This type already receives an ActionItemData, so it is forwarded unchanged.
     */
    override fun onImageTextType43Click(data: ActionItemData?) {
        handleClick(data)
    }

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?) {
        // imageUrl is passed as null explicitly, so this type's snippet action data carries only
        // the title and the secondary action.
        handleClick(
            data?.clickAction,
            getSnippetActionData(
                titleText = data?.titleData?.text,
                imageUrl = null,
                secondaryClickAction = data?.secondaryClickAction
            )
        )
    }

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {
        handleClick(data?.clickAction)
    }


}
