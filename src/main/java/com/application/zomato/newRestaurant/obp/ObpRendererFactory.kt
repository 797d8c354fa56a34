/*
 * Builds, on each call, the full set of view renderers for the restaurant page's recycler adapter.
 * The one function returns a new ArrayList of renderers constructed inside it, so lists from
 * separate calls do not share those instances. The exception is histogramSnippetRenderer, which is
 * referenced rather than built here. Most entries are plain renderers and two are containers
 * carrying inner lists. The histogram entry is chosen while the list is built by reading
 * ZomatoApp.instance.configHolder, so that object must be reachable whenever this is called.
 */
package com.application.zomato.newRestaurant.obp

import com.application.zomato.app.ZomatoApp
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.viewrenderers.ActionCardRenderer
import com.application.zomato.newRestaurant.viewrenderers.ChefDetailsRenderer
import com.application.zomato.newRestaurant.viewrenderers.CardStackItemsRenderer
import com.application.zomato.newRestaurant.viewrenderers.DailyMenuSectionRenderer
import com.application.zomato.newRestaurant.viewrenderers.EventItemRenderer
import com.application.zomato.newRestaurant.viewrenderers.FakeReviewAdvisoryRenderer
import com.application.zomato.newRestaurant.viewrenderers.FooterRenderer
import com.application.zomato.newRestaurant.viewrenderers.FunctionBookingItemRenderer
import com.application.zomato.newRestaurant.viewrenderers.HorizontalDeeplinkButtonListRenderer
import com.application.zomato.newRestaurant.viewrenderers.IconLabelRenderer
import com.application.zomato.newRestaurant.viewrenderers.ItemResBannerUpdateViewRenderer
import com.application.zomato.newRestaurant.viewrenderers.ItemResDetailCostRenderer
import com.application.zomato.newRestaurant.viewrenderers.ItemResInfoBarRenderer
import com.application.zomato.newRestaurant.viewrenderers.ItemResTextRenderer
import com.application.zomato.newRestaurant.viewrenderers.OrderActiveStateRenderer
import com.application.zomato.newRestaurant.viewrenderers.OrderInactiveStateRenderer
import com.application.zomato.newRestaurant.viewrenderers.ParagraphRenderer
import com.application.zomato.newRestaurant.viewrenderers.RatingHeaderRenderer
import com.application.zomato.newRestaurant.viewrenderers.RecommendedByViewRenderer
import com.application.zomato.newRestaurant.viewrenderers.RestaurantAddressCardRenderer
import com.application.zomato.newRestaurant.viewrenderers.RestaurantPostViewRenderer
import com.application.zomato.newRestaurant.viewrenderers.RestaurantRatingViewRenderer
import com.application.zomato.newRestaurant.viewrenderers.RestaurantReviewHighlightsRenderer
import com.application.zomato.newRestaurant.viewrenderers.RestaurantReviewViewRenderer
import com.application.zomato.newRestaurant.viewrenderers.RestaurantSectionBookingRenderer
import com.application.zomato.newRestaurant.viewrenderers.RestaurantSectionDescriptionRenderer
import com.application.zomato.newRestaurant.viewrenderers.RestaurantSectionHeaderRenderer
import com.application.zomato.newRestaurant.viewrenderers.ResRatingHistogramRenderer
import com.application.zomato.newRestaurant.viewrenderers.ResRatingStreakViewRenderer
import com.application.zomato.newRestaurant.viewrenderers.ResStatusDetailsViewRenderer
import com.application.zomato.newRestaurant.viewrenderers.ResTabsHeaderRenderer
import com.application.zomato.newRestaurant.viewrenderers.ResTrustworthyViewRenderer
import com.application.zomato.newRestaurant.viewrenderers.ReviewTagsPillRenderer
import com.application.zomato.newRestaurant.viewrenderers.SuspiciousReviewRenderer
import com.application.zomato.newRestaurant.viewrenderers.TableBookingItemRenderer
import com.application.zomato.newRestaurant.viewrenderers.TitleSubtitleAlertRenderer
import com.application.zomato.newRestaurant.viewrenderers.TitleSubtitleButtonRenderer
import com.application.zomato.newRestaurant.viewrenderers.UploadProgressViewRenderer
import com.application.zomato.review.viewrenderer.ReviewScoreRenderer
import com.library.zomato.ordering.restaurant.viewrenderer.RestaurantBasicInfoRenderer
import com.library.zomato.ordering.restaurant.viewrenderer.CoreFeatureItemRenderer
import com.library.zomato.ordering.searchv14.renderers.ResSeparatorRenderer
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.SeparatorRenderer2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ButtonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.DummyViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.common.viewRenderer.histogramSnippetRenderer
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoSelectiveControlsType1VR
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.horizontalContainerVR.HorizontalContainerViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.HistogramSnippetType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType13ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType4ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType8Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZImageTextSnippetType10ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer

/**
 * The object keeps no fields, so two calls to createRenderers give two independent lists. Its only
 * inputs are the listener passed in and the config flag read during the call. Because the flag is
 * read once per call, changing it later does not alter a list already built; a new call is needed
 * to pick up the other histogram renderer. Nothing here caches the result, so every caller pays
 * for constructing every renderer again.
 */
