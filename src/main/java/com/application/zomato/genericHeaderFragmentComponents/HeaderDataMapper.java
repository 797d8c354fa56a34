/*
 * Maps one input value to a value the UI consumes. The mapperType given at construction picks the
 * branch and stays fixed for the instance's life. Many branches take a network Resource and use
 * its data only on SUCCESS, returning null or a fallback otherwise; case 2 reads data regardless
 * of status, and the default branch acts only on ERROR. Other branches read a SideMenuData, a
 * LoadState or a ButtonData. apply keeps nothing between calls, so one instance can serve every
 * emission of the same source.
 */
package com.application.zomato.genericHeaderFragmentComponents;

import android.util.TypedValue;

import com.application.zomato.R;
import com.application.zomato.genericHeaderFragmentComponents.data.HomeListGenericResponse;
import com.application.zomato.tabbed.data.HeaderData;
import com.application.zomato.tabbed.data.HomeData;
import com.application.zomato.tabbed.data.SideBarFooterData;
import com.application.zomato.tabbed.data.SideBarItem;
import com.application.zomato.tabbed.data.SideMenuData;
import com.library.zomato.ordering.data.MasterApiResponseData;
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel;
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageVM;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailBottomSheetData;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailBottomSheetHeaderData;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailHeaderData;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.LoadState;
import com.zomato.commons.network.NetworkConfigHolder;
import com.zomato.commons.network.Resource;
import com.zomato.edition.onboarding.models.EditionOnboardingResponse;
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer;
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper2;
import com.zomato.library.editiontsp.paybill.EditionPayBillPollerResponse;
import com.zomato.library.editiontsp.paybill.EditionPayBillResponse;
import com.zomato.library.editiontsp.paybill.EditionPayBillViewModelImpl;
import com.zomato.library.editiontsp.redeem.EditionRedeemPostResponse;
import com.zomato.library.editiontsp.redeem.EditionRedeemSheetViewModel;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.image.ZImageData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.ZTextData;
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * One class covers many mappings. mapperType picks the branch that apply and invoke run, so it
 * must match the case the caller intends.
 */
