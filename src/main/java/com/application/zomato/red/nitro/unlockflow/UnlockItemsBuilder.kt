/*
 * Builds the ordered RecyclerView item list for the restaurant unlock screen from state read off
 * an UnlockFlowPresenter. When the presenter is still reachable, buildItems first adds the name,
 * the rating and optional cuisine and locality rows. It then branches on preUnlock: the pre-unlock
 * branch adds the title, subtitle, info rows and an unlock button chosen by visit and closed-today
 * state, while the post-unlock branch adds the visit card and an optional renewal row. Both
 * branches end with navigation action rows and a bottom spacer.
 */
package com.application.zomato.red.nitro.unlockflow

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.editorialReview.model.EditorialSpacingData
import com.application.zomato.red.nitro.unlockflow.data.GoldIconTextData
import com.application.zomato.red.nitro.unlockflow.data.RatingSnippetRvData
import com.application.zomato.red.nitro.unlockflow.data.UnlockVisitData
import com.application.zomato.red.nitro.unlockflow.view.holder.GoldTextRVData
import com.application.zomato.red.screens.search.recyclerview.ImageTextRVData
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.restaurantkit.newRestaurant.models.SeperatorData
import com.zomato.ui.android.buttons.viewHolder.ZButtonViewData
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.zdatakit.restaurantModals.RedUnlockNavigationData
import java.lang.ref.WeakReference

/**
 * A WeakReference does not keep the presenter alive. Each build reads the presenter's current
 * state again, so it can be called again after that state changes.
 */
class UnlockItemsBuilder(repository: UnlockFlowPresenter) {
    private val repositoryRef = WeakReference(repository)

    /**
     * Always full width and wrap-content height, with a solid, medium style. Only the label and
     * the enabled flag vary between calls.
     */
    private fun createUnlockButton(buttonText : String, isEnabled : Boolean): ZButtonViewData {

        val buttonTextData = TextData (
            text = buttonText,
            color = null
        )
        val buttonData = ZButtonItemData(
            text = buttonTextData,
            widthType = RecyclerView.LayoutParams.MATCH_PARENT,
            heightType = RecyclerView.LayoutParams.WRAP_CONTENT,
            buttonType = "solid",
            buttonDimension = "medium",
            isEnabled = isEnabled
        )
        return ZButtonViewData(
             buttonData = buttonData
        )
    }

