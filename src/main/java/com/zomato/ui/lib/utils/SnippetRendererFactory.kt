/*
 * Assembles ordered, mutable lists of renderer instances that all share one interaction provider
 * supplied by the caller. createBaseRenderers yields a fixed set followed by the caller's extras.
 * createRenderers returns either that set or only the extras, depending on the runtime type of the
 * interaction. createExtendedRenderers yields a much larger set in which several container
 * renderers each receive their own freshly built base set. Nothing is cached between calls, so
 * every renderer the factory constructs belongs to exactly one list, while objects the caller
 * passes in are added by reference and can sit in several lists at once.
 */
package com.zomato.ui.lib.utils

import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ButtonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.CollapsibleButtonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.RadioButton3ViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererListener
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionType1Renderer
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetType5ViewRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetType7ViewRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8ViewRenderer
import com.zomato.ui.lib.organisms.snippets.calculation.CalculationSnippetRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1Renderer
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2ViewRenderer
import com.zomato.ui.lib.organisms.snippets.image.type1.ImageSnippetType1Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailSnippetViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.V2ImageTextSnippetType41Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type43.V2ImageTextSnippetType43Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.V3ImageTextViewRendererType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13.ZV3ImageTextSnippetType13Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type14.V3ImageTextSnippetViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type18.V3ImageTextSnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.V3ImageTextSnippetType29Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetType15ViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetType16Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type17.V3ImageTextSnippetDataType17Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type19.V3ImageTextSnippetDataType19ViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetType22Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetType24Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type23.V3ImageTextSnippetType23Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.V3ImageTextSnippetType25Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type28.V3ImageTextSnippetType28Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetType30Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.V3ImageTextSnippetType31Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3Type32ViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetType35Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetType38ViewRenderer
import com.zomato.ui.lib.organisms.snippets.inforail.type13.ZInfoRailType13Renderer
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Renderer
import com.zomato.ui.lib.organisms.snippets.interactions.BaseInteraction
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetViewRenderer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetType2ViewRenderer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetRenderer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4Renderer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetType5Renderer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultilineTextSnippetType6Renderer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetType7Renderer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.MultilineTextSnippetType9Renderer
import com.zomato.ui.lib.organisms.snippets.planwidget.type2.PlanWidgetSnippetType2TabRenderer
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionsTabRenderer
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3Renderer
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1ViewRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.V2ResCardType10Renderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.CarouselRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.V2ResCardVideoViewRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13ViewRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardType8Renderer
import com.zomato.ui.lib.organisms.snippets.savings.type2.SavingSnippetViewRenderer
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3Renderer
import com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1.StaggeredRvSnippetType1Renderer
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonType3Renderer
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.TextButtonSnippetType5Renderer
import com.zomato.ui.lib.organisms.snippets.textbutton.type6.TextButtonSnippetType6Renderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16Renderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Renderer
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoAllControlsType1ViewRenderer
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoTextSnippetType2ViewRenderer
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.VideoShowcaseVR
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1Renderer
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Renderer
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ActionSnippetType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ActionSnippetType4Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BottomImageSubtitleRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.CarouselGalleryViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.CounterSnippetViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.HeaderSnippetType7ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType12ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType13ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType14Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType22ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType39ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType3Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType4ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType6ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType8ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType11ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType12ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType15Renderer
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
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType27Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType28Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType29ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType2Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType30Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType31ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType32ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType33ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZImageTextSnippetType35ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType36ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType37ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType38ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType40ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType41Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType42ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType43ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType45ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType47ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType48ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType5ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType67Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType70Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType7Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType8Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType9ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV2Type10Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV2Type16Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV2Type20ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV2Type30ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV2Type40Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV2Type62ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV2Type65ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV2Type74ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV2Type79ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.InfoRailType5ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.InfoRailType7Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.InputTextType4Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.PullToRefreshSnippetType1ViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.RadioButtonViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ResCardVideoType3Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ScratchCardSnippetType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderType3Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.lib.utils.rv.viewrenderer.SeparatorWithTextViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SimpleRestaurantCardType1ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetHeaderType2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetHeaderType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType4V2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TabularSnippetType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TabularSnippetType2Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TagLayoutType5ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextFieldType2Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextFieldViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType10Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType13Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType14Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType15ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType1ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType4ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType6ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType7ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TicketSnippetType1ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TicketSnippetType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TicketSnippetType5Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TvSwitchWithEndTextRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageText72ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType22ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType23ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType32Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType46ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType59ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType60ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType64Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType69ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType6ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType77ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType7ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType9Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType11ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType13ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType14ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType17ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType18ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType1ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType24ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType25ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType26ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType27ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType28Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType29ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType34Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType44Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType63Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType80Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2RestaurantCardType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.V3ImageTextSnippetType21Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V3ImageTextType6ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.VideoSnippetType4Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.VideoSnippetType7ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZAccordionSnippetType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZHorizontalListActionRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZImageTextSnippetType10ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZInputType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSavingSnippetType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZShareSnippetType1ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextSnippetType11Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextSnippetType5ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextSnippetType9ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZV2ImageTextSnippetType19ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZV2ImageTextSnippetType57ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZV2ResCardCarouselType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.base.BaseHorizontalListSnapVR
import com.zomato.ui.lib.utils.rv.viewrenderer.base.CircularHorizontalSnapVR
import com.zomato.ui.lib.utils.rv.viewrenderer.base.HorizontalListSnapVR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType38ViewRenderer
import java.lang.ref.WeakReference

