/*
 * Converts server side-menu data into an ordered list of drawer sections. create appends sections
 * in a fixed order: the action-items bar, an optional update-app row, the converted menu sections,
 * and finally one section made from the bottom items. getSections converts each menu section into
 * a banner, a single tagged row or a titled list, depending on its type and item count, and drops
 * sections that cannot be shown. Both functions are suspend, and getSections queries the local
 * draft database for any review-drafts entry.
 */
package com.application.zomato.user.drawer.data

import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.db.DraftDBWrapper
import com.application.zomato.helpers.UserPrefsHelper
import com.application.zomato.tabbed.data.Section
import com.application.zomato.tabbed.data.SideMenuData
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.views.actionBar.ActionItemsBarData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.toPixels

class DynamicDrawerData(val sections: List<DrawerSection>) {

    companion object {

        /**
         * A null action-bar list, section list or bottom-section list only omits its own part;
         * when all three are null and shouldShowUpdateApp is false, the result holds an empty
         * list.
         */
        suspend fun create(sideMenuData: SideMenuData, shouldShowUpdateApp: Boolean): DynamicDrawerData {
            val sections: MutableList<DrawerSection> = mutableListOf()
            sideMenuData.actionBarItems?.let {
                sections.add(
                    DrawerSection(
                        "action_items",
                        ActionItemsBarData(it)
                    )
                )
            }
            // The update row goes after the action bar and before the server sections, so when
            // shown it is the second entry if action items exist and the first otherwise.
            if (shouldShowUpdateApp) {
                sections.add(
                    DrawerSection(
                        "drawer_tag",
                        DrawerTagSection(
                            IconData("e841"),
                            TextData(ResourceHelper.getString(R.string.update_app)),
                            tagData = null,
                            clickAction = ActionItemData("in_app_update_flexible"),
                            ratingSnippetItemData = null
                        )
                    ).apply {
                        // Tracking is set through apply after the section is built; the click and
                        // impression events are each a serialized map holding only an ename key.
                        trackingDataList = listOf(
                            TrackingData(
                                tableName = "jevent",
                                eventNames = TrackingData.EventNames(
                                    click = ZomatoNetworkHelper.serialize(
                                        hashMapOf(
                                            "ename" to "in_app_manual_update_tap"
                                        )
                                    ),
                                    impression = ZomatoNetworkHelper.serialize(
                                        hashMapOf(
                                            "ename" to "in_app_manual_update_impression"
                                        )
                                    )
                                )
                            )
                        )
                    }
                )
            }
            // Server sections pass through getSections, which can return fewer entries than it
            // receives because it filters some out.
            sideMenuData.sections?.let {
                sections.addAll(
                    getSections(it)
                )
            }

            // All bottom items are flattened into one DrawerBottomSection of type section, so an
            // empty list still yields one section with no items.
            sideMenuData.bottomSections?.let { ls ->
                sections.add(
                    DrawerSection(
                        "section", com.application.zomato.user.drawer.data.DrawerBottomSection(
                            ls
                                .mapNotNull {
                                    // Only icon, title, tag and click action are copied from each
                                    // bottom item.
                                    DrawerListingItem(
                                        icon = it.iconData,
                                        title = it.title,
                                        tag = it.tag,
                                        clickAction = it.clickAction
                                    )
                                }
                        )
                    )
                )
            }
            return DynamicDrawerData(sections)
        }

        /**
         * Emits at most one DrawerSection per input section, so the output keeps the input order
         * with the dropped entries removed.
         */
        suspend fun getSections(list: List<Section>): List<DrawerSection> {
            val resultList = mutableListOf<DrawerSection>()

            list.forEach { item ->
                if (
                    item.clickAction?.actionType == "open_review_drafts" &&
                    DraftDBWrapper(ZomatoApp.getInstance()).getCount(UserPrefsHelper.getUid()) <= 0
                ) {
                    // A review-drafts entry is hidden when the current user has no saved drafts;
                    // because && short-circuits, the count query runs only for entries with that
                    // action type.
                    return@forEach
                }

                // A banner keeps its own type string as the section type, and the return after it
                // stops it from reaching the tag or list branches.
                if (item.type == "edition_banner" || item.type == "image_banner") {
                    // Banners without an image or click action are skipped entirely
                    if (item.image == null || item.clickAction == null) {
                        return@forEach
                    }
                    // A server corner radius is converted to pixels; when it is null, the
                    // sushi_spacing_femto dimension is used instead.
                    resultList.add(
                        DrawerSection(
                            type = item.type,
                            data = DrawerImageData(
                                image = item.image,
                                clickActionData = item.clickAction,
                                cornerRadius = item.cornerRadius?.toPixels()?.toFloat()
                                    ?: ResourceHelper.getDimension(R.dimen.sushi_spacing_femto),
                                shouldApplyTopPadding = item.shouldApplyTopPadding
                            )
                        ).apply {
                            // Banner sections carry over the server section's tracking lists and
                            // content description.
                            trackingDataList = item.trackingDataList
                            contentDescription = item.contentDescription
                            cleverTapTrackingDataList = item.cleverTapTrackingDataList
                        }
                    )
                    return@forEach
                }

                // A null or empty item list produces a single row, and the section is dropped
                // entirely when it also has no title.
                if (item.items.isNullOrEmpty()) {
                    item.title?.let { title ->
                        resultList.add(
                            DrawerSection(
                                type = "drawer_tag",
                                data = DrawerTagSection(
                                    icon = item.icon,
                                    title = title,
                                    tagData = item.tagData,
                                    clickAction = item.clickAction,
                                    ratingSnippetItemData = item.ratingSnippetItemData
                                )
                            ).apply {
                                trackingDataList = item.trackingDataList
                                cleverTapTrackingDataList = item.cleverTapTrackingDataList
                                contentDescription = item.contentDescription
                            }
                        )
                    }

                } else {
                    // When items are present, the section becomes a list even if its title is
                    // null, and each item keeps its own tracking lists.
                    resultList.add(
                        DrawerSection(
                            type = "section",
                            data = DrawerListingSectionData(
                                title = item.title,
                                items = item.items.mapNotNull {
                                    DrawerListingItem(
                                        icon = it.iconData,
                                        title = it.title,
                                        tag = it.tag,
                                        clickAction = it.clickAction
                                    ).apply {
                                        trackingDataList = it.trackingDataList
                                        cleverTapTrackingDataList = it.cleverTapTrackingDataList
                                    }
                                }
                            )
                        )
                    )
                }
            }
            return resultList
        }


    }

}