    fun buildItems(): ArrayList<RecyclerItem>{
        // If the presenter has already been collected, an empty list is returned and no rows are
        // shown.
        val repository = repositoryRef.get() ?: return arrayListOf()

        val recyclerItems = ArrayList<RecyclerItem>()

        //Add restaurant name
        recyclerItems.add(
            GoldTextRVData(
                text = repository.restaurantName,
                textColor = ResourceHelper.getStyledColor(android.R.attr.textColorPrimary),
                textViewType = 27
            )
        )

        //Add Rating Data
        val ratingRvList = listOf(repository.arguments.getSerializable("rating_v15") as RatingSnippetItemData?)
        // listOf on a single nullable value always gives a one-element list. The cast to a
        // non-null element type is unchecked at runtime, so a missing rating_v15 argument leaves
        // null as that element.
        recyclerItems.add(RatingSnippetRvData(ratingSnippetItemData = ratingRvList as List<RatingSnippetItemData>))

        //Add Cuisines
        if (repository.cuisines2.isNotEmpty()) {
            // Uses the same secondary color and text type 12 as the locality row below.
            recyclerItems.add(
                GoldTextRVData(
                    text = repository.cuisines2,
                    textColor = ResourceHelper.getStyledColor(android.R.attr.textColorSecondary),
                    textViewType = 12
                )
            )
        }

        //Add Locality
        val unlockPageData = repository.unlockPageData
        // The branch is picked on whether restaurantCompact is present, not on whether its
        // locality is set. Example: if unlockPageData has a restaurantCompact with an empty
        // locality, the result is "" even when unlockedPageData holds one.
        val localityVerbose: String = if (unlockPageData?.restaurantCompact != null) {
            val locality = unlockPageData.restaurantCompact.localityVerbose
            if (!TextUtils.isEmpty(locality)) locality else ""
        } else {
            val locality = repository.unlockedPageData?.restaurantCompact?.localityVerbose
            if (locality.isNullOrEmpty()) "" else locality
        }
        // An empty locality adds no row at all.
        if (localityVerbose.isNotEmpty()) {
            recyclerItems.add(
                GoldTextRVData(
                    text = localityVerbose,
                    textColor = ResourceHelper.getStyledColor(android.R.attr.textColorSecondary),
                    textViewType = 12
                )
            )
        }

        // preUnlock decides which of the presenter's two data objects, unlockPageData or
        // unlockedPageData, drives the rest of the list, including the navigation rows.
        if(repository.preUnlock) {

            val dataUnlock = repository.unlockPageData

            // Separates the restaurant header from the pre-unlock title.
            recyclerItems.add(SeperatorData(0, true))

            //Add Title
            if (!TextUtils.isEmpty(repository.title)) {
                recyclerItems.add(
                    GoldTextRVData(
                        text = repository.title,
                        textColor = ResourceHelper.getColor(R.color.sushi_black),
                        textViewType = 27,
                        topMargin = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
                    )
                )
            }

            // Add Subtitle
            if (!TextUtils.isEmpty(repository.getSubtitle())) {
                recyclerItems.add(
                    GoldTextRVData(
                        text = repository.getSubtitle(),
                        textColor = ResourceHelper.getColor(R.color.sushi_grey_500),
                        textViewType = 14
                    )
                )
            }

            //Add Info
            val infoTitle = dataUnlock?.infoTitle ?: ""
            // Both texts default to "" so that a missing unlock payload simply skips the info row.
            val infoSubTitle = dataUnlock?.infoSubTitle ?: ""

            // The info row is built only when its title is non-empty; the secondary text may still
            // be empty.
            val goldInfoRVData = if (!TextUtils.isEmpty(infoTitle)) {
                GoldIconTextData(
                    icon = ResourceHelper.getString(R.string.iconfont_fill_info),
                    iconColor = ResourceHelper.getColor(R.color.color_red),
                    text = infoTitle,
                    textColor = ResourceHelper.getColor(R.color.color_red),
                    secondaryText = infoSubTitle,
                    secondaryTextColor = ResourceHelper.getColor(R.color.color_text_grey)
                )
            } else null

            // Closed Today Case
            val goldInfoRVData2 = if (!TextUtils.isEmpty(repository.getTodayExcludedMessage())){
                // The closed-today row is built only when the today-excluded message is non-empty.
                // It carries no secondary text.
                GoldIconTextData(
                    icon = ResourceHelper.getString(R.string.iconfont_fill_info),
                    iconColor = ResourceHelper.getColor(R.color.color_red),
                    text = repository.getTodayExcludedMessage() ?: "",
                    textColor = ResourceHelper.getColor(R.color.color_red),
                    secondaryText = "",
                    secondaryTextColor = ResourceHelper.getColor(R.color.color_text_grey)
                )
            } else null

            // Used only by Case 4. Its enabled state follows isOpenNow2.
            val unlockButton = createUnlockButton(repository.getUnlockButtonText() ?: "", repository.isOpenNow2())

            // The cases are tried in order. Cases 1 and 2 need unlock data with no visits, and
            // Case 3 catches a closed-today message otherwise. Example: unlock data with
            // isHasVisits true plus a closed message falls to Case 3, so the info row is dropped
            // even if it was built.
            when{

                //Case 1: When No Visit and the restaurant is closed today

                dataUnlock != null && !dataUnlock.isHasVisits && !TextUtils.isEmpty(repository.getTodayExcludedMessage()) -> {
                    // The button is disabled. With both rows present, the order is separator,
                    // info, separator, closed, separator, so the middle separator is shared.
                    recyclerItems.add(createUnlockButton(repository.getUnlockButtonText(), false))
                    if(goldInfoRVData != null) {
                        recyclerItems.add(SeperatorData(0, true))
                        recyclerItems.add(goldInfoRVData)
                        recyclerItems.add(SeperatorData(0, true))
                    }
                    if(goldInfoRVData2!=null) {
                        recyclerItems.add(goldInfoRVData2)
                        recyclerItems.add(SeperatorData(0, true))
                    }
                }

                //Case 2: When No Visit but restaurant not closed today
                dataUnlock != null && !dataUnlock.isHasVisits -> {
                    // Builds a fresh button that matches unlockButton, enabled per isOpenNow2.
                    // Only the info row follows, not the closed-today row.
                    recyclerItems.add(createUnlockButton(repository.getUnlockButtonText(), repository.isOpenNow2()))
                    if(goldInfoRVData != null) {
                        recyclerItems.add(SeperatorData(0, true))
                        recyclerItems.add(goldInfoRVData)
                        recyclerItems.add(SeperatorData(0, true))
                    }
                }

                // Case 3: When the restaurant is closed today
                !TextUtils.isEmpty(repository.getTodayExcludedMessage()) -> {
                    // Only the closed-today row is shown, with its own separators, below a
                    // disabled button.
                    recyclerItems.add(createUnlockButton(repository.getUnlockButtonText(), false))
                    if(goldInfoRVData2 != null) {
                        recyclerItems.add(SeperatorData(0, true))
                        recyclerItems.add(goldInfoRVData2)
                        recyclerItems.add(SeperatorData(0, true))
                    }
                }
                //Case 4: when everything is fine
                else -> {
                    // Reached when unlock data is null or has visits and there is no closed
                    // message. No info rows are added.
                    recyclerItems.add(unlockButton)
                }
            }

        }else{
        //Post-unlock

            //Visit Container
            val unlockedPageData = repository.unlockedPageData
            // unlockedPageData wins whenever it is non-null. If its greeting is empty, the result
            // is "" without falling back to unlockPageData.
            val greetingText: String = if (unlockedPageData != null) {
                val text = unlockedPageData.greetingText
                if (text.isNullOrEmpty()) "" else text
            } else {
                val text = repository.unlockPageData?.greetingText
                if (text.isNullOrEmpty()) "" else text
            }
            // Unlike the greeting, these texts come only from unlockedPageData and default to "".
            val greetingSubText = unlockedPageData?.greetingSubText?:""
            val restId = repository.getVisitIdString()
            val cost = unlockedPageData?.visitTimeDisplayString?:""
            val offerText = unlockedPageData?.offerText ?: ""

            // The third and fourth arguments carry the visit id string and the visit-time display
            // string, in that order.
            recyclerItems.add(UnlockVisitData(greetingText, greetingSubText, restId, cost, offerText))

            // If data of gold renewals is present, inflate it
            if (repository.goldUnlocksData != null) {
                // The row is gated on goldUnlocksData alone, but its texts come from
                // unlockedPageData's renewalData. The row can therefore appear with both texts
                // empty.
                val renewalData = repository.unlockedPageData?.renewalData
                val title = renewalData?.title ?: ""
                val subtitle = renewalData?.subtitle ?: ""
                recyclerItems.add(
                    ImageTextRVData(
                        title = title,
                        subtitle = subtitle, topText = null, bottomText = null, leftText = null, rightText = null,
                        badgeText = null, showEditBtn = null, deeplink = null, imageData = repository.goldUnlocksData
                    )
                )
            }

        }

        //NAvigation Data
        val navigationDataList : Iterable<RedUnlockNavigationData> = if(repository.preUnlock) repository.unlockPageData?.navigationData ?: arrayListOf()
        else repository.unlockedPageData?.navigationData ?: arrayListOf()

        // A null navigation list falls back to an empty one and adds nothing. Each entry becomes
        // an action row, with an empty image when hasIcon is false.
        navigationDataList.forEach {

            recyclerItems.add(ActionButtonData(
                image = if(it.hasIcon) it.iconUrl else "",
                title = it.title,
                arrowIcon = ResourceHelper.getString(R.string.icon_right_triangle),
                actionActivity = it.type
            ))

        }

        //Bottom Dummy
        val dummyHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.gold_unlock_bottom_dummy)
        // A fixed-height empty item ends every list that reaches this point, with its height taken
        // from gold_unlock_bottom_dummy.
        recyclerItems.add(EditorialSpacingData(dummyHeight))

        return recyclerItems
    }
}