/**
 * A Kotlin object has a single instance, and this one declares no properties, so every result
 * depends only on the arguments of its call and calls from different places cannot affect each
 * other's lists. Adding a cache would change what createExtendedRenderers gets back: it calls
 * createBaseRenderers six times and currently receives six disjoint sets of instances.
 */
object SnippetRendererFactory {

    @JvmStatic
    fun createBaseRenderers(
        snippetInteractionProvider: UILibBaseSnippetInteractionProvider,
        extraRenderers: List<Any>?,
        isSnapEnabled: Boolean?,
    ): ArrayList<Any> {
        // apply runs the add calls on the new ArrayList and returns that same list, so the order
        // of the calls below is exactly the element order of the result. Inserting a renderer in
        // the middle shifts the index of every later entry, including the caller's extras.
        val list = arrayListOf<Any>().apply {
            // Takes the provider, the number 2 and the nullable snap flag positionally. The
            // extended list constructs this renderer with the very same three arguments instead of
            // dropping the number as most of its entries do.
            add(ImageTextType1ViewRenderer(snippetInteractionProvider, 2, isSnapEnabled))
            add(ImageTextType2Renderer(snippetInteractionProvider, 2))
            add(VideoSnippetType4Renderer(snippetInteractionProvider, 2))
            add(ImageTextSnippetType3Renderer(snippetInteractionProvider, 2))
            add(ImageTextType48ViewRenderer(snippetInteractionProvider, 2))
            add(ImageTextSnippetType4ViewRenderer(snippetInteractionProvider, 2))
            // Some constructors here take only the provider: this one, ImageTextType30Renderer,
            // V2ImageTextSnippetType3ViewRenderer, ImageTextType43ViewRenderer,
            // ZV2ImageTextSnippetType57ViewRenderer, SimpleRestaurantCardType1ViewRenderer and
            // ZV3ImageTextSnippetType13Renderer. Most others also get 2. Keep each call's arity as
            // it is, because adding or dropping the number selects a different constructor
            // signature or falls back to a default.
            add(ImageTextSnippetType6ViewRenderer(snippetInteractionProvider))
            add(ImageTextType7Renderer(snippetInteractionProvider, 2))
            add(V3ImageTextSnippetType21Renderer(snippetInteractionProvider, 2))
            add(ImageTextType8Renderer(snippetInteractionProvider, 2))
            add(ZImageTextSnippetType10ViewRenderer(snippetInteractionProvider, 2))
            add(ImageTextSnippetType39ViewRenderer(snippetInteractionProvider, 2))
            add(ImageTextType9ViewRenderer(snippetInteractionProvider, 2))
            add(ImageTextType11ViewRenderer(snippetInteractionProvider, 2))
            add(ImageTextType17ViewRenderer(snippetInteractionProvider, 2))
            add(ImageTextType18ViewRenderer(snippetInteractionProvider, 2))
            add(ImageTextSnippetType22ViewRenderer(snippetInteractionProvider, 2))
            add(ImageTextType23Renderer(snippetInteractionProvider, 2))
            add(ImageTextType25Renderer(snippetInteractionProvider, 2))
            add(ImageTextType26ViewRenderer(snippetInteractionProvider, 2))
            add(V2ImageText72ViewRenderer(snippetInteractionProvider, 2))
            add(ImageTextV2Type79ViewRenderer(snippetInteractionProvider, 2))
            add(ImageTextType30Renderer(snippetInteractionProvider))
            // Here the number comes first and the provider second, as it also does for
            // SnippetHeaderType2ViewRenderer and SnippetHeaderType3ViewRenderer. Swapping them
            // positionally does not match this signature. The extended list avoids the ordering
            // question by passing interaction = by name.
            add(V2ImageTextSnippetType46ViewRenderer(2, snippetInteractionProvider))
            add(ZHorizontalListActionRenderer(snippetInteractionProvider, 2))
            add(V2ImageTextSnippetType60ViewRenderer(snippetInteractionProvider, 2))
            add(ImageTextType70Renderer(snippetInteractionProvider, 2))
            add(V2ImageTextType2ViewRenderer(snippetInteractionProvider, 2))
            add(V2ImageTextSnippetType3ViewRenderer(snippetInteractionProvider))
            // These two constructors take the interaction first and the number second.
            add(V2ImageTextSnippetType7ViewRenderer(snippetInteractionProvider, 2))
            add(ImageTextType41Renderer(snippetInteractionProvider, 2))
            add(ImageTextType43ViewRenderer(snippetInteractionProvider))
            add(InfoRailSnippetViewRenderer(snippetInteractionProvider, 2))
            add(V2ImageTextSnippetType9Renderer(snippetInteractionProvider, 2))
            add(ImageTextV2Type16Renderer(snippetInteractionProvider, 2))
            add(V2ImageTextSnippetType69ViewRenderer(snippetInteractionProvider, 2))
            add(V2ImageTextSnippetType43Renderer(snippetInteractionProvider, 2))
            add(ImageTextSnippetType13ViewRenderer(snippetInteractionProvider, 2))
            add(ZV2ImageTextSnippetType19ViewRenderer(snippetInteractionProvider, 2))
            add(V2ImageTextSnippetType22ViewRenderer(snippetInteractionProvider, 2))
            add(TicketSnippetType5Renderer(snippetInteractionProvider, 2))
            add(V2ImageTextType29ViewRenderer(snippetInteractionProvider, 2))
            add(V2ImageTextSnippetType59ViewRenderer(snippetInteractionProvider, 2))
            add(ZV2ImageTextSnippetType57ViewRenderer(snippetInteractionProvider))
            add(V2ImageTextSnippetType64Renderer(snippetInteractionProvider, 2))
            add(V2ImageTextSnippetType23ViewRenderer(snippetInteractionProvider, 2))
            add(ImageTextType42ViewRenderer(snippetInteractionProvider, 2, isSnapEnabled))
            add(ImageTextV2Type65ViewRenderer(snippetInteractionProvider, 2))
            add(PlanWidgetSnippetType3Renderer(snippetInteractionProvider, 2))
            add(ImageTextV2Type40Renderer(snippetInteractionProvider, 2, isSnapEnabled))
            add(ImageTextV2Type74ViewRenderer(snippetInteractionProvider, 2, isSnapEnabled))
            add(V2ImageTextSnippetType77ViewRenderer(snippetInteractionProvider, 2))
            add(ImageTextV2Type30ViewRenderer(snippetInteractionProvider, 2))
            // Built with no arguments at all, so this entry is not handed the provider that its
            // neighbours receive. The extended list constructs it the same way.
            add(V2ImageTextType26ViewRenderer())
            add(InfoRailType5ViewRenderer(snippetInteractionProvider, 2))
            add(TextSnippetType10Renderer(snippetInteractionProvider, 2))
            add(ZV2ResCardCarouselType3ViewRenderer(snippetInteractionProvider, 2))
            add(V2RestaurantCardType1VR(snippetInteractionProvider, 2))
            add(InfoRailType4Renderer(snippetInteractionProvider, 2))
            add(ImageTextType24Renderer(snippetInteractionProvider, 2))
            add(ImageTextType16Renderer(snippetInteractionProvider, 2))
            add(V3Type32ViewRenderer(snippetInteractionProvider, 2))
            add(ImageTextSnippetType12ViewRenderer(snippetInteractionProvider, 2))
            add(ImageTextType27Renderer(snippetInteractionProvider, 2))
            add(ImageTextType28Renderer(snippetInteractionProvider, 2))
            add(ImageTextSnippetType14Renderer(snippetInteractionProvider, 2))
            add(ImageTextType15Renderer(snippetInteractionProvider, 2))
            add(ZTextViewItemRenderer(snippetInteractionProvider, 2))
            add(SnippetHeaderType2ViewRenderer(2, snippetInteractionProvider))
            add(SnippetHeaderType3ViewRenderer(2, snippetInteractionProvider))
            // Named arguments make the order irrelevant here. The same renderer in the extended
            // list passes only interaction, so there its viewType falls back to the constructor's
            // default instead of 2.
            add(ZSnippetHeaderType4V2ViewRenderer(interaction = snippetInteractionProvider, viewType = 2))
            // The card's view requires an interaction, so it gets the provider.
            add(SimpleRestaurantCardType1ViewRenderer(snippetInteractionProvider))
            add(V3ImageTextSnippetType25Renderer(snippetInteractionProvider, 2))
            add(V2ImageTextSnippetType32Renderer(snippetInteractionProvider, 2))
            add(V3ImageTextSnippetType24Renderer(snippetInteractionProvider, 2))
            add(TextSnippetType13Renderer(snippetInteractionProvider, 2))
            add(ZV3ImageTextSnippetType13Renderer(snippetInteractionProvider))
            // The base set uses spanCount = 2 for this renderer, while the extended top-level list
            // uses spanCount = 1. As a result, a nested horizontal list and the outer list hold
            // differently configured instances of the same class.
            add(ZV3ImageTextSnippetDataType33Renderer(snippetInteractionProvider, spanCount = 2))
            // Same split as the renderer above: 2 positionally in this base set, and 1 in the
            // trailing part of the extended list.
            add(V3ImageTextSnippetType35Renderer(snippetInteractionProvider, 2))

            // Caller-supplied renderers are appended only when the list is non-empty
            extraRenderers?.takeIf { extraRenderers.isNotEmpty() }?.let {
                // addAll inserts the caller's object references, not copies. So when
                // createExtendedRenderers passes the same baseRenderers to six calls, those same
                // instances appear in all six nested lists.
                addAll(extraRenderers)
            }
        }
        // A new ArrayList is returned on every call, so callers can add to it or reorder it
        // without affecting any other list built by this factory.
        return list
    }

