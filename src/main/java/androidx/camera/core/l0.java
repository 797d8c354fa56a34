/*
 * Turns one input value into a derived value, with the mapping chosen by an index fixed at
 * construction, and also acts as a player listener event. apply casts its argument to whatever the
 * chosen branch expects. Most branches unwrap a Resource and return part of its data only when the
 * status is SUCCESS, and return null otherwise. Other branches read side-menu data, an Integer
 * state, or check for a LOADING or ERROR status. invoke does not map anything; it forwards the
 * same index to onRepeatModeChanged. The only state an instance holds is that final index, so
 * every call is independent of earlier calls.
 */
package androidx.camera.core;

import com.application.zomato.R;
import com.application.zomato.genericHeaderFragmentComponents.data.HomeListGenericResponse;
import com.application.zomato.tabbed.data.HeaderData;
import com.application.zomato.tabbed.data.HomeData;
import com.application.zomato.tabbed.data.FooterData2;
import com.application.zomato.tabbed.data.SideMenuData;
import com.application.zomato.tabbed.data.SideBarItem;
import com.library.zomato.ordering.data.MasterApiResponseData;
import com.library.zomato.ordering.data.Subtab;
import com.library.zomato.ordering.data.Tab;
import com.library.zomato.ordering.feedback.data.SubmitFeedbackResponse;
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel;
import com.library.zomato.ordering.order.address.v2.viewmodels.ConfirmLocationViewModel;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailBottomSheetData;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailHeaderData;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailsBottomSheetTab;
import com.zomato.commons.helpers.CommonExtensions;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.Resource;
import com.zomato.edition.address.models.EditionAddressResponse;
import com.zomato.edition.form.basic.models.EditionFieldResponse;
import com.zomato.edition.form.basic.viewmodels.EditionFormBasicViewModel;
import com.zomato.edition.form.schedule.viewmodels.ScheduleFormViewModel;
import com.zomato.edition.onboarding.models.EditionOnboardingResponse;
import com.zomato.edition.poller.EditionPollerViewModel;
import com.zomato.gamification.trivia.lobby.TriviaLobbyResponseModel;
import com.zomato.gamification.trivia.lobby.TriviaLobbyViewModel;
import com.zomato.gamification.trivia.models.TriviaResultModel;
import com.zomato.gamification.trivia.results.TriviaResultsViewModel;
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer;
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper2;
import com.zomato.library.editiontsp.misc.models.EditionDashboardErrorModel;
import com.zomato.library.editiontsp.misc.models.EditionFormGetResponseModel;
import com.zomato.library.editiontsp.misc.models.EditionTitleBGModel;
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel;
import com.zomato.library.editiontsp.paybill.EditionPayBillResponse;
import com.zomato.library.editiontsp.paybill.EditionPayBillViewModelImpl;
import com.zomato.library.editiontsp.redeem.EditionRedeemResponse;
import com.zomato.library.editiontsp.redeem.EditionRedeemSheetViewModel;
import com.zomato.library.editiontsp.reward.EditionRewardsResponse;
import com.zomato.ui.atomiclib.data.button.ButtonAlignment;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.config.LayoutConfigData;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * One object serves two single-method interfaces. a_5 is fixed at construction and picks the
 * branch in apply, and invoke passes it on as the repeat mode. An index outside a method's
 * listed cases runs that method's default branch.
 */
public final class l0 implements androidx.arch.core.util.Function, com.google.android.exoplayer2.util.ListenerSet.Event {
    /**
     * Selects the branch in apply and is also the repeat mode passed on by invoke. Values 0 to 25
     * have their own cases; every other value, negatives included, falls into the default branch.
     */
    public final int a_5;

