/*
 * Handles three kinds of LiveData updates for the search fragment, chosen by the eventType fixed
 * at construction. Type 0 takes a refresh event and may reload search with custom query params.
 * Type 1 takes a Boolean that hides or shows the first right header icon. Any other type takes
 * AutoSuggestionStateProviderData and reconfigures the whole header. That covers colours, status
 * bar theme, left and right icons, back button styling, title, header height and the location
 * rows. The header work writes many fragment fields that are read again elsewhere, such as
 * headerBgColor, statusBarTheme, statusBarHeight and shouldShowHeaderOnScroll.
 */
package com.library.zomato.ordering.searchv14

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.commonskit.JsonHelper
import com.library.zomato.ordering.menucart.views.MenuCartClickDispatcher
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.utils.CurrentStatusBar
import kotlin.math.abs

class SearchEventObserver(private val fragment: SearchV14Fragment, private val eventType: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (eventType) {
            0 -> {
                // This is an unchecked cast, so a value that is not an EventMessage throws here.
                val eventMessage = value as EventMessage
                val data = eventMessage.data as? SearchRefreshData
                // Refresh happens when the event has no page type, or a null or
                // non-SearchRefreshData payload, or a page type equal to this fragment's. A
                // mismatched page type is ignored.
                val shouldRefresh =
                    data?.pageType.isNullOrBlank() || data?.pageType == fragment.initModel?.pageType

                if (shouldRefresh) {
                    data?.let {
                        // The postBody JSON is parsed into a map and stored before the refresh
                        // call below, so the refresh can read these params.
                        val customParams =
                            JsonHelper.fromJson(HashMap::class.java, it.postBody) as HashMap<*, *>?
                        @Suppress("UNCHECKED_CAST")
                        fragment.getSearchViewModel().customQueryParams = customParams as HashMap<String, Any?>?
                    }
                    fragment.getSearchViewModel().refreshWithAppliedFilterOrGetInitalData()
                }
            }

            // A value of true hides the first right icon. A non-Boolean value throws on the cast.
            1 -> fragment.setFirstRightIconVisibility(!(value as Boolean), null)

            else -> {
                // A null value is allowed; every use below falls back to defaults.
                val data = value as AutoSuggestionStateProviderData?
                fragment.headerTextColor =
                    fragment.context?.resolveColorData(data?.textColor) ?: ResourceHelper.getColor(R.color.sushi_black)
                // DARK is chosen only when the text colour resolves to exactly sushi_white. A
                // missing context or colour yields LIGHT.
                fragment.statusBarTheme =
                    if (fragment.context?.resolveColorData(data?.textColor) == ResourceHelper.getColor(R.color.sushi_white)) CurrentStatusBar.DARK else CurrentStatusBar.LIGHT
                fragment.headerBgColor =
                    fragment.context?.resolveColorData(data?.bgColor) ?: ResourceHelper.getColor(R.color.sushi_white)

                // The background is painted immediately only when the app bar is fully collapsed,
                // meaning the absolute offset equals the total scroll range.
                if (abs(fragment.verticalOffset) == fragment.totalScrollRange) {
                    fragment.headerBackgroundView?.setBackgroundColor(fragment.headerBgColor)
                }

                fragment.setHeaderTextColor(fragment.headerTextColor)

                // updateStatusBar is called only when the theme actually changes, and
                // appliedStatusBarTheme records the theme last pushed.
                if (fragment.statusBarTheme != fragment.appliedStatusBarTheme) {
                    fragment.appliedStatusBarTheme = fragment.statusBarTheme
                    fragment.updateStatusBar(fragment.statusBarTheme)
                }

                // An empty icon code leaves the existing left icon text in place.
                data?.leftIcon?.code?.takeIf { it.isNotEmpty() }?.let {
                    fragment.locationSnippet?.leftActionIconFontView?.setText(it)
                }

                // This assignment runs even when the value is null, which clears any earlier click
                // action.
                fragment.leftIconClickAction = data?.leftIcon?.clickAction

                val rightIcons = data?.rightIcons

                // The first icon is only ever shown here. If it is absent, its visibility is left
                // as it was.
                rightIcons?.let { ListUtils.getItemSafely(0, it) }?.let {
                    fragment.setFirstRightIconVisibility(true, it)
                }

                // The flag becomes true only when an icon code, a click action and a location
                // snippet are all present. Otherwise the second action is hidden below, even if
                // its font was already set.
                var secondaryIconShownSet = false

                rightIcons
                    ?.let { ListUtils.getItemSafely(1, it) }
                    ?.takeIf { !it.code.isNullOrEmpty() }
                    ?.also { rightIcon ->
                        fragment.locationSnippet?.secondActionIconFont?.setText(rightIcon.code!!)
                        // The click listener is attached only for a non-null click action while
                        // the snippet exists.
                        fragment.locationSnippet?.setSecondActionVisibility(true)
                        rightIcon.clickAction.takeIf { fragment.locationSnippet != null }?.also { clickAction ->
                            fragment.locationSnippet?.setSecondActionClickListener(SearchV14ActionClickListener(fragment, clickAction))
                            secondaryIconShownSet = true
                        }
                    }

                // This hide runs when there is no second icon, when its code is blank, or when it
                // has no click action.
                if (!secondaryIconShownSet) {
                    fragment.locationSnippet?.setSecondActionVisibility(false)
                }

                // This follows the same pattern as the second icon, but for index 2.
                var thirdActionIconShownSet = false

                rightIcons
                    ?.let { ListUtils.getItemSafely(2, it) }
                    ?.takeIf { !it.code.isNullOrEmpty() }
                    ?.also { rightIcon ->
                        fragment.locationSnippet?.setThirdActionIconFont(rightIcon.code!!)
                        // This visibility is overridden at once below. When shouldShowIconOnScroll
                        // is true, the icon starts hidden and is flagged on the fragment so that
                        // it appears on scroll.
                        fragment.locationSnippet?.setThirdActionVisibility(true)
                        fragment.shouldShowThirdIconOnScroll = (rightIcon.shouldShowIconOnScroll ?: false)
                        fragment.locationSnippet?.setThirdActionVisibility(rightIcon.shouldShowIconOnScroll != true)
                        rightIcon.clickAction.takeIf { fragment.locationSnippet != null }?.also { clickAction ->
                            fragment.locationSnippet?.setThirdActionIconFontClickAction(
                                MenuCartClickDispatcher(
                                    fragment,
                                    7,
                                    clickAction
                                )
                            )
                            // The flag is set only after a click dispatcher has been attached, so
                            // an icon without an action is hidden below.
                            thirdActionIconShownSet = true
                        }
                    }

                if (!thirdActionIconShownSet) {
                    fragment.locationSnippet?.setThirdActionVisibility(false)
                }

                // A null value or a null flag keeps the underline and title visible.
                fragment.locationSnippet?.setLocationUnderlineVisible(data?.shouldHideUnderline != true)
                fragment.locationSnippet?.setTitleVisibility(data?.shouldShowHeaderOnScroll != true)

                // The back button background is applied only when the config has a bgColor. The
                // fragment field is updated only if the colour converts.
                data?.backButtonConfig?.bgColor?.let { bgColor ->
                    fragment.locationSnippet?.let { it.setRoundedBackground(it.leftActionIconFontView, bgColor, null) }
                    fragment.context?.getColorWithTransparency(bgColor)?.also { color ->
                        fragment.backButtonBgColor = color.toInt()
                    }
                }

                // A colour that can't be converted leaves both the icon colour and backButtonColor
                // unchanged.
                data?.backButtonConfig?.also { backButtonConfig ->
                    fragment.context?.getColorWithTransparency(backButtonConfig.color)?.also { color ->
                        fragment.locationSnippet?.setLeftActionColor(color.toInt())
                        fragment.backButtonColor = color.toInt()
                    }
                }

                data?.title?.text?.takeIf { it.isNotEmpty() }?.let {
                    fragment.locationSnippet?.setTitle(it)
                }

                // The title row is hidden above when this flag is true, so the title is revealed
                // only on scroll.
                fragment.shouldShowHeaderOnScroll = (data?.shouldShowHeaderOnScroll ?: false)

                // The top of the visible display frame is taken as the status bar height.
                val rect = Rect()
                fragment.activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)

                // A zero top keeps the previously stored statusBarHeight.
                if (rect.top != 0) {
                    fragment.statusBarHeight = rect.top
                }

                // When the header is hidden, its container collapses to the status bar height.
                // Otherwise it wraps its content, since -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
                val shouldHideHeader = data?.shouldHideHeader == true

                (fragment.headerContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    if (!shouldHideHeader) {
                        it.height = -2
                    } else {
                        it.height = fragment.statusBarHeight
                    }

                    // A layout is requested on the parent so the new height takes effect.
                    fragment.headerContainer?.parent?.requestLayout()
                }

                if (shouldHideHeader) {
                    fragment.headerView?.visibility = View.GONE
                } else {
                    // A hidden location keeps its inner container only when the header is meant to
                    // show on scroll, and it always hides the dashed underline.
                    if (data?.shouldHideLocation == true) {
                        fragment.locationSnippet?.findViewById<View>(R.id.location_inner_container)?.visibility =
                            if (fragment.shouldShowHeaderOnScroll) View.VISIBLE else View.GONE
                        fragment.locationSnippet?.findViewById<View>(R.id.location_dashed_underline)?.visibility =
                            View.GONE
                        fragment.isLocationHeaderShown = false
                    } else {
                        fragment.locationSnippet?.findViewById<View>(R.id.location_inner_container)?.visibility =
                            View.VISIBLE
                        fragment.locationSnippet?.findViewById<View>(R.id.location_dashed_underline)?.visibility =
                            if (data?.shouldHideUnderline == true) View.GONE else View.VISIBLE
                        // The location header counts as shown only when no title was provided.
                        fragment.isLocationHeaderShown = (data?.title == null)
                    }
                    fragment.headerView?.visibility = View.VISIBLE
                }
            }
        }
    }
}
