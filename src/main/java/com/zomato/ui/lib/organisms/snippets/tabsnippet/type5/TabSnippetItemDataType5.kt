/*
 * Describes one tab of a type-5 tab snippet as a Gson-mapped data class, with each annotated
 * property read from the JSON key named in its annotation. The class fills the tab, sub-tab and
 * right-button contracts of the interfaces it implements, and carries its own image, tag and width
 * settings. The only logic is pageTypeEnum, which turns the raw pageType string into a
 * PageTypeEnum with a fallback.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.lib.data.tab.ExtraData
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.data.tab.SubTabProvider
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and fields whose keys are absent keep these defaults. The "image" and "top_image" keys both fill
 * topImage.
 */
data class TabSnippetItemDataType5 (
    @SerializedName("is_selected")
    @Expose
    override var isSelected: Boolean? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName(value = "image",alternate = ["top_image"])
    @Expose
    var topImage: ImageData? = null,

    @SerializedName("leading_image")
    @Expose
    val leftImage: ImageData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("identifier")
    @Expose
    override val id: String?= null,

    @SerializedName("page_type")
    @Expose
    override var pageType: String?= null,

    @SerializedName("sub_tab_param")
    @Expose
    override var subTabParams: HashMap<String, String>?= null,

    @SerializedName("extra_data")
    @Expose
    override var extraData: ExtraData? = null,

    @SerializedName("search_bar_object")
    @Expose
    override val searchBarData: SearchBarData? = null,

    @SerializedName("should_hide_search")
    @Expose
    override var shouldHideSearch: Boolean? = null,

    @SerializedName("show_shimmer_on_search")
    @Expose
    override val shouldShowShimmerOnSearch: Boolean = false,

    @SerializedName("search_post_body_params")
    @Expose
    override val searchPostBodyParams: String? = null,

    @SerializedName("api_data")
    @Expose
    override var apiData: ApiCallActionData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("snippets")
    @Expose
    override val snippets: List<SnippetResponseData>? = null,

    @SerializedName("tag")
    @Expose
    val tag: TagData? = null,

    @SerializedName("wrap_custom_view_width")
    @Expose
    var wrapCustomViewWidth: Boolean? = null,

    override val title: String? = null,
    override val icon: String? = null,
    override val leftImageData: ImageData? = null,
    override val rightImageData: ImageData? = null,
    override var subTabConfig: TabConfig? = null,
    override val tabData: TabSnippetItemTabData? = null,
    override var queryParams: HashMap<String, String>? = null,
    override val pageImage: ImageData? = null,

    ) : InteractiveBaseSnippetData(), HasRightButton, SubTabProvider{
    // Computed again on each read rather than stored, so it always follows the current value of
    // the mutable pageType.
    override val pageTypeEnum: PageTypeEnum?
        get() = try {
            // valueOf needs an exact, case-sensitive constant name, so a lowercase form of a valid
            // name does not match. A null pageType is swapped for an empty name first, so valueOf
            // is never given null.
            PageTypeEnum.valueOf(pageType ?: "")
        } catch (e: IllegalArgumentException) {
            // Any unmatched name, including the null case, falls back to PAGE_INVALID, so callers
            // never get null from a missing or unknown page type.
            PageTypeEnum.PAGE_INVALID
        }
}