    public l0(int i) {
        this.a_5 = i;
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        // These three locals start fresh on every call and are shared by several branches. Case 11
        // clears proceed, cases 10 and 24 set loading, and case 19 and the default branch fill
        // list.
        boolean proceed = true;
        List<EditionGenericListDeserializer.TypeData> list = null;
        boolean loading = false;
        Resource it;
        switch (this.a_5) {
            case 0:
                List currentCameraInfos = (List) obj;
                ImageCapture.Defaults config = ImageCapture.DEFAULT_CONFIG;
                return null;
            case 1:
                // Reads status directly, so a null Resource throws here rather than returning
                // null.
                Resource pageConfigResource = (Resource) obj;
                Resource.Status status = pageConfigResource.status;
                switch (status) {
                    // Only SUCCESS yields a page config; LOADING and ERROR both fall to null, as
                    // does a SUCCESS whose data is null.
                    case SUCCESS:
                        HomeListGenericResponse homeListGenericResponse = (HomeListGenericResponse) pageConfigResource.data;
                        return homeListGenericResponse != null ? homeListGenericResponse.getPageConfig() : null;
                    default:
                        return null;
                }
            case 2:
                it = (Resource) obj;
                // Unlike cases 1 and 4, a null Resource is tolerated: its status is treated as
                // null, which is not SUCCESS, so the result is null.
                if ((it != null ? it.status : null) != Resource.Status.SUCCESS) {
                    return null;
                }
                MasterApiResponseData masterApiResponseData = (MasterApiResponseData) it.data;
                if (masterApiResponseData != null) {
                    return masterApiResponseData.getPageHeaderData();
                }
                return null;
            case 3:
                it = (Resource) obj;
                // Uses the same null-tolerant status check as case 2, but returns the restaurant
                // metadata instead of the page header.
                if ((it != null ? it.status : null) != Resource.Status.SUCCESS) {
                    return null;
                }
                MasterApiResponseData masterData = (MasterApiResponseData) it.data;
                if (masterData != null) {
                    return masterData.getResMetadata();
                }
                return null;
            case 4:
                it = (Resource) obj;
                // A null Resource throws here, because status is read without a null check.
                Resource.Status homeStatus = it.status;
                if (Resource.Status.SUCCESS == homeStatus) {
                    HomeData homeData = (HomeData) it.data;
                    // Each level of the nesting can be null, and getOrNull returns null for an
                    // empty list. The result is the first subtab of the first tab. Example: no
                    // tabs, or a first tab with no subtabs, both give null.
                    Subtab subtab = null;
                    if (homeData != null) {
                        List<Tab> tabs = homeData.getTabs();
                        if (tabs != null) {
                            Tab tab = CommonExtensions.getOrNull(0, tabs);
                            if (tab != null) {
                                List<Subtab> subtabs = tab.getSubtabs();
                                if (subtabs != null) {
                                    subtab = CommonExtensions.getOrNull(0, subtabs);
                                }
                            }
                        }
                    }
                    return subtab;
                }
                return null;
            case 5:
                HeaderData headerData = ((SideMenuData) obj).getHeaderData();
                ButtonData bottomButton;
                // A missing header or missing bottom button is treated the same as a non-centered
                // button and takes the second layout.
                if (((headerData == null || (bottomButton = headerData.getBottomButton()) == null) ? null : bottomButton.getButtonAlignment()) == ButtonAlignment.CENTER) {
                    // The two layouts differ only in their first two dimension arguments:
                    // sushi_spacing_extra with sushi_spacing_micro here, against
                    // sushi_spacing_macro with zerodp below. All remaining arguments are
                    // identical.
                    return new LayoutConfigData(R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_micro, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0, android.view.Gravity.START, android.view.Gravity.START);
                }
                return new LayoutConfigData(R.dimen.sushi_spacing_macro, R.dimen.zerodp, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0, android.view.Gravity.START, android.view.Gravity.START);
            case 6:
                FooterData2 footerData = ((SideMenuData) obj).getFooterData();
                List<SideBarItem> items;
                // Hidden (8) when there is no first side bar item, visible (0) otherwise
                return Integer.valueOf((footerData == null || (items = footerData.getItems()) == null || kotlin.collections.CollectionsKt.firstOrNull(items) == null) ? 8 : 0);
            case 7:
                HeaderData imageHeaderData = ((SideMenuData) obj).getHeaderData();
                if (imageHeaderData != null) {
                    // Returns null when the side menu has no header, and the image otherwise,
                    // which may itself be null.
                    return imageHeaderData.getImage();
                }
                return null;
            case 8:
                HeaderData buttonHeaderData = ((SideMenuData) obj).getHeaderData();
                ButtonData headerButton;
                Object text = (buttonHeaderData == null || (headerButton = buttonHeaderData.getBottomButton()) == null) ? null : headerButton.getText();
                // A bottom button with text gives the pixel offset of size_90. A missing header, a
                // missing button, or a button with null text all give size_70. Each call resolves
                // the dimension afresh through ResourceHelper.
                return text != null ? Integer.valueOf(ResourceHelper.getDimensionPixelOffset(R.dimen.size_90)) : Integer.valueOf(ResourceHelper.getDimensionPixelOffset(R.dimen.size_70));
            case 9:
                Resource feedbackResource = (Resource) obj;
                Resource.Status feedbackStatus = feedbackResource.status;
                switch (feedbackStatus) {
                    // As in case 1, any non-SUCCESS status returns null; the success action can
                    // also be null when the data is null.
                    case SUCCESS:
                        SubmitFeedbackResponse submitFeedbackResponse = (SubmitFeedbackResponse) feedbackResource.data;
                        return submitFeedbackResponse != null ? submitFeedbackResponse.getSuccessAction() : null;
                    default:
                        return null;
                }
            case 10:
                Resource cartResource = (Resource) obj;
                int requestCode = CartFragmentViewModel.DEFAULT_REQUEST_CODE;
                // A null Resource leaves loading false. Because of short-circuit evaluation, the
                // return expression then never reads cartResource.data, so no exception is thrown.
                if (cartResource != null) {
                    Resource.Status cartStatus = cartResource.status;
                    if (Resource.Status.LOADING == cartStatus) {
                        loading = true;
                    }
                }
                // The result is true only while the status is LOADING and data is already present.
                // Example: LOADING with null data gives false.
                return Boolean.valueOf(loading && cartResource.data != null);
            case 11:
                Integer num = (Integer) obj;
                int state = ConfirmLocationViewModel.DEFAULT_STATE;
                // Only the values 1 and 2 keep proceed true. Null or any other integer switches to
                // the confirm-location label.
                if ((num == null || num.intValue() != 1) && (num == null || num.intValue() != 2)) {
                    proceed = false;
                }
                return proceed ? ResourceHelper.getString(R.string.confirm_location_proceed) : ResourceHelper.getString(R.string.ordersdk_confirm_location);
            case 12:
                it = (Resource) obj;
                // A null Resource throws here. On SUCCESS, the result is the share data from the
                // header, or null if the page data or the header is missing.
                if (it.status != Resource.Status.SUCCESS) {
                    return null;
                }
                TvShowDetailPageData tvShowDetailPageData = (TvShowDetailPageData) it.data;
                if (tvShowDetailPageData != null) {
                    TvShowDetailHeaderData tvShowHeaderData = tvShowDetailPageData.getHeaderData();
                    if (tvShowHeaderData != null) {
                        return tvShowHeaderData.getHeaderShareData();
                    }
                }
                return null;
            case 13:
                Resource tvShowResource = (Resource) obj;
                if (tvShowResource.status != Resource.Status.SUCCESS) {
                    return null;
                }
                TvShowDetailPageData sheetPageData = (TvShowDetailPageData) tvShowResource.data;
                TvShowDetailBottomSheetData bottomSheetData = sheetPageData != null ? sheetPageData.getBottomSheetData() : null;
                if (bottomSheetData != null) {
                    Iterable sheetTabs = bottomSheetData.getTabs();
                    if (sheetTabs != null) {
                        // collectionSizeOrDefault presizes the list to the source size when the
                        // tabs form a Collection, and to 10 otherwise.
                        ArrayList<String> titles = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sheetTabs, 10));
                        for (TvShowDetailsBottomSheetTab tab : (Iterable<TvShowDetailsBottomSheetTab>) sheetTabs) {
                            TextData title = tab.getTitle();
                            String titleText;
                            // A tab whose title or title text is null contributes an empty string,
                            // so the result has one entry per tab in the same order. Example:
                            // three tabs with the second untitled give three entries, the middle
                            // one empty.
                            if (title == null || (titleText = title.getText()) == null) {
                                titleText = "";
                            }
                            titles.add(titleText);
                        }
                        return titles;
                    }
                }
                // Reached when the page data, the bottom sheet, or its tab list is null. An empty
                // tab list instead returns an empty list.
                return null;
            case 14:
                it = (Resource) obj;
                if (it.status == Resource.Status.SUCCESS) {
                    // Returns the data as-is on SUCCESS, which may be null; every other status
                    // gives null.
                    return (EditionAddressResponse) it.data;
                }
                return null;
            case 15:
                Resource fieldResource = (Resource) obj;
                int formState = EditionFormBasicViewModel.DEFAULT_STATE;
                if (fieldResource.status == Resource.Status.SUCCESS) {
                    // Same rule as case 14: the data is returned only on SUCCESS.
                    return (EditionFieldResponse) fieldResource.data;
                }
                return null;
            case 16:
                Resource formResource = (Resource) obj;
                int formIndex = ScheduleFormViewModel.DEFAULT_INDEX;
                // No status check is made here, so a LOADING or ERROR Resource that carries data
                // still returns it. Only null data gives null.
                EditionFormGetResponseModel formResponse = (EditionFormGetResponseModel) formResource.data;
                if (formResponse != null) {
                    return formResponse;
                }
                return null;
            case 17:
                Resource onboardingResource = (Resource) obj;
                // Returns the alert dialog data only when the status is SUCCESS and the data is
                // present.
                if (onboardingResource.status == Resource.Status.SUCCESS) {
                    EditionOnboardingResponse editionOnboardingResponse = (EditionOnboardingResponse) onboardingResource.data;
                    if (editionOnboardingResponse != null) {
                        return editionOnboardingResponse.getAlertDialogData();
                    }
                }
                return null;
            case 18:
                it = (Resource) obj;
                if (it.status == Resource.Status.SUCCESS) {
                    ZEditionToolbarModel.Companion companion = ZEditionToolbarModel.Companion;
                    EditionOnboardingResponse toolbarResponse = (EditionOnboardingResponse) it.data;
                    // On SUCCESS, fromEditionToolbarModel is called even when the response is
                    // null, and in that case it receives null.
                    return ZEditionToolbarModel.Companion.fromEditionToolbarModel(toolbarResponse != null ? toolbarResponse.getToolbar() : null);
                }
                return null;
            case 19:
                it = (Resource) obj;
                int pollerIndex = EditionPollerViewModel.DEFAULT_INDEX;
                if (it.status == Resource.Status.SUCCESS) {
                    EditionSnippetMapper2 snippetMapper = new EditionSnippetMapper2();
                    com.zomato.edition.poller.EditionPollerResponse2 pollerResponse = (com.zomato.edition.poller.EditionPollerResponse2) it.data;
                    if (pollerResponse != null) {
                        // The list stays null when there is no poller response. It is still passed
                        // to mapSnippets, so the output for an empty response depends on that
                        // mapper.
                        list = pollerResponse.getItems();
                    }
                    return EditionSnippetMapper2.Companion.mapSnippets(snippetMapper, list, 1, true);
                }
                return null;
            case 20:
                it = (Resource) obj;
                int progress = TriviaLobbyViewModel.DEFAULT_PROGRESS;
                if (it.status == Resource.Status.SUCCESS) {
                    TriviaLobbyResponseModel triviaLobbyResponseModel = (TriviaLobbyResponseModel) it.data;
                    // Returns the overlay animation data on SUCCESS, or null when the data is
                    // missing.
                    return triviaLobbyResponseModel != null ? triviaLobbyResponseModel.getOverlayAnimationData() : null;
                }
                return null;
            case 21:
                Resource resultsResource = (Resource) obj;
                int resultsValue = TriviaResultsViewModel.DEFAULT_VALUE;
                if (resultsResource.status != Resource.Status.SUCCESS) {
                    return null;
                }
                Object data = resultsResource.data;
                // The instanceof guard turns data of any other type into null instead of throwing
                // a ClassCastException.
                TriviaResultModel resultModel = data instanceof TriviaResultModel ? (TriviaResultModel) data : null;
                if (resultModel != null) {
                    return resultModel.getData();
                }
                return null;
            case 22:
                Resource errorResource = (Resource) obj;
                // This branch is the reverse of the others: it produces a value only for ERROR,
                // and returns null for SUCCESS and LOADING.
                if (errorResource.status != Resource.Status.ERROR) {
                    return null;
                }
                String message = errorResource.message;
                if (message == null) {
                    // A null message falls back to the generic error string, so an ERROR status
                    // always produces a model carrying some text.
                    message = ResourceHelper.getString(R.string.error_generic);
                }
                return new EditionDashboardErrorModel(null, new TextData(message), null, null);
            case 23:
                it = (Resource) obj;
                int titleInitialValue = EditionPayBillViewModelImpl.INITIAL_VALUE;
                if (it.status == Resource.Status.SUCCESS) {
                    EditionPayBillResponse editionPayBillResponse = (EditionPayBillResponse) it.data;
                    if (editionPayBillResponse != null) {
                        // Returns the page title only when the status is SUCCESS and the response
                        // is present.
                        return editionPayBillResponse.getPageTitle();
                    }
                }
                return null;
            case 24:
                Resource payBillResource = (Resource) obj;
                int loadingInitialValue = EditionPayBillViewModelImpl.INITIAL_VALUE;
                Resource.Status payBillStatus = payBillResource.status;
                // Only LOADING sets the flag, so both SUCCESS and ERROR map to false.
                switch (payBillStatus) {
                    case LOADING:
                        loading = true;
                        break;
                    default:
                        break;
                }
                return Boolean.valueOf(loading);
            case 25:
                Resource redeemResource = (Resource) obj;
                int unsetState = EditionRedeemSheetViewModel.UNSET_STATE;
                if (redeemResource.status == Resource.Status.SUCCESS) {
                    EditionRedeemResponse editionRedeemResponse = (EditionRedeemResponse) redeemResource.data;
                    EditionTitleBGModel footerTextData;
                    // Null is returned when the response or its footer text data is missing;
                    // otherwise the footer's title is returned.
                    return (editionRedeemResponse == null || (footerTextData = editionRedeemResponse.getFooterTextData()) == null) ? null : footerTextData.getTitle();
                }
                return null;
            default:
                // Handles every index not listed above. It follows case 19, but reads items from a
                // rewards response.
                Resource rewardsResource = (Resource) obj;
                if (rewardsResource.status == Resource.Status.SUCCESS) {
                    EditionSnippetMapper2 rewardsMapper = new EditionSnippetMapper2();
                    EditionRewardsResponse rewardsResponse = (EditionRewardsResponse) rewardsResource.data;
                    if (rewardsResponse != null) {
                        list = rewardsResponse.getItems();
                    }
                    return EditionSnippetMapper2.Companion.mapSnippets(rewardsMapper, list, 1, true);
                }
                return null;
        }
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        // obj must be a Player.Listener, or the cast throws. The same index that selects the
        // branch in apply is sent as the new repeat mode.
        int repeatMode = this.a_5;
        ((com.google.android.exoplayer2.Player.Listener) obj).onRepeatModeChanged(repeatMode);
    }
}