// The library-internal callback this class also implemented (under R8 names) stands in HeaderDataMapperCases.java.
public final class HeaderDataMapper
        implements androidx.arch.core.util.Function {

    /**
     * Values 0 to 14 each have a case, and any other value falls to the default branch, which maps
     * an error message. The cast at the top of each branch fixes the input type, so pairing a
     * mapperType with the wrong input can fail with ClassCastException.
     */
    public final int mapperType;

    public HeaderDataMapper(int mapperType) {
        this.mapperType = mapperType;
    }

    @Override
    public final Object apply(Object obj) {
        // result starts null, so a branch that never assigns it (for example 13 or 14 on a
        // non-SUCCESS status) returns null; the other locals are scratch values shared by several
        // cases.
        Object result = null;
        List<EditionGenericListDeserializer.TypeData> items = null;
        HeaderData headerData;
        TypedValue typedValue;
        SideBarItem sideBarItem;
        TextData subtitle3;
        ZImageData zImageData;
        switch (this.mapperType) {
            // Returns the bottom container of the home list response on SUCCESS, otherwise null;
            // resource.status is read directly, so the input must be a non-null Resource.
            case 0:
                Resource resource = (Resource) obj;
                if (resource.status == Resource.Status.SUCCESS) {
                    HomeListGenericResponse homeListGenericResponse = (HomeListGenericResponse) resource.data;
                    return homeListGenericResponse != null ? homeListGenericResponse.getBottomContainer() : null;
                }
                return null;
            case 1:
                Resource resource2 = (Resource) obj;
                // Unlike case 0, this tolerates a null Resource; blocker items come back only when
                // status is SUCCESS and data is non-null.
                return ((resource2 != null ? resource2.status : null) == Resource.Status.SUCCESS ? (MasterApiResponseData) resource2.data : null) != null
                        ? ((MasterApiResponseData) resource2.data).getBlockerItems()
                        : null;
            // Reads data without checking status, so a non-SUCCESS Resource that still carries
            // HomeData also yields its search snippet header.
            case 2:
                HomeData homeData = (HomeData) ((Resource) obj).data;
                return homeData != null ? homeData.getSearchSnippetHeaderData() : null;
            // Header height: the size_82 pixel offset when the header has a bottom button with
            // non-null text, else size_62. A header with no bottom button, or with a button whose
            // text is null, gives size_62.
            case 3:
                HeaderData headerData2 = ((SideMenuData) obj).getHeaderData();
                if (headerData2 != null) {
                    ButtonData bottomButton = headerData2.getBottomButton();
                    if (bottomButton != null) {
                        result = bottomButton.getText();
                    }
                }
                if (result != null) {
                    return Integer.valueOf(
                            ResourceHelper.getDimensionPixelOffset(R.dimen.size_82));
                }
                return Integer.valueOf(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.size_62));
            // Returns the icon code of the second footer item (index 1); getOrNull returns null
            // for a list shorter than two, so a one-item footer yields null instead of throwing.
            case 4:
                SideBarFooterData footerData = ((SideMenuData) obj).getFooterData();
                List<SideBarItem> items2 =
                        footerData == null ? null : footerData.getItems();
                if (items2 != null) {
                    sideBarItem = kotlin.collections.CollectionsKt.getOrNull(items2, 1);
                } else {
                    sideBarItem = null;
                }
                if (sideBarItem != null) {
                    IconData iconData = sideBarItem.getIconData();
                    if (iconData != null) {
                        return iconData.getCode();
                    }
                }
                return null;
            // Returns the header's accessibility text, or null when the header or its content
            // description is absent.
            case 5:
                headerData =
                        ((SideMenuData) obj).getHeaderData();
                if (headerData != null) {
                    AccessibilityVoiceOverData contentDescription =
                            headerData.getContentDescription();
                    if (contentDescription != null) {
                        return contentDescription.getAccessibilityTextToRead();
                    }
                }
                return null;
            // Only a clickable header (non-null click action) gets the theme's
            // selectableItemBackground resolved into a fresh TypedValue; without a click action
            // the result is null.
            case 6:
                headerData = ((SideMenuData) obj).getHeaderData();
                if ((headerData != null ? headerData.getClickAction() : null) != null) {
                    typedValue = new TypedValue();
                    try {
                        ResourceHelper.context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
                    } catch (Exception e) {
                        NetworkConfigHolder.exceptionLogger.logAndPrintException(e);
                    }
                    // Returned even after a caught failure; in that case it is still the newly
                    // created, unresolved TypedValue.
                    return typedValue;
                }
                return null;
            // Returns Boolean.TRUE for any input.
            case 7:
                int i2 = CartFragmentViewModel.DEFAULT_REQUEST_CODE;
                return Boolean.TRUE;
            // True only for LoadState.FAILED; any other state, or null, gives false.
            case 8:
                LoadState loadState = LoadState.FAILED;
                return ((LoadState) obj) == loadState;
            // Fills missing button fields in place and returns the same instance, so the caller's
            // ButtonData is changed, while any field already set is kept. For example, a button
            // with text "Watch" and nothing else keeps "Watch" but gets size "medium", type
            // "outline" and the default colours and suffix icon. A null button returns null.
            case 9:
                ButtonData buttonData = (ButtonData) obj;
                int i3 = FullScreenVideoPlayer1PageVM.defaultIndex;
                if (buttonData == null) {
                    return null;
                }
                String text = buttonData.getText();
                buttonData.setText(text == null ? "Browse " : text);
                String size = buttonData.getSize();
                buttonData.setSize(size == null ? "medium" : size);
                String type = buttonData.getType();
                buttonData.setType(type == null ? "outline" : type);
                ColorData bgColor = buttonData.getBgColor();
                // bgColor and color use the same default arguments, but each gets its own
                // ColorData object.
                buttonData.setBgColor(bgColor == null
                        ? new ColorData("white", "500", null, null, 0.0, 1.0) : bgColor);
                ColorData color = buttonData.getColor();
                buttonData.setColor(color == null
                        ? new ColorData("white", "500", null, null, 0.0, 1.0) : color);
                IconData suffixIcon = buttonData.getSuffixIcon();
                buttonData.setSuffixIcon(suffixIcon == null
                        ? new IconData("e873", null, null, null, null, null, null, null, null, null,
                                null, null) : suffixIcon);
                return buttonData;
            // Builds the page header image. On SUCCESS, windowBackground is passed as the second
            // argument, with the header image data when page and header exist and null otherwise.
            // Any other status builds from null with Integer.MIN_VALUE in that slot.
            case 10:
                Resource resource3 = (Resource) obj;
                if (resource3.status == Resource.Status.SUCCESS) {
                    ZImageData.Companion companion = ZImageData.Companion;
                    TvShowDetailPageData tvShowDetailPageData = (TvShowDetailPageData) resource3.data;
                    if (tvShowDetailPageData != null) {
                        TvShowDetailHeaderData headerData3 = tvShowDetailPageData.getHeaderData();
                        if (headerData3 != null) {
                            zImageData =
                                    companion.create(headerData3.getHeaderImageData(), android.R.attr.windowBackground, Integer.MIN_VALUE, 0, null, null);
                            return zImageData;
                        }
                    }
                    zImageData = companion.create(null, android.R.attr.windowBackground, Integer.MIN_VALUE, 0, null, null);
                    return zImageData;
                }
                zImageData = ZImageData.Companion.create(null, Integer.MIN_VALUE, Integer.MIN_VALUE, 0, null, null);
                return zImageData;
            // Builds text from the bottom sheet header's subtitle3 with first argument 23 and
            // colour sushi_grey_700. On SUCCESS, a missing page, sheet or header still yields that
            // call with null text. Other statuses get the single-argument create(24).
            case 11:
                Resource resource4 = (Resource) obj;
                if (resource4.status == Resource.Status.SUCCESS) {
                    ZTextData.Companion zTextDataFactory =
                            ZTextData.Companion;
                    TvShowDetailPageData tvShowDetailPageData2 = (TvShowDetailPageData) resource4.data;
                    if (tvShowDetailPageData2 != null) {
                        TvShowDetailBottomSheetData bottomSheetData = tvShowDetailPageData2.getBottomSheetData();
                        if (bottomSheetData != null) {
                            TvShowDetailBottomSheetHeaderData header = bottomSheetData.getHeader();
                            if (header != null) {
                                subtitle3 = header.getSubtitle3();
                                return ZTextData.create(23, subtitle3, null, null, null, null, null, Integer.MIN_VALUE, R.color.sushi_grey_700);
                            }
                        }
                    }
                    subtitle3 = null;
                    return ZTextData.create(23, subtitle3, null, null, null, null, null, Integer.MIN_VALUE, R.color.sushi_grey_700);
                }
                ZTextData.Companion zTextDataFactory2 =
                        ZTextData.Companion;
                return ZTextData.create(24);
            // Returns the onboarding response's status bar only when status is SUCCESS and data is
            // present, else null.
            case 12:
                Resource resource5 = (Resource) obj;
                return resource5.status == Resource.Status.SUCCESS &&
                        ((EditionOnboardingResponse) resource5.data) != null
                                ? ((EditionOnboardingResponse) resource5.data).getStatusBar()
                                : null;
            // On SUCCESS the pay bill items go through EditionSnippetMapper2.mapSnippets with 1
            // and true; a null response passes null items to the mapper instead of skipping it.
            // Non-SUCCESS returns null.
            case 13:
                Resource resource6 = (Resource) obj;
                int i4 = EditionPayBillViewModelImpl.DEFAULT_VALUE;
                if (resource6.status == Resource.Status.SUCCESS) {
                    EditionSnippetMapper2 editionSnippetMapper = new EditionSnippetMapper2();
                    if (((EditionPayBillResponse) resource6.data) != null) {
                        items = ((EditionPayBillResponse) resource6.data).getItems();
                    }
                    result = EditionSnippetMapper2.Companion.mapSnippets(editionSnippetMapper, items, 1, true);
                }
                return result;
            // Returns the poller response on SUCCESS, otherwise null; no fields are read, so a
            // SUCCESS with null data also returns null.
            case 14:
                Resource resource7 = (Resource) obj;
                int i5 = EditionPayBillViewModelImpl.DEFAULT_VALUE;
                if (resource7.status == Resource.Status.SUCCESS) {
                    result = (EditionPayBillPollerResponse) resource7.data;
                }
                return result;
            // Reached for mapperType 15 and any value outside 0 to 14. Only an ERROR Resource
            // yields text, chosen in order: the Resource message, then the response's own message,
            // then the generic something_went_wrong string. For example, an ERROR whose message is
            // null but whose response message is "Code expired" returns "Code expired". Any other
            // status returns null.
            default:
                Resource resource8 = (Resource) obj;
                int i6 = EditionRedeemSheetViewModel.DEFAULT_VALUE;
                if (resource8.status == Resource.Status.ERROR) {
                    result = resource8.message;
                    if (result == null) {
                        if (((EditionRedeemPostResponse) resource8.data) != null) {
                            result = ((EditionRedeemPostResponse) resource8.data).getMessage();
                        }
                        if (result == null) {
                            result = ResourceHelper.getString(R.string.something_went_wrong_generic);
                        }
                    }
                }
                return result;
        }
    }
}
