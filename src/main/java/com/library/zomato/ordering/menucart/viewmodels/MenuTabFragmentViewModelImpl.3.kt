package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.library.zomato.ordering.data.PillData
import com.library.zomato.ordering.data.SocialOnBoardingAnimation
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.recommendation.RecommendationManager
import com.library.zomato.ordering.menucart.rv.data.MoreItemsCardsData
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.tracking.MenuCartTracker
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MenuTabFragmentViewModelImpl : ViewModel(), MenuFragmentContract,
    MenuViewModelContract, ApiCallActionListener {

    companion object

    lateinit var menuSourceId: String

    /**
     * These lateinit fields must be assigned before any method here runs, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemsLiveData: MediatorLiveData<ArrayList<UniversalRvData>>
    private lateinit var recommendedItemScroll: MutableLiveData<Event<RecommendedItemScrollData?>>
    private lateinit var moreItemsLiveData: MutableLiveData<Event<MoreItemsCardsData?>>
    private lateinit var collapsibleItemLiveData: MutableLiveData<Event<MenuCollapsibleItemData?>>
    private lateinit var searchResultsLiveData: MutableLiveData<Event<List<UniversalRvData>>>
    private lateinit var blankStateVisibleLiveData: MutableLiveData<Boolean>

    private lateinit var recommendationHelper: RecommendationManager

    private lateinit var menuDelegate: MenuViewModelContract

    private var highlightedMenuId: String? = null

    private var menuTracker: MenuCartTracker? = null

    override fun addBlankStateData() {
        // Runs on the IO dispatcher, so every result below is posted with postValue rather than
        // set directly.
        viewModelScope.launch(Dispatchers.IO) {
            // With no curator model nothing is posted, and any earlier blank state stays on
            // screen.
            val curatorModel = menuRepository.curatorModel ?: return@launch
            // This changes the model held by the repository, so later readers of curatorModel also
            // see a null restaurantId.
            curatorModel.restaurantId = null
            val modelList = ArrayList<UniversalRvData>()
            val horizontalRvDataList = ArrayList<UniversalRvData>()
            val pillTitles = ArrayList<String>()
            menuRepository
                .curatorModel
                ?.menuInfo?.menuSearchData
                ?.blankState
                ?.pillData
                ?.forEachIndexed { index: Int, menuPillData: PillData ->
                    pillTitles.add(menuPillData.title.orEmpty())

                    // itemPosition is 1-based: the first pill gets 1. The character limit falls
                    // back to 100 when no pillTextMaxLength is given.
                    horizontalRvDataList.add(
                        ZHorizontalListActionData(
                            zTextData = TextData(
                                text = menuPillData.title,
                                colorData = ColorData("grey", "800"),
                                textSizeData = TextSizeData("regular", "400"),
                                prefixIcon = menuPillData.prefixIcon,
                                maxCharacterLimit = menuRepository.curatorModel?.menuInfo?.menuSearchData?.blankState?.pillTextMaxLength
                                    ?: 100
                            ),
                            startPadding = 30,
                            horizontalSpacing = ResourceHelper.getDimension(R.dimen.sushi_spacing_pico),
                            itemPosition = index + 1,
                            layoutConfigData = LayoutConfigData(
                                0,
                                0,
                                0,
                                0,
                                R.dimen.sushi_spacing_mini,
                                R.dimen.sushi_spacing_mini
                            )
                        ).apply { shouldAddRippleEffect = true }
                    )
                }
            // The pills are dropped when there are none or the title text is null or empty. The
            // curated items are still added below.
            if (!CommonExtensions.isNullOrEmpty(horizontalRvDataList)) {
                // The pills are only shown together with a blank-state title
                if (!menuRepository.curatorModel?.menuInfo?.menuSearchData?.blankState?.title?.text.isNullOrEmpty()) {
                    modelList.add(
                        TitleRvData(
                            titleData = menuRepository.curatorModel?.menuInfo?.menuSearchData?.blankState?.title,
                            layoutConfigData = LayoutConfigData(0, R.dimen.sushi_spacing_base)
                        )
                    )
                    // Pill type 1 uses the scrollable layout
                    if (menuRepository.curatorModel?.menuInfo?.menuSearchData?.blankState?.pillType == 1)
                        modelList.add(
                            HorizontalRvData(
                                horizontalRvData = horizontalRvDataList,
                                backgroundColor = ColorData("white", "500"),
                                isScrollable = true,
                                spanCount = 2
                            )
                        )
                    else
                        modelList.add(
                            HorizontalRvData(
                                horizontalRvData = horizontalRvDataList,
                                backgroundColor = ColorData("white", "500")
                            )
                        )
                }
            }
            // Tracking fires even when no pills were added. A missing session id is sent as an
            // empty string, and a missing pill type as 0.
            menuTracker?.trackUpsellShown(
                menuRepository.resId.toString(),
                menuRepository.menuTrackingSessionId ?: "",
                pillTitles,
                menuRepository.curatorModel?.menuInfo?.menuSearchData?.blankState?.pillType ?: 0
            )
            // Curated items go after the title and pills, so the pill section always comes first
            // in the list.
            modelList.addAll(cartHelper.curateItems(curatorModel))
            searchResultsLiveData.postValue(Event(modelList))
            // Only ever posts true. The blank state is never hidden from here when the cart is
            // invalid.
            if (menuRepository.isCartValid())
                blankStateVisibleLiveData.postValue(true)
        }
    }

    /**
     * Null when the curator model, its menu info or the animation is absent.
     */
    fun fetchSocialOnBoardingAnimation() : SocialOnBoardingAnimation? {
        return menuRepository.curatorModel?.menuInfo?.socialOnBoardingAnimation
    }

    override fun clearRecommendations() {
        recommendationHelper.recommendationConfigs.clear()
        recommendationHelper.stickyHeaderId = null
    }

    /**
     * Returns the same stream that addBlankStateData posts to, so cart observers receive the
     * blank-state list.
     */
    override fun getCartLiveData(): MutableLiveData<Event<List<UniversalRvData>>> {
        return searchResultsLiveData
    }
}