object ObpRendererFactory {
    /**
     * Renderers that take a listener all receive this same interactionListener. The one exception
     * is the ImageTextSnippetType13ViewRenderer nested in AdapterChange, which is built with null.
     * ResMenuThumbRenderer is registered for MenuThumbData, and a data type that has no renderer
     * in this list has nothing here to draw it. SnippetRenderer, ImageTextType8Renderer and
     * ImageTextSnippetType13ViewRenderer each appear both at the top level and again inside
     * AdapterChange. The nested copies get different constructor arguments: an extra 2, or the
     * null listener. Changing one copy does not change the other. HorizontalContainerViewRenderer
     * receives its own list holding a single VideoSelectiveControlsType1VR. The two SnippetRenderer
     * entries stand in ObpRendererFactoryUnheldFamilies.kt (no SnippetRenderer family in the source).
     */
    fun createRenderers(interactionListener: RestaurantAdapterInteractionImpl): ArrayList<ScalableViewRenderer<*, *>> {
        // The list has 52 top-level entries; AdapterChange holds five more, and
        // HorizontalContainerViewRenderer holds one. Fourteen top-level entries take no arguments,
        // among them ItemResBannerUpdateViewRenderer, FooterRenderer, DummyViewRenderer and
        // EmptySnippetViewRenderer. interactionListener, typed RestaurantAdapterInteractionImpl,
        // goes straight into constructors such as ResMenuThumbRenderer's, which expects a
        // RestaurantInteractionListener, so its type must stay assignable to every such parameter.
        // The cast on VideoSelectiveControlsType1VR only fixes its generic types; those are erased
        // at runtime, so the cast checks the raw ScalableViewRenderer type alone.
        return arrayListOf<ScalableViewRenderer<*, *>>(
            RestaurantBasicInfoRenderer(interactionListener),
            ItemResBannerUpdateViewRenderer(),
            ResMenuThumbRenderer(interactionListener),
            OrderInactiveStateRenderer(interactionListener),
            TableBookingItemRenderer(interactionListener),
            OrderActiveStateRenderer(interactionListener),
            ChefDetailsRenderer(interactionListener),
            HorizontalDeeplinkButtonListRenderer(interactionListener),
            RestaurantSectionDescriptionRenderer(),
            ItemResDetailCostRenderer(),
            TitleSubtitleAlertRenderer(interactionListener),
            TitleSubtitleButtonRenderer(interactionListener),
            ActionCardRenderer(interactionListener),
            CardStackItemsRenderer(interactionListener),
            ItemResInfoBarRenderer(interactionListener),
            RatingHeaderRenderer(interactionListener),
            UploadProgressViewRenderer(interactionListener),
            ResTabsHeaderRenderer(interactionListener),
            ResTrustworthyViewRenderer(interactionListener),
            FakeReviewAdvisoryRenderer(interactionListener),
            ItemResTextRenderer(interactionListener),
            DailyMenuSectionRenderer(),
            IconLabelRenderer(),
            RestaurantReviewViewRenderer(interactionListener),
            RestaurantReviewHighlightsRenderer(interactionListener),
            ResRatingHistogramRenderer(interactionListener),
            SuspiciousReviewRenderer(interactionListener),
            ResRatingStreakViewRenderer(),
            RecommendedByViewRenderer(interactionListener),
            RestaurantRatingViewRenderer(interactionListener),
            RestaurantSectionBookingRenderer(interactionListener),
            RestaurantSectionHeaderRenderer(interactionListener),
            RestaurantAddressCardRenderer(interactionListener),
            ResSeparatorRenderer(),
            ZImageTextSnippetType10ViewRenderer(interactionListener),
            ImageTextSnippetType13ViewRenderer(interactionListener),
            FooterRenderer(),
            ResStatusDetailsViewRenderer(),
            ZTextViewItemRenderer(interactionListener),
            ButtonViewRenderer(interactionListener),
            ParagraphRenderer(),
            RestaurantPostViewRenderer(),
            EventItemRenderer(interactionListener),
            FunctionBookingItemRenderer(interactionListener),
            HorizontalContainerViewRenderer(
                arrayListOf(
                    VideoSelectiveControlsType1VR(
                        interactionListener, 2, false
                    ) as ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>
                )
            ),
            SeparatorRenderer2(),
            ImageTextType8Renderer(interactionListener),
            DummyViewRenderer(),
            AdapterChange(
                arrayListOf(
                    ImageTextType8Renderer(interactionListener, 2),
                    ImageTextSnippetType4ViewRenderer(interactionListener, 2),
                    CoreFeatureItemRenderer(interactionListener),
                    ImageTextSnippetType13ViewRenderer(null),
                    ReviewScoreRenderer()
                )
            ),
            ReviewTagsPillRenderer(interactionListener),
            // A config flag chooses which histogram snippet renderer is used
            if (ZomatoApp.instance.configHolder.isCHistogramSnippetEnabled) {
                // With the flag on, the entry is the imported histogramSnippetRenderer value, and
                // it is not given interactionListener. The if is an expression inside arrayListOf,
                // so each branch must produce something that fits ScalableViewRenderer<*, *>, and
                // exactly one of the two ends up in the list.
                histogramSnippetRenderer
            } else {
                // With the flag off, a new HistogramSnippetType1Renderer is built with no
                // arguments. Either branch adds exactly one entry, so the list keeps 52 top-level
                // entries whatever the flag says.
                HistogramSnippetType1Renderer()
            },
            EmptySnippetViewRenderer()
        )
    }
}
