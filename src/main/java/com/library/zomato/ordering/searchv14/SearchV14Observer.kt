/*
 * Observes several search LiveData streams and picks its handling by the kind it was built with.
 * Depending on kind, it renders a header snippet, shows the applied filter count on the search
 * bar, opens a deeplink, or rewrites counts in filter pill titles for any other kind. It reads and
 * mutates the fragment's views and adapter directly, so values should only arrive while those
 * exist. Values come in untyped and are cast per kind, so a stream paired with the wrong kind
 * fails with a cast error.
 */
package com.library.zomato.ordering.searchv14

import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillRenderer.PillPayload.PillDataPayload
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType30Renderer

class SearchV14Observer(
    private val fragment: SearchV14Fragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (kind) {
            Kind.ImageTextSnippetType30Data -> {
                // Values that are not row data throw here. A null value passes, and like any value
                // that is not type 30, it just leaves the header empty.
                data as UniversalRvData?
                fragment.headerSnippetContainer?.removeAllViews()
                if (data is ImageTextSnippetDataType30) {
                    // A fresh renderer and view holder are built on every emission rather than
                    // rebinding an existing one, and padding is reapplied each time.
                    ImageTextType30Renderer(fragment.getInteractionListener()).apply {
                        fragment.headerSnippetContainer?.let { container ->
                            createViewHolder(container).also {
                                container.setPaddingFromDimensWithDefaults(
                                    left = R.dimen.size_30,
                                    top = R.dimen.sushi_spacing_macro,
                                    right = R.dimen.size_30
                                )
                                container.addView(it.itemView)
                                it.bindData(data)
                            }
                        }
                    }
                }
            }
            Kind.AppliedFilterCount -> {
                // A non-Int value throws here, while null is passed through to the search bar.
                fragment.searchBar?.setAppliedFiltersCount(data as Int?)
            }
            Kind.OpenDeeplink -> {
                // Skipped when the fragment is not attached to an activity.
                fragment.getActivity()?.let { activity ->
                    OrderingUtils.actionListener?.openDeepLink(activity, "")
                }
            }
            else -> {
                // Expects a map from filter parent model ID to applied count, and a null or empty
                // map does nothing. Pills that are not filter items, or whose title config is
                // missing or does not ask for a count, are left untouched.
                @Suppress("UNCHECKED_CAST")
                (data as HashMap<String, Int>?)?.takeIf { it.size > 0 }?.run {
                    // Only the first mixed pills row in the adapter is updated, and if there is no
                    // such row the whole map is ignored. Keys match a pill's parentModelID
                    // ignoring case.
                    fragment.getAdapter().items.also { rvDataList ->
                        rvDataList.indexOfFirst { it is HorizontalPillRvData && it.listType == "MIXED_PILLS" }
                            .takeIf { pillRvDataIndex -> pillRvDataIndex != -1 }
                            ?.let { pillRvDataIndex ->
                                (fragment.getAdapter().getItem(pillRvDataIndex) as? HorizontalPillRvData)
                                    ?.let { pillListRvData ->
                                        this.entries.forEach { entry ->
                                            pillListRvData.horizontalListItems?.indexOfFirst { rvData ->
                                                (rvData as? PillRenderer.PillData)
                                                    ?.data
                                                    .let { pillData -> pillData as? FilterObject.FilterItem }
                                                    ?.let { filterItem ->
                                                        entry.key.equals(filterItem.parentModelID, ignoreCase = true)
                                                    } ?: false
                                            }?.takeIf { index ->
                                                index != -1
                                            }?.let { index ->
                                                (pillListRvData.horizontalListItems!![index] as PillRenderer.PillData).also { rvData ->
                                                    (rvData.data as? FilterObject.FilterItem)
                                                        ?.let { filterItem ->
                                                            filterItem.filterTitleAppendConfig
                                                                .takeIf { config ->
                                                                    config?.shouldAppendCountInTitle == true
                                                                }?.let { config ->
                                                                    if (entry.value == 0) {
                                                                        // A zero count restores the config title, keeping
                                                                        // the current text when the config has no title.
                                                                        filterItem.textData?.text =
                                                                            config.title?.text
                                                                                ?: filterItem.textData?.text
                                                                    } else {
                                                                        // For example, entry ("cuisines", 3) matching a pill
                                                                        // whose parentModelID is "Cuisines" gets text
                                                                        // formatted from text_with_number with the config
                                                                        // title and 3. Only the first matching pill per
                                                                        // entry changes.
                                                                        filterItem.textData?.text =
                                                                            ResourceHelper.getFormattedString(
                                                                                R.string.text_with_number,
                                                                                config.title?.text
                                                                                    ?: filterItem.textData?.text,
                                                                                entry.value
                                                                            )
                                                                    }
                                                                    // The filter item was mutated in place, so the
                                                                    // payload carrying the pill index and its data tells
                                                                    // the adapter which pill inside the row at
                                                                    // pillRvDataIndex to refresh.
                                                                    fragment.getAdapter().updateItemAt(
                                                                        pillRvDataIndex, PillDataPayload(index, rvData)
                                                                    )
                                                                }
                                                        }
                                                }
                                            }
                                        }
                                    }
                            }
                    }
                }
            }
        }
    }

    /**
     * These are the kind values passed to the constructor, and any value other than these three
     * selects the pill count branch.
     */
    private interface Kind {
        companion object {
            const val OpenDeeplink = 0
            const val AppliedFilterCount = 1
            const val ImageTextSnippetType30Data = 2
        }
    }
}
