/*
 * Builds lists of view renderers, wiring each renderer that takes a listener to one
 * CrystalActionHandler. createBasicRenderers makes a flat list of image-text renderers.
 * createFullRenderers makes the larger list and calls createBasicRenderers twice, so
 * ImageTextBaseRenderer and AdapterChange each receive their own nested list rather than sharing
 * instances. Nothing is cached: every call allocates fresh renderer objects. Both methods return
 * ArrayList<Any>, so the element types are not checked at compile time.
 */
package com.zomato.crystal.util

import androidx.lifecycle.LifecycleOwner as s
import com.zomato.crystal.view.snippets.viewrenderer.ActiveOrderRenderer
import com.zomato.crystal.view.snippets.viewrenderer.DishRatingRenderer
import com.zomato.crystal.view.snippets.viewrenderer.RestaurantRatingRenderer
import com.zomato.crystal.view.snippets.viewrenderer.RiderRatingRenderer
import com.zomato.crystal.viewmodel.SeekBarViewModel
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.lib.organisms.snippets.crystal.generic.CartDeliveryInstructionViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.generic.RiderTipSnippetViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.type4.CrystalSnippetType4ViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5ViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6Renderer
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1Renderer
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2Renderer
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetV2Type3Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.V2ImageTextSnippetType41Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.V3ImageTextSnippetRenderer
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoAllControlsType1ViewRenderer
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoTextSnippetType2ViewRenderer
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.VideoShowcaseVR
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1Renderer
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Renderer
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ActionSnippetType4Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.CarouselGalleryViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType12ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType13ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType22ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType39ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType3Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType4ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType6ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType15ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType16Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType17ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType18ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType1ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType20ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType21ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType23Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType24Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType25Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType26ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType27ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType28Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType2Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType30Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType33ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType36ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType37ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType40ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType41ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType42ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType43ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType45ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType47ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType48ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType7Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType8Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType9ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType11ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV2Type79ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.lib.utils.rv.viewrenderer.SimpleRestaurantCardType1ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetConfigSeparatorViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType29ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType44Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2RestaurantCardType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZImageTextSnippetType10ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZImageTextSnippetType35ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZShareSnippetType1ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ImageTextBaseRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BottomImageSubtitleRenderer

/**
 * A stateless object with no fields, so the lists it returns never share renderer instances across
 * calls.
 */
object SnippetRendererFactory {

    /**
     * Returns a new list of 25 image-text renderers on each call. Of these, 21 constructors get 2
     * as a second argument. ImageTextSnippetType12ViewRenderer, ImageTextType37ViewRenderer,
     * V2ImageTextType44Renderer and ImageTextType48ViewRenderer are built with the handler alone.
     */
    @JvmStatic
    fun createBasicRenderers(actionHandler: CrystalActionHandler): ArrayList<Any> {
        // A fresh list per call matters because createFullRenderers nests two of them. Reusing one
        // list would put the same renderer objects inside both ImageTextBaseRenderer and
        // AdapterChange.
        val renderers = ArrayList<Any>()
        renderers.add(ImageTextType8Renderer(actionHandler, 2))
        renderers.add(ImageTextType23Renderer(actionHandler, 2))
        renderers.add(ImageTextSnippetType22ViewRenderer(actionHandler, 2))
        renderers.add(ImageTextType1ViewRenderer(actionHandler, 2))
        renderers.add(ImageTextType2Renderer(actionHandler, 2))
        renderers.add(ImageTextSnippetType3Renderer(actionHandler, 2))
        renderers.add(ImageTextSnippetType4ViewRenderer(actionHandler, 2))
        renderers.add(ImageTextType21ViewRenderer(actionHandler, 2))
        renderers.add(ImageTextSnippetType6ViewRenderer(actionHandler, 2))
        renderers.add(ImageTextType7Renderer(actionHandler, 2))
        renderers.add(ZImageTextSnippetType10ViewRenderer(actionHandler, 2))
        renderers.add(ImageTextType26ViewRenderer(actionHandler, 2))
        renderers.add(ImageTextType9ViewRenderer(actionHandler, 2))
        renderers.add(ImageTextType11ViewRenderer(actionHandler, 2))
        renderers.add(ImageTextType17ViewRenderer(actionHandler, 2))
        renderers.add(ImageTextType18ViewRenderer(actionHandler, 2))
        renderers.add(ImageTextType27ViewRenderer(actionHandler, 2))
        // This renderer is wired to the handler, but CrystalActionHandler's type 20 click and
        // impression callbacks are empty, so those events do nothing unless an implementation
        // overrides them.
        renderers.add(ImageTextType20ViewRenderer(actionHandler, 2))
        renderers.add(ImageTextType25Renderer(actionHandler, 2))
        renderers.add(ImageTextSnippetType12ViewRenderer(actionHandler))
        renderers.add(ImageTextType37ViewRenderer(actionHandler))
        renderers.add(V2ImageTextType44Renderer(actionHandler))
        // Of the type 36 callbacks, CrystalActionHandler dispatches only onType36ItemClicked; its
        // counter and description callbacks have empty bodies.
        renderers.add(ImageTextType36ViewRenderer(actionHandler, 2))
        renderers.add(V3ImageTextSnippetRenderer(actionHandler, 2))
        renderers.add(ImageTextType48ViewRenderer(actionHandler))
        // The type 11, 17, 22, 27 and 48 renderers and V3ImageTextSnippetRenderer occur only in
        // this list. In createFullRenderers they therefore appear only inside the two nested
        // lists, never at the top level.
        return renderers
    }

