/*
 * Maps one input value to a value ready for display, choosing among 22 conversions by the integer
 * fixed at construction, so one class can act as many different Function instances. Each branch
 * casts the input to the type it expects, usually a Resource wrapper, and then either pulls out
 * one nested field or builds a new UI model from it. Many branches act only on a SUCCESS status
 * and return null otherwise. The default branch handles a different Resource class from the
 * payments network package and turns its status into an opt-in state object.
 */
package androidx.camera.lifecycle;

import androidx.arch.core.util.Function;

import com.application.zomato.R;
import com.application.zomato.tabbed.data.FooterData2;
import com.application.zomato.tabbed.data.HeaderData;
import com.application.zomato.tabbed.data.HomeData;
import com.application.zomato.tabbed.data.SideBarItem;
import com.application.zomato.tabbed.data.SideMenuData;
import com.application.zomato.tabbed.home.TabsFontSizeData;
import com.application.zomato.user.genericlisting.data.GenericListingResponse;
import com.application.zomato.user.genericlisting.utils.GenericListingCurator;
import com.library.zomato.ordering.data.MasterApiResponseData;
import com.library.zomato.ordering.order.address.v2.viewmodels.ConfirmLocationViewModel;
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data;
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageVM;
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.PlaylistData;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailBottomSheetData;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailBottomSheetHeaderData;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData;
import com.zomato.commons.common.Event;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.LoadState;
import com.zomato.commons.network.Resource;
import com.zomato.edition.address.models.EditionAddressBanner;
import com.zomato.edition.address.models.EditionAddressResponse;
import com.zomato.edition.form.additional.models.EditionFormAdditionalPostResponse;
import com.zomato.edition.form.additional.viewmodels.AdditionalFormViewModel;
import com.zomato.gamification.trivia.lobby.TriviaLobbyResponseModel;
import com.zomato.gamification.trivia.lobby.TriviaLobbyViewModel;
import com.zomato.gamification.trivia.lobby.TriviaResultConfig;
import com.zomato.gamification.trivia.models.TriviaBaseResponseModel;
import com.zomato.gamification.trivia.quiz.QuizViewModel;
import com.zomato.library.editiontsp.dashboard.models.EditionDashboardResponse;
import com.zomato.library.editiontsp.misc.models.EditionImageTextSnippetType2Data;
import com.zomato.library.editiontsp.misc.models.EditionPhoneVerificationModel;
import com.zomato.library.editiontsp.misc.models.EditionToolbarModel;
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel;
import com.zomato.library.editiontsp.redeem.EditionRedeemPostResponse;
import com.zomato.library.editiontsp.redeem.EditionRedeemSheetViewModel;
import com.zomato.library.editiontsp.transactions.EditionTransactionResponse;
import com.zomato.library.editiontsp.transactions.EditionTransactionsViewModel;
import com.zomato.library.editiontsp.upgrade.EditionCardUpgradePostResponse;
import com.zomato.library.editiontsp.upgrade.EditionCardUpgradeViewModel;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.CornerRadiusData;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.TextSizeData;
import com.zomato.ui.atomiclib.data.text.ZTextData;
import com.zomato.ui.lib.data.ContainerViewData;
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import payments.zomato.paymentkit.tokenisation.FullPageOptInData;
import payments.zomato.paymentkit.tokenisation.TokenisationViewModel;

/**
 * An input whose type differs from what the selected branch expects throws ClassCastException,
 * because every branch casts obj directly.
 */
public final class b implements Function {
    // Selects which mapping apply() performs.
    public final int a_5;

    /**
     * Any value outside 1 to 21, including 0 and negative values, reaches the default payment
     * opt-in branch.
     */
    public b(int i2) {
        this.a_5 = i2;
    }