    /**
     * Renderers for a header's nested list: the base renderers when [interaction] handles snippet interactions,
     * followed by [extraRenderers]; an interaction of another kind (e.g. a page view model that handles only
     * the promos its extra renderers show) gets the extra renderers alone.
     */
    @JvmStatic
    fun createRenderers(
        interaction: Any?,
        extraRenderers: List<Any>?,
        isSnapEnabled: Boolean?,
    ): ArrayList<Any> =
        if (interaction is UILibBaseSnippetInteractionProvider) {
            // The is-check smart-casts interaction to the provider type, so this branch forwards
            // extraRenderers and isSnapEnabled unchanged. The result is the 79 built-ins followed
            // by the extras.
            createBaseRenderers(interaction, extraRenderers, isSnapEnabled)
        } else {
            // A null interaction also lands in this branch. orEmpty turns a null list into an
            // empty one, and the ArrayList copy constructor makes a separate list, so later
            // changes to the result do not touch the caller's list. Example: a non-provider
            // interaction with extras [a, b] gives [a, b], and with null extras it gives an empty
            // list. isSnapEnabled is ignored on this path.
            ArrayList<Any>(extraRenderers.orEmpty())
        }

    /**
     * Builds the whole extended set in one pass, and each argument has a fixed destination.
     * baseRenderers becomes the extras of six separate createBaseRenderers calls, one per renderer
     * that takes a child list. extraRenderers is spliced into the top-level list near its end.
     * showHideDivider reaches the three HorizontalListViewRenderer instances. snapPositionListener
     * reaches only HorizontalListSnapVR and CircularHorizontalSnapVR. viewRendererListener reaches
     * those two plus the top-level HorizontalListViewRenderer. lifeCycleOwner reaches
     * VideoSnippetType7ViewRenderer, ImageTextType20ViewRenderer and ImageTextType36ViewRenderer.
     */
    @JvmStatic
    fun createExtendedRenderers(
        snippetInteractionProvider: UILibBaseSnippetInteractionProvider,
        extraRenderers: List<Any>?,
        baseRenderers: List<Any>?,
        snapPositionListener: BaseHorizontalListSnapVR.SnapPositionListener?,
        viewRendererListener: ViewRendererListener<HorizontalListData>?,
        showHideDivider: Boolean?,
        isSnapEnabled: Boolean?,
        lifeCycleOwner: LifecycleOwner?,
    ): ArrayList<Any> = ArrayList<Any>().apply {

        // Unlike the base set, most constructors here omit the number and leave it to the
        // constructor's default. Among top-level entries, the exceptions are
        // ImageTextType1ViewRenderer and ImageTextType2Renderer, which still pass 2, and the two
        // span-count renderers near the end.
        add(VideoSnippetType4Renderer(snippetInteractionProvider))
        add(ImageTextSnippetType3Renderer(snippetInteractionProvider))
        add(ImageTextSnippetType4ViewRenderer(snippetInteractionProvider))
        add(ImageTextType7Renderer(snippetInteractionProvider))
        add(V3ImageTextSnippetType21Renderer(snippetInteractionProvider))
        add(ImageTextType8Renderer(snippetInteractionProvider))
        add(ZImageTextSnippetType10ViewRenderer(snippetInteractionProvider))
        add(ZSavingSnippetType1Renderer(snippetInteractionProvider))
        add(ImageTextType30Renderer(snippetInteractionProvider))
        // Named interaction = binds the provider by parameter name, which keeps working wherever
        // that parameter sits. The base set passes the same renderer positionally together with 2.
        add(V2ImageTextSnippetType7ViewRenderer(interaction = snippetInteractionProvider))
        add(ImageTextType41Renderer(interaction = snippetInteractionProvider))
        add(CrystalSnippetType1Renderer(snippetInteractionProvider))
        add(ImageTextType9ViewRenderer(snippetInteractionProvider))
        add(ImageTextSnippetType22ViewRenderer(snippetInteractionProvider))
        add(InfoRailSnippetViewRenderer(snippetInteractionProvider))
        add(ImageTextType11ViewRenderer(snippetInteractionProvider))
        add(ImageTextType17ViewRenderer(snippetInteractionProvider))
        add(RadioButtonViewRenderer(snippetInteractionProvider))
        add(ActionSnippetType4Renderer(snippetInteractionProvider))
        add(ImageTextType18ViewRenderer(snippetInteractionProvider))
        add(V2ImageTextType34Renderer(snippetInteractionProvider))
        // The named isSnapEnabled argument lets the number be skipped. ImageTextType42ViewRenderer
        // and ImageTextV2Type74ViewRenderer further down follow the same pattern, whereas the base
        // set passes 2 and the flag positionally.
        add(ImageTextV2Type40Renderer(snippetInteractionProvider, isSnapEnabled = isSnapEnabled))
        add(CarouselGalleryViewRenderer(snippetInteractionProvider))
        add(ImageTextType48ViewRenderer(snippetInteractionProvider))
        add(ZV2ResCardCarouselType3ViewRenderer(snippetInteractionProvider))
        // SectionHeaderType3Renderer takes no arguments and so is never given the provider, while
        // SectionHeaderVR further down is constructed with it.
        add(SectionHeaderType3Renderer())
        add(V2ImageTextSnippetType43Renderer(snippetInteractionProvider))
        add(TextSnippetType2ViewRenderer(snippetInteractionProvider))
        add(ZShareSnippetType1ViewRenderer(snippetInteractionProvider))
        add(SeparatorWithTextViewRenderer())
        add(ZMultiScrollViewRenderer(snippetInteractionProvider))
        add(V2ImageTextType26ViewRenderer())
        add(TextSnippetType15ViewRenderer(snippetInteractionProvider))
        // ZInfoRailType13Renderer receives its own MutableList of two children. The first is a
        // HorizontalListViewRenderer over a freshly built base set with baseRenderers appended.
        // The second is a V2ImageTextSnippetType43Renderer built with 2 as in the base set,
        // separate from the instance added at top level. The child HorizontalListViewRenderer gets
        // null in its third and fourth slots, where the top-level one passes null and
        // viewRendererListener, so this nested list is not given that listener.
        add(
            ZInfoRailType13Renderer(
                mutableListOf<Any>(
                    HorizontalListViewRenderer(
                        createBaseRenderers(snippetInteractionProvider, baseRenderers, isSnapEnabled),
                        snippetInteractionProvider, null, null, showHideDivider
                    ),
                    V2ImageTextSnippetType43Renderer(snippetInteractionProvider, 2),
                )
            )
        )
        add(TextSnippetType3ViewRenderer(snippetInteractionProvider))
        add(V2ImageTextSnippetType46ViewRenderer(interaction = snippetInteractionProvider))
        // The as? cast yields null when the provider does not also implement
        // TextSnippetType4Handler. The renderer is still added, only without a handler, and no
        // ClassCastException can arise from this call.
        add(TextSnippetType4ViewRenderer(snippetInteractionProvider as? com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Handler))
        add(ZTextSnippetType5ViewRenderer(snippetInteractionProvider))
        add(ZHorizontalListActionRenderer(snippetInteractionProvider))
        add(ZTextSnippetType9ViewRenderer(snippetInteractionProvider))
        add(TvSwitchWithEndTextRenderer(snippetInteractionProvider))
        add(V2ImageTextSnippetType60ViewRenderer(snippetInteractionProvider))
        add(ImageTextType25Renderer(snippetInteractionProvider))
        add(ErrorType1Renderer(snippetInteractionProvider))
        add(SectionHeaderVR(snippetInteractionProvider))
        add(TextSnippetType14Renderer())
        // Wrapping the provider in WeakReference<BaseInteraction> compiles because the provider
        // type is a BaseInteraction. This renderer sees the provider only through that reference,
        // which does not by itself keep the provider reachable. isSnapEnabled goes in second.
        add(TicketSnippetType3ViewRenderer(WeakReference<BaseInteraction>(snippetInteractionProvider), isSnapEnabled))
        // Unlike TicketSnippetType3ViewRenderer above, this renderer receives the provider
        // directly rather than through a WeakReference, alongside the same snap flag.
        add(TicketSnippetType1ViewRenderer(snippetInteractionProvider, isSnapEnabled))

        add(V2RestaurantCardType8Renderer(snippetInteractionProvider))
        // CarouselRenderer and V2ResCardVideoViewRenderer take the snap flag as their second
        // argument, so both get the caller's isSnapEnabled as is, null included.
        add(CarouselRenderer(snippetInteractionProvider, isSnapEnabled))
        add(V2ResCardVideoViewRenderer(snippetInteractionProvider, isSnapEnabled))

        add(InfoRailType7Renderer())
        add(TabularSnippetType1Renderer())
        add(TipsSnippetType1Renderer(interaction = snippetInteractionProvider))
        add(TabularSnippetType2Renderer(interaction = snippetInteractionProvider))
        add(MultilineTextSnippetType5Renderer(snippetInteractionProvider))
        add(MultilineTextSnippetType6Renderer())
        add(MultilineTextSnippetType9Renderer(snippetInteractionProvider))
        add(SavingSnippetViewRenderer(snippetInteractionProvider))
        add(V2ImageTextSnippetType9Renderer(snippetInteractionProvider))
        // VideoShowcaseVR is another of the renderers to which isSnapEnabled is forwarded
        // unchanged as the second argument.
        add(VideoShowcaseVR(snippetInteractionProvider, isSnapEnabled))
        add(ImageTextV2Type30ViewRenderer(snippetInteractionProvider))
        add(TipsSnippetRenderer(snippetInteractionProvider))
        add(ResCardVideoType3Renderer(snippetInteractionProvider))
        // V2ResCardType10Renderer gets a read-only List of three children, unlike the MutableList
        // given to ZInfoRailType13Renderer. The children are another HorizontalListViewRenderer
        // over its own fresh base set, plus an ImageTextType28Renderer and a V3Type32ViewRenderer
        // built without the number. A WeakReference to the provider follows the list. These child
        // instances are distinct from the top-level ImageTextType28Renderer and
        // V3Type32ViewRenderer entries.
        add(
            V2ResCardType10Renderer(
                listOf(
                    HorizontalListViewRenderer(
                        createBaseRenderers(snippetInteractionProvider, baseRenderers, isSnapEnabled),
                        snippetInteractionProvider, null, null, showHideDivider
                    ),
                    ImageTextType28Renderer(snippetInteractionProvider),
                    V3Type32ViewRenderer(snippetInteractionProvider),
                ),
                WeakReference<BaseInteraction>(snippetInteractionProvider),
            )
        )
        // InputTextType4Renderer takes a child list first and the provider second. The list is its
        // own createBaseRenderers result, so it shares no factory-made renderer with any other
        // container.
        add(InputTextType4Renderer(createBaseRenderers(snippetInteractionProvider, baseRenderers, isSnapEnabled), snippetInteractionProvider))
        add(TextFieldViewRenderer(snippetInteractionProvider))
        add(TextFieldType2Renderer(snippetInteractionProvider))
        add(ImageTextType28Renderer(snippetInteractionProvider))
        add(CollapsibleButtonViewRenderer(snippetInteractionProvider))
        // This is the only top-level HorizontalListViewRenderer, and of the three built in this
        // method it alone receives viewRendererListener, in the fourth slot. Like the other two,
        // it gets showHideDivider unchanged, including null.
        add(
            HorizontalListViewRenderer(
                createBaseRenderers(snippetInteractionProvider, baseRenderers, isSnapEnabled),
                snippetInteractionProvider, null, viewRendererListener, showHideDivider
            )
        )
        // HorizontalListSnapVR takes a child list, the provider, the snap listener and the
        // view-renderer listener, in that order. Either listener may be null, since both
        // parameters of this method are nullable.
        add(
            HorizontalListSnapVR(createBaseRenderers(snippetInteractionProvider, baseRenderers, isSnapEnabled),
                snippetInteractionProvider, snapPositionListener, viewRendererListener)
        )
        // Same argument shape as the snap container above, but with a fresh base set. The two snap
        // containers therefore share both listeners but no inner renderer instances.
        add(
            CircularHorizontalSnapVR(createBaseRenderers(snippetInteractionProvider, baseRenderers, isSnapEnabled),
                snippetInteractionProvider, snapPositionListener, viewRendererListener)
        )
        add(StaggeredRvSnippetType1Renderer(snippetInteractionProvider))
        add(ButtonViewRenderer(snippetInteractionProvider))
        add(ImageTextV2Type10Renderer(snippetInteractionProvider))
        add(VideoTextSnippetType2ViewRenderer())
        add(TextButtonSnippetType5Renderer(snippetInteractionProvider))
        add(ImageTextType67Renderer(snippetInteractionProvider))
        add(V2ImageTextSnippetType3ViewRenderer(snippetInteractionProvider))
        add(V2ImageTextType44Renderer(snippetInteractionProvider))
        // The as? cast to V2ImageTextSnippetType80View.ClickCallback gives null when the provider
        // does not implement that interface. The renderer is added either way.
        add(V2ImageTextType80Renderer(snippetInteractionProvider as? com.zomato.ui.lib.organisms.snippets.imagetext.v2type80.V2ImageTextSnippetType80View.ClickCallback))
        // Only interaction is passed, so viewType is left at the constructor's default, whereas
        // the base set passes viewType = 2.
        add(ZSnippetHeaderType4V2ViewRenderer(interaction = snippetInteractionProvider))
        add(ZInputType3ViewRenderer(snippetInteractionProvider))
        add(VideoAllControlsType1ViewRenderer(snippetInteractionProvider))
        add(ViewPagerSnippetType1Renderer(snippetInteractionProvider))
        add(ViewPagerSnippetType2Renderer(snippetInteractionProvider))
        add(PlanWidgetSnippetType2TabRenderer(snippetInteractionProvider))
        add(TransactionsTabRenderer(snippetInteractionProvider))
        add(PlanWidgetSnippetType3Renderer(snippetInteractionProvider))
        // lifeCycleOwner is forwarded as given, null included. It also reaches
        // ImageTextType20ViewRenderer and ImageTextType36ViewRenderer, and no other renderer in
        // either list receives it.
        add(VideoSnippetType7ViewRenderer(snippetInteractionProvider, lifeCycleOwner))
        add(ImageTextV2Type16Renderer(snippetInteractionProvider))
        add(ZV2ImageTextSnippetType19ViewRenderer(snippetInteractionProvider))
        add(V2ImageTextSnippetType22ViewRenderer(snippetInteractionProvider))
        add(PullToRefreshSnippetType1ViewRenderer())
        add(TicketSnippetType5Renderer(snippetInteractionProvider))
        add(V2ImageTextType29ViewRenderer(snippetInteractionProvider))
        add(V2ImageTextSnippetType59ViewRenderer(snippetInteractionProvider))
        add(V2ImageTextSnippetType64Renderer(snippetInteractionProvider))
        add(TagLayoutType5ViewRenderer(snippetInteractionProvider))
        add(ImageTextSnippetType12ViewRenderer(snippetInteractionProvider))
        add(V3ImageTextType6ViewRenderer())
        add(ImageTextType37ViewRenderer(snippetInteractionProvider))
        add(V2ImageTextSnippetType23ViewRenderer(snippetInteractionProvider))
        add(TextButtonType3Renderer(snippetInteractionProvider))
        add(ImageTextV2Type20ViewRenderer(snippetInteractionProvider))
        add(ImageTextV2Type62ViewRenderer(snippetInteractionProvider))
        add(ImageTextSnippetType8ViewRenderer(snippetInteractionProvider))
        add(V2ImageTextSnippetType6ViewRenderer(snippetInteractionProvider))
        add(ImageTextType42ViewRenderer(snippetInteractionProvider, isSnapEnabled = isSnapEnabled))
        add(ImageTextV2Type65ViewRenderer(snippetInteractionProvider))
        add(ImageTextV2Type74ViewRenderer(snippetInteractionProvider, isSnapEnabled = isSnapEnabled))
        add(V2ImageTextSnippetType77ViewRenderer(snippetInteractionProvider))
        add(ImageTextType16Renderer(snippetInteractionProvider))
        add(ActionSnippetType3ViewRenderer(snippetInteractionProvider))
        add(ScratchCardSnippetType1Renderer(snippetInteractionProvider))
        add(ZTextSnippetType11Renderer(snippetInteractionProvider))
        add(ZAccordionSnippetType3ViewRenderer(snippetInteractionProvider))
        add(BottomImageSubtitleRenderer(snippetInteractionProvider))
        add(CounterSnippetViewRenderer(snippetInteractionProvider))
        add(TextSnippetType7ViewRenderer(snippetInteractionProvider))
        add(HeaderSnippetType7ViewRenderer(interaction = snippetInteractionProvider))

        add(TextSnippetType16Renderer(snippetInteractionProvider))
        add(ViewPagerSnippetType6Renderer(snippetInteractionProvider))
        add(V2ImageTextSnippetType38ViewRenderer(snippetInteractionProvider))

        add(V2ImageTextType63Renderer(snippetInteractionProvider))
        add(CalculationSnippetRenderer(snippetInteractionProvider))
        add(MultilineTextSnippetViewRenderer(snippetInteractionProvider))
        add(TextSnippetType1ViewRenderer(snippetInteractionProvider))
        add(TextSnippetType6ViewRenderer(snippetInteractionProvider))
        add(AccordionSnippetType7ViewRenderer(snippetInteractionProvider))
        add(AccordionSnippetType8ViewRenderer(snippetInteractionProvider))
        add(ImageTextType26ViewRenderer(snippetInteractionProvider))
        add(AccordionType1Renderer(snippetInteractionProvider))
        add(ImageTextType5ViewRenderer(snippetInteractionProvider))
        add(AccordionSnippetType5ViewRenderer(snippetInteractionProvider))
        add(ZTextViewItemRenderer(snippetInteractionProvider))
        add(SnippetHeaderType2ViewRenderer(interaction = snippetInteractionProvider))
        add(SnippetHeaderType3ViewRenderer(interaction = snippetInteractionProvider))

        add(V2ImageTextSnippetType41Renderer())
        add(MultilineTextSnippetType2ViewRenderer(snippetInteractionProvider))
        add(ImageTextType12ViewRenderer(snippetInteractionProvider))
        add(TextSnippetType10Renderer(snippetInteractionProvider))
        add(ImageTextSnippetType6ViewRenderer(snippetInteractionProvider))
        // The two arguments have different origins. The first is an as? cast of the provider to
        // ImageTextSnippetType20View.Interaction, which is null when the provider lacks that
        // interface. The second is the caller's lifecycle owner.
        add(ImageTextType20ViewRenderer(snippetInteractionProvider as? com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetType20View.Interaction, lifeCycleOwner))
        add(V3ImageTextSnippetType16Renderer(snippetInteractionProvider))
        add(V3ImageTextSnippetDataType17Renderer())
        add(V3ImageTextSnippetRenderer())
        add(V3ImageTextSnippetDataType19ViewRenderer())
        add(V3ImageTextSnippetType23Renderer())
        add(V3ImageTextSnippetType30Renderer(snippetInteractionProvider))
        add(V3ImageTextSnippetType38ViewRenderer(snippetInteractionProvider))
        add(InfoRailType5ViewRenderer(snippetInteractionProvider))
        add(ImageTextType21ViewRenderer(snippetInteractionProvider))
        add(RadioButton3ViewRenderer(snippetInteractionProvider))
        add(MultilineTextSnippetRenderer())
        add(V2RestaurantCardType1VR(snippetInteractionProvider))
        add(V2ImageTextSnippetType69ViewRenderer(snippetInteractionProvider))

        add(ImageTextType29ViewRenderer(snippetInteractionProvider))
        add(ImageTextType31ViewRenderer(snippetInteractionProvider))

        add(InfoRailType4Renderer(snippetInteractionProvider))
        add(ImageTextType24Renderer(snippetInteractionProvider))
        add(ImageTextType27Renderer(snippetInteractionProvider))
        add(ImageTextType32ViewRenderer(snippetInteractionProvider))
        add(ImageTextType33ViewRenderer(snippetInteractionProvider))
        add(ImageTextSnippetType13ViewRenderer(snippetInteractionProvider))
        add(V2ImageTextType2ViewRenderer(snippetInteractionProvider))
        add(ZImageTextSnippetType35ViewRenderer(snippetInteractionProvider))
        add(FooterSnippetType2ViewRenderer(snippetInteractionProvider))
        add(ImageTextType36ViewRenderer(snippetInteractionProvider, lifeCycleOwner))
        add(ImageTextType38ViewRenderer())
        add(ImageTextSnippetType14Renderer(snippetInteractionProvider))
        add(ImageTextType15Renderer(snippetInteractionProvider))
        add(ImageTextType40ViewRenderer(snippetInteractionProvider))
        add(V3ImageTextSnippetType28Renderer(snippetInteractionProvider))

        add(V3ImageTextSnippetType31Renderer(snippetInteractionProvider))
        add(V3Type32ViewRenderer(snippetInteractionProvider))
        // The as? cast to ZImageTextSnippetType45.Interaction gives null when the provider does
        // not implement it, and the renderer is added regardless.
        add(ImageTextType45ViewRenderer(snippetInteractionProvider as? com.zomato.ui.lib.organisms.snippets.imagetext.type45.ZImageTextSnippetType45.Interaction))
        add(ImageTextType70Renderer(snippetInteractionProvider))
        // The as? cast targets ImageTextSnippetView.SnippetInteraction from the type47 package,
        // with the same null outcome as the other casts in this list.
        add(ImageTextType47ViewRenderer(snippetInteractionProvider as? com.zomato.ui.lib.organisms.snippets.imagetext.type47.ImageTextSnippetView.SnippetInteraction))
        add(MultilineTextSnippetType7Renderer(snippetInteractionProvider))
        add(ImageSnippetType1Renderer())
        add(V2ImageTextType1ViewRenderer(snippetInteractionProvider))
        add(SimpleRestaurantCardType1ViewRenderer(snippetInteractionProvider))
        add(V2ImageTextSnippetType32Renderer(snippetInteractionProvider))
        add(V2ImageTextType11ViewRenderer())
        add(MultilineTextSnippetType4Renderer())
        add(V2ImageTextType13ViewRenderer(snippetInteractionProvider))
        add(V2ImageTextType14ViewRenderer(snippetInteractionProvider))
        add(V2ImageTextType17ViewRenderer())
        // Built with exactly the arguments used in the base set: provider, 2 and the snap flag.
        // The next entry likewise keeps 2, and these two are the top-level exceptions to omitting
        // the number.
        add(ImageTextType1ViewRenderer(snippetInteractionProvider, 2, isSnapEnabled))
        add(ImageTextType2Renderer(snippetInteractionProvider, 2))
        add(V2ImageTextType18ViewRenderer(snippetInteractionProvider))
        add(V3ImageTextViewRendererType10(snippetInteractionProvider))
        add(V3ImageTextSnippetType25Renderer(snippetInteractionProvider))
        add(V3ImageTextSnippetType15ViewRenderer(snippetInteractionProvider))
        add(V3ImageTextSnippetType22Renderer(snippetInteractionProvider))
        add(ImageTextSnippetType39ViewRenderer(snippetInteractionProvider))
        add(V3ImageTextSnippetType24Renderer(snippetInteractionProvider))
        add(SnackbarSnippetType3Renderer())
        add(V2ImageTextType24ViewRenderer(snippetInteractionProvider))
        add(V2ImageTextType25ViewRenderer())
        add(V2ImageTextType27ViewRenderer(snippetInteractionProvider))
        add(V3ImageTextSnippetViewRenderer())
        add(ZV3ImageTextSnippetType13Renderer(snippetInteractionProvider))
        add(TextButtonSnippetType6Renderer(snippetInteractionProvider))
        add(TextSnippetType17Renderer(snippetInteractionProvider))

        // Caller-supplied renderers are appended only when the list is non-empty
        extraRenderers?.let { extraRenderers ->
            extraRenderers.takeIf { extraRenderers.isNotEmpty() }?.let {
                // The caller's renderers land here, after TextSnippetType17Renderer and before the
                // seven trailing entries. extraRenderers is used only in this top-level list,
                // because the nested containers receive baseRenderers instead. A renderer meant
                // for a nested horizontal list therefore has to be passed through baseRenderers.
                addAll(extraRenderers)
            }
        }

        // The trailing entries are added whether or not extras were supplied, so their indices
        // shift by the size of extraRenderers. For example, with three extras this renderer sits
        // three positions later than with none.
        add(TextSnippetType13Renderer(snippetInteractionProvider))
        // The provider is bound by the parameter name interactionListener rather than by position.
        add(V3ImageTextSnippetType29Renderer(interactionListener = snippetInteractionProvider))
        add(ZV2ResCardType13ViewRenderer(snippetInteractionProvider))
        // spanCount = 1 here against 2 in the base set, so the top-level and nested instances of
        // this renderer are configured differently.
        add(ZV3ImageTextSnippetDataType33Renderer(snippetInteractionProvider, spanCount = 1))
        // The positional 1 mirrors the renderer above, while the base set passes 2 to the same
        // class.
        add(V3ImageTextSnippetType35Renderer(snippetInteractionProvider, 1))
        // The as? cast to V2ImageTextSnippetType28Interaction gives null when the provider does
        // not implement it.
        add(V2ImageTextType28Renderer(snippetInteractionProvider as? com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetType28Interaction))
        // This is the last built-in entry. The caller gets the list as a new ArrayList and may
        // keep appending after it.
        add(ProgressSnippetType1ViewRenderer(interaction = snippetInteractionProvider))
    }
}