    /**
     * Builds a new list per call, and every renderer that takes a handler gets the same
     * actionHandler. lifecycleOwner and seekBarViewModel reach only
     * CartDeliveryInstructionViewRenderer and CrystalSnippetType6Renderer. fragmentTAG reached
     * only ImageTextType46ViewRenderer, which now stands in SnippetRendererFactoryUnheldFamilies.kt.
     */
    @JvmStatic
    fun createFullRenderers(
        actionHandler: CrystalActionHandler,
        lifecycleOwner: s,
        seekBarViewModel: SeekBarViewModel?,
        fragmentTAG: RVType?
    ): ArrayList<Any> {
        // Types also built inside the nested basic lists, such as 1, 2 and 8, get separate
        // instances here. They are constructed without the extra 2 argument the basic list passes.
        val renderers = ArrayList<Any>()

        // Crystal Snippets
        renderers.add(CrystalSnippetV2Type1Renderer(actionHandler))
        renderers.add(CrystalSnippetV2Type2Renderer(actionHandler))
        renderers.add(CrystalSnippetV2Type3Renderer(actionHandler))
        renderers.add(CrystalSnippetType4ViewRenderer(actionHandler))
        renderers.add(CrystalSnippetType5ViewRenderer(actionHandler))
        
        // Rider and Rating
        renderers.add(RiderTipSnippetViewRenderer(actionHandler))
        // The listener interfaces of these crystal-module rating renderers (RatingInteraction,
        // CrystalDishRatingVH.Interaction and RestaurantRatingVH.RestaurantRatingActions) are
        // among those CrystalActionHandler extends.
        renderers.add(RiderRatingRenderer(actionHandler))
        renderers.add(DishRatingRenderer(actionHandler))
        renderers.add(RestaurantRatingRenderer(actionHandler))

        // Config Separator
        renderers.add(SnippetConfigSeparatorViewRenderer())
        
        // ImageText v2 Type 41
        renderers.add(V2ImageTextSnippetType41Renderer())

        // Others
        renderers.add(ImageTextSnippetType12ViewRenderer(actionHandler))
        renderers.add(ImageTextType37ViewRenderer(actionHandler))
        renderers.add(ImageTextType45ViewRenderer(actionHandler))
        renderers.add(ImageTextType1ViewRenderer(actionHandler))
        renderers.add(ImageTextType2Renderer(actionHandler))
        renderers.add(ImageTextSnippetType3Renderer(actionHandler))
        renderers.add(ImageTextSnippetType4ViewRenderer(actionHandler))
        renderers.add(ImageTextType21ViewRenderer(actionHandler))
        renderers.add(ImageTextSnippetType6ViewRenderer(actionHandler))
        renderers.add(ImageTextType7Renderer(actionHandler))
        renderers.add(ImageTextType23Renderer(actionHandler))
        renderers.add(ImageTextType8Renderer(actionHandler))
        renderers.add(ImageTextType9ViewRenderer(actionHandler))
        renderers.add(ZImageTextSnippetType10ViewRenderer(actionHandler))
        renderers.add(ImageTextType26ViewRenderer(actionHandler))
        renderers.add(ImageTextType15ViewRenderer(actionHandler))
        renderers.add(ImageTextSnippetType13ViewRenderer(actionHandler))
        renderers.add(CarouselGalleryViewRenderer(actionHandler))
        renderers.add(ImageTextType24Renderer(actionHandler))
        renderers.add(ImageTextType25Renderer(actionHandler))
        renderers.add(ImageTextType16Renderer(actionHandler))
        renderers.add(ImageTextType28Renderer(actionHandler))
        renderers.add(ImageTextType20ViewRenderer(actionHandler))
        renderers.add(ImageTextSnippetType39ViewRenderer(actionHandler))
        // The handler is also an ErrorButtonListener, the interface this error renderer's button
        // callbacks belong to.
        renderers.add(ErrorType1Renderer(actionHandler))
        // SectionHeaderVR takes no handler from this factory, like the separator and v2 type 41
        // renderers above.
        renderers.add(SectionHeaderVR())
        renderers.add(VideoShowcaseVR(actionHandler))
        renderers.add(SimpleRestaurantCardType1ViewRenderer(actionHandler))
        renderers.add(V2RestaurantCardType1VR(actionHandler))
        
        // This first basic list is owned by ImageTextBaseRenderer; a second, separate list is
        // built for AdapterChange further down.
        val baseRenderers = createBasicRenderers(actionHandler)
        renderers.add(ImageTextBaseRenderer(baseRenderers, actionHandler))
        
        // ZTextViewItemRenderer, VideoTextSnippetType2ViewRenderer, ImageTextType30Renderer and
        // EmptySnippetViewRenderer are all built with no arguments, so none of them is tied to
        // actionHandler.
        renderers.add(ZTextViewItemRenderer())
        renderers.add(VideoTextSnippetType2ViewRenderer())
        renderers.add(TextSnippetType2ViewRenderer(actionHandler))
        renderers.add(ImageTextType30Renderer())
        renderers.add(ImageTextType33ViewRenderer(actionHandler))
        renderers.add(ZImageTextSnippetType35ViewRenderer(actionHandler))
        renderers.add(ImageTextType42ViewRenderer(actionHandler))
        renderers.add(VideoAllControlsType1ViewRenderer(actionHandler))
        renderers.add(ViewPagerSnippetType1Renderer(actionHandler))
        renderers.add(ViewPagerSnippetType2Renderer(actionHandler))
        renderers.add(ImageTextType36ViewRenderer(actionHandler))
        // ActiveOrderRenderer belongs to the crystal module; the handler serves as its
        // ActiveOrderRenderer.ActiveOrderInteraction.
        renderers.add(ActiveOrderRenderer(actionHandler))
        renderers.add(ImageTextType41ViewRenderer(actionHandler))
        renderers.add(EmptySnippetViewRenderer())
        // A new basic list, not baseRenderers, so AdapterChange and ImageTextBaseRenderer hold
        // separate instances. The handler passed with it also implements
        // AdapterChange.ImpressionListener.
        renderers.add(AdapterChange(createBasicRenderers(actionHandler), actionHandler))
        renderers.add(ZShareSnippetType1ViewRenderer(actionHandler))
        // The constructor takes seekBarViewModel before lifecycleOwner, the reverse of this
        // method's parameter order. A null seekBarViewModel is passed through unchanged.
        renderers.add(CartDeliveryInstructionViewRenderer(actionHandler, seekBarViewModel, lifecycleOwner))
        renderers.add(ViewPagerSnippetType6Renderer(actionHandler))
        renderers.add(ImageTextType43ViewRenderer(actionHandler))
        // Gets the same seekBarViewModel and lifecycleOwner objects as
        // CartDeliveryInstructionViewRenderer, so both renderers hold one view model instance
        // whenever it is non-null.
        renderers.add(CrystalSnippetType6Renderer(actionHandler, seekBarViewModel, lifecycleOwner))
        renderers.add(V2ImageTextType44Renderer(actionHandler))
        renderers.add(BottomImageSubtitleRenderer(actionHandler))
        renderers.add(ActionSnippetType4Renderer(actionHandler))
        renderers.add(ImageTextType40ViewRenderer(actionHandler))
        renderers.add(V2ImageTextType29ViewRenderer(actionHandler))
        renderers.add(ImageTextType47ViewRenderer(actionHandler))

        // The type 79 and type 18 renderers are appended last. Type 18 also has a separate
        // instance inside each nested basic list.
        renderers.add(ImageTextV2Type79ViewRenderer(actionHandler))
        renderers.add(ImageTextType18ViewRenderer(actionHandler))

        // The returned list has 69 top-level entries, two of which, ImageTextBaseRenderer and
        // AdapterChange, wrap their own list of 25 basic renderers.
        return renderers
    }
}