    @Override
    public final Object apply(Object obj) {
        TextSizeData textSizeData = null;
        TextData textData = null;
        ImageTextSnippetDataType20 imageTextSnippetDataType20 = null;
        EditionToolbarModel editionToolbarModel = null;
        SideBarItem sideBarItem = null;
        TextData itemTitle = null;
        String itemText = null;
        CornerRadiusData cornerRadiusData = null;
        String subTitle = null;
        // navigationActions is the shared null fallback: branches return it unchanged when a
        // lookup fails, and several branches copy intermediate values into it before they return
        // something else.
        Object navigationActions = null;
        switch (this.a_5) {
            case 1:
                // No status check here: data is read whatever the status, a null obj throws
                // NullPointerException, and null data yields null.
                MasterApiResponseData masterApiResponseData = (MasterApiResponseData) ((Resource) obj).data;
                return masterApiResponseData != null ? masterApiResponseData.getOrpConfig() : navigationActions;
            case 2:
                Resource resource = (Resource) obj;
                // A null resource is tolerated here and treated like a non-success status, so the
                // result is null.
                if ((resource != null ? resource.status : null) == Resource.Status.SUCCESS) {
                    MasterApiResponseData masterApiResponseData2 = (MasterApiResponseData) resource.data;
                    if (masterApiResponseData2 != null) {
                        navigationActions = masterApiResponseData2.getNavigationActions();
                    }
                }
                return navigationActions;
            case 3:
                Resource resource2 = (Resource) obj;
                // Each font is read with its own null check on data, so TabsFontSizeData is always
                // returned and holds two nulls when data is null.
                TextSizeData selectedTitleFont = ((HomeData) resource2.data) != null ? ((HomeData) resource2.data).getSelectedTitleFont() : null;
                HomeData homeData = (HomeData) resource2.data;
                if (homeData != null) {
                    textSizeData = homeData.getUnselectedTitleFont();
                    navigationActions = textSizeData;
                }
                // Selected font goes first and unselected font second.
                return new TabsFontSizeData(selectedTitleFont, textSizeData);
            case 4:
                // Wraps the raw data, which may be null, in a fresh Event whatever the status.
                return new Event(((Resource) obj).data);
            case 5:
                SideMenuData sideMenuData = (SideMenuData) obj;
                // A null footer or a null item list falls through to the empty-string result.
                FooterData2 footerData = sideMenuData.getFooterData();
                if (footerData != null) {
                    List<SideBarItem> items = footerData.getItems();
                    if (items != null) {
                        // getOrNull takes the second footer item and returns null for shorter
                        // lists, so a one-item list ends with an empty string.
                        sideBarItem = CollectionsKt.getOrNull(items, 1);
                        navigationActions = sideBarItem;
                    }
                }
                // navigationActions holds the same reference as sideBarItem, so its null check
                // guards the title lookup; any missing link returns an empty string, never null.
                return (navigationActions != null && (itemTitle = sideBarItem.getTitle()) != null && (itemText = itemTitle.getText()) != null) ? itemText : "";
            case 6:
                // Returns the boxed integer 8 when header data is absent and 0 when it is present;
                // a null SideMenuData throws.
                return ((SideMenuData) obj).getHeaderData() == null ? 8 : 0;
            case 7:
                HeaderData headerData4 = ((SideMenuData) obj).getHeaderData();
                // Missing header data yields null instead of a subtitle.
                return headerData4 != null ? headerData4.getSubtitle() : navigationActions;
            case 8:
                Resource resource3 = (Resource) obj;
                // Statuses other than SUCCESS return null. On success, null data returns Kotlin's
                // EmptyList instead of null, and otherwise the curated result is returned.
                if (resource3.status == Resource.Status.SUCCESS) {
                    // A new curator is created on every call.
                    GenericListingCurator genericListingCurator = new GenericListingCurator();
                    Object items2 = EmptyList.INSTANCE;
                    GenericListingResponse genericListingResponse = (GenericListingResponse) resource3.data;
                    if (genericListingResponse != null) {
                        items2 = genericListingCurator.curate(genericListingResponse, null);
                    }
                    return items2;
                }
                return navigationActions;
            case 9:
                LoadState loadState = (LoadState) obj;
                int i2 = ConfirmLocationViewModel.INITIAL_STATE;
                // True only for FAILED or NO_CONTENT; any other state, including null, gives
                // false.
                return Boolean.valueOf(loadState == LoadState.FAILED || loadState == LoadState.NO_CONTENT);
            case 10:
                FullScreenVideoPlayer1Data fullScreenVideoPlayer1Data = (FullScreenVideoPlayer1Data) obj;
                int i3 = FullScreenVideoPlayer1PageVM.defaultIndex;
                ZTextData.Companion textCompanion = ZTextData.Companion;
                // A null input or missing parent data leaves textData null, yet a ZTextData is
                // still built and returned.
                if (fullScreenVideoPlayer1Data != null && (imageTextSnippetDataType20 = fullScreenVideoPlayer1Data.getParentData()) != null) {
                    textData = imageTextSnippetDataType20.getDescription();
                    navigationActions = textData;
                }
                return ZTextData.Companion.create(textCompanion, 13, textData, null, null, null, null, null, 0, R.color.sushi_white, null, 0, 0, null, null, 0, 0, 8, 0, 0, null, null, null, null, null, 67043068);
            case 11:
                Resource resource4 = (Resource) obj;
                // Returns the active playlist index only on success with data; otherwise null.
                if (resource4.status == Resource.Status.SUCCESS) {
                    PlaylistData playlistData = (PlaylistData) resource4.data;
                    if (playlistData != null) {
                        navigationActions = playlistData.getActiveIndex();
                    }
                }
                return navigationActions;
            case 12:
                Resource resource5 = (Resource) obj;
                ZTextData subtitleTextData;
                // Both outcomes return a ZTextData, so this branch never returns null; only
                // success carries the header's subtitle1 text.
                if (resource5.status == Resource.Status.SUCCESS) {
                    ZTextData.Companion subtitleCompanion = ZTextData.Companion;
                    TvShowDetailPageData tvShowDetailPageData = (TvShowDetailPageData) resource5.data;
                    // Walks data, bottom sheet and header; a null at any step leaves the text null
                    // without skipping creation.
                    if (tvShowDetailPageData != null) {
                        TvShowDetailBottomSheetData bottomSheetData = tvShowDetailPageData.getBottomSheetData();
                        if (bottomSheetData != null) {
                            TvShowDetailBottomSheetHeaderData header = bottomSheetData.getHeader();
                            if (header != null) {
                                textData = header.getSubtitle1();
                                navigationActions = textData;
                            }
                        }
                    }
                    // Success uses leading argument 23 and a grey color; the object is built even
                    // when the subtitle text is null.
                    subtitleTextData = ZTextData.Companion.create(subtitleCompanion, 23, textData, null, null, null, null, null, 0, R.color.sushi_grey_700, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108604);
                } else {
                    // Non-success builds a ZTextData with leading argument 13 and no text.
                    subtitleTextData = ZTextData.Companion.create(ZTextData.Companion, 13, null, null, null, null, null, null, 0, 0, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108862);
                }
                return subtitleTextData;
            case 13:
                Resource resource6 = (Resource) obj;
                if (resource6.status == Resource.Status.SUCCESS) {
                    // The snippet is built only when success data has banner data; otherwise the
                    // branch returns null.
                    if ((((EditionAddressResponse) resource6.data) != null ? ((EditionAddressResponse) resource6.data).getBannerData() : null) != null) {
                        EditionAddressBanner bannerData;
                        // Each field walks data and banner again with its own null checks; the
                        // guard above means each walk finds the banner here.
                        TextData titleData = (((EditionAddressResponse) resource6.data) == null || (bannerData = ((EditionAddressResponse) resource6.data).getBannerData()) == null) ? null : bannerData.getTitleData();
                        TextData subtitleData = (((EditionAddressResponse) resource6.data) == null || (bannerData = ((EditionAddressResponse) resource6.data).getBannerData()) == null) ? null : bannerData.getSubtitleData();
                        ImageData imageData = (((EditionAddressResponse) resource6.data) == null || (bannerData = ((EditionAddressResponse) resource6.data).getBannerData()) == null) ? null : bannerData.getImageData();
                        // Alignment is fixed to right rather than taken from the banner.
                        TextData.ALIGNMENT alignment = TextData.ALIGNMENT.right;
                        ColorData bgColor = (((EditionAddressResponse) resource6.data) == null || (bannerData = ((EditionAddressResponse) resource6.data).getBannerData()) == null) ? null : bannerData.getBgColor();
                        // The background color feeds both the snippet and its container, while
                        // stroke color and corner radius go only to the container.
                        ColorData bgColor2 = (((EditionAddressResponse) resource6.data) == null || (bannerData = ((EditionAddressResponse) resource6.data).getBannerData()) == null) ? null : bannerData.getBgColor();
                        ColorData strokeColor = (((EditionAddressResponse) resource6.data) == null || (bannerData = ((EditionAddressResponse) resource6.data).getBannerData()) == null) ? null : bannerData.getStrokeColor();
                        if (((EditionAddressResponse) resource6.data) != null && (bannerData = ((EditionAddressResponse) resource6.data).getBannerData()) != null) {
                            cornerRadiusData = bannerData.getCornerRadiusModel();
                            navigationActions = cornerRadiusData;
                        }
                        Boolean bool = Boolean.TRUE;
                        Boolean bool2 = Boolean.FALSE;
                        // The finished snippet is stored in navigationActions, which the branch
                        // then returns.
                        navigationActions = new EditionImageTextSnippetType2Data(titleData, subtitleData, null, imageData, alignment, null, bgColor, new ContainerViewData(bgColor2, strokeColor, cornerRadiusData, bool, bool2, null, null, 96, null), null, null);
                    }
                }
                return navigationActions;
            case 14:
                Resource resource7 = (Resource) obj;
                int i4 = AdditionalFormViewModel.DEFAULT_STATE;
                if (resource7.status == Resource.Status.SUCCESS) {
                    // The verification model is built only on success with a non-null country id;
                    // otherwise null is returned.
                    if ((((EditionFormAdditionalPostResponse) resource7.data) != null ? ((EditionFormAdditionalPostResponse) resource7.data).getCountryID() : null) != null) {
                        String phoneNumber = ((EditionFormAdditionalPostResponse) resource7.data) != null ? ((EditionFormAdditionalPostResponse) resource7.data).getPhoneNumber() : null;
                        Integer countryID;
                        // The country id becomes a decimal string, for example Integer 7 gives
                        // "7".
                        String num = (((EditionFormAdditionalPostResponse) resource7.data) == null || (countryID = ((EditionFormAdditionalPostResponse) resource7.data).getCountryID()) == null) ? null : countryID.toString();
                        // Title and subtitle are wrapped in TextData even when null, so the model
                        // always gets two TextData objects.
                        TextData titleTextData = new TextData(((EditionFormAdditionalPostResponse) resource7.data) != null ? ((EditionFormAdditionalPostResponse) resource7.data).getTitle() : null);
                        if (((EditionFormAdditionalPostResponse) resource7.data) != null) {
                            subTitle = ((EditionFormAdditionalPostResponse) resource7.data).getSubTitle();
                            navigationActions = subTitle;
                        }
                        navigationActions = new EditionPhoneVerificationModel(null, phoneNumber, num, null, titleTextData, new TextData(subTitle), null, null, null, null);
                    }
                }
                return navigationActions;
            case 15:
                Resource resource8 = (Resource) obj;
                // Only ERROR yields a value: the resource message, or the localized generic error
                // string when that message is null; every other status gives null.
                if (resource8.status == Resource.Status.ERROR) {
                    navigationActions = resource8.message;
                    if (navigationActions == null) {
                        navigationActions = ResourceHelper.getString(R.string.something_went_wrong_generic);
                    }
                }
                return navigationActions;
            case 16:
                Resource resource9 = (Resource) obj;
                int i5 = TriviaLobbyViewModel.DEFAULT_PROGRESS;
                // Walks data, pre-result config, then toolbar data; a null at any step or a
                // non-success status returns null.
                if (resource9.status == Resource.Status.SUCCESS) {
                    TriviaLobbyResponseModel triviaLobbyResponseModel = (TriviaLobbyResponseModel) resource9.data;
                    if (triviaLobbyResponseModel != null) {
                        TriviaResultConfig preResultConfig = triviaLobbyResponseModel.getPreResultConfig();
                        if (preResultConfig != null) {
                            navigationActions = preResultConfig.getTriviaToolbarData();
                        }
                    }
                }
                return navigationActions;
            case 17:
                Resource resource10 = (Resource) obj;
                int i6 = QuizViewModel.DEFAULT_VALUE;
                // Success returns the data cast to TriviaBaseResponseModel, which throws
                // ClassCastException for data of another class; other statuses give null.
                return resource10.status == Resource.Status.SUCCESS ? (TriviaBaseResponseModel) resource10.data : navigationActions;
            case 18:
                Resource resource11 = (Resource) obj;
                // Success with data returns its custom alert; anything else gives null.
                if (resource11.status == Resource.Status.SUCCESS) {
                    EditionDashboardResponse editionDashboardResponse = (EditionDashboardResponse) resource11.data;
                    if (editionDashboardResponse != null) {
                        navigationActions = editionDashboardResponse.getCustomAlert();
                    }
                }
                return navigationActions;
            case 19:
                Resource resource12 = (Resource) obj;
                int i7 = EditionRedeemSheetViewModel.UNSET_STATE;
                // Success with data returns its alert dialog; anything else gives null.
                if (resource12.status == Resource.Status.SUCCESS) {
                    EditionRedeemPostResponse editionRedeemPostResponse = (EditionRedeemPostResponse) resource12.data;
                    if (editionRedeemPostResponse != null) {
                        navigationActions = editionRedeemPostResponse.getAlertDialog();
                    }
                }
                return navigationActions;
            case 20:
                Resource resource13 = (Resource) obj;
                int i8 = EditionTransactionsViewModel.DEFAULT_PAGE;
                if (resource13.status == Resource.Status.SUCCESS) {
                    EditionTransactionResponse editionTransactionResponse = (EditionTransactionResponse) resource13.data;
                    // Conversion runs only when success data holds a toolbar model; the later
                    // re-read of data then finds that same model to convert.
                    if ((editionTransactionResponse != null ? editionTransactionResponse.getToolbarModel() : null) != null) {
                        ZEditionToolbarModel.Companion companion = ZEditionToolbarModel.Companion;
                        EditionTransactionResponse editionTransactionResponse2 = (EditionTransactionResponse) resource13.data;
                        if (editionTransactionResponse2 != null) {
                            editionToolbarModel = editionTransactionResponse2.getToolbarModel();
                            navigationActions = editionToolbarModel;
                        }
                        companion.getClass();
                        // Returns the converted model; without a toolbar model this is skipped and
                        // null is returned.
                        return ZEditionToolbarModel.Companion.fromEditionToolbarModel(editionToolbarModel);
                    }
                }
                return navigationActions;
            case 21:
                Resource resource14 = (Resource) obj;
                EditionCardUpgradeViewModel.Companion cardUpgradeCompanion = EditionCardUpgradeViewModel.Companion;
                if (resource14.status == Resource.Status.SUCCESS) {
                    Object data2 = resource14.data;
                    // Data is checked with instanceof, so success with data of another class
                    // returns null instead of throwing.
                    navigationActions = data2 instanceof EditionCardUpgradePostResponse ? (EditionCardUpgradePostResponse) data2 : null;
                }
                return navigationActions;
            default:
                // Casts to the payments network Resource, a different class from the one the other
                // branches use, and reads it through getters.
                payments.zomato.network.Resource resource15 = (payments.zomato.network.Resource) obj;
                // A null status makes this enum switch throw NullPointerException.
                switch (resource15.getStatus()) {
                    case LOADING:
                        // Loading maps to a shared instance rather than a new object on each call.
                        return TokenisationViewModel.FullPageOptInState.FullPageOptInLoading.instance;
                    case ERROR:
                        // Error carries the resource message into a new error state.
                        return new TokenisationViewModel.FullPageOptInState.FullPageOptInError(resource15.getMessage());
                    case SUCCESS:
                        FullPageOptInData fullPageOptInData = (FullPageOptInData) resource15.getData();
                        // Success with null data is reported as an error that carries the resource
                        // message.
                        return fullPageOptInData != null ? new TokenisationViewModel.FullPageOptInState.FullPageOptInSuccess(fullPageOptInData) : new TokenisationViewModel.FullPageOptInState.FullPageOptInError(resource15.getMessage());
                    default:
                        // Any status other than loading, error and success throws
                        // NoWhenBranchMatchedException.
                        throw new NoWhenBranchMatchedException();
                }
        }
    }
}
