/*
 * Routes LiveData emissions to screen-specific UI updates, with the branch chosen by the integer
 * fixed when the observer is built. Each branch casts owner to one screen or view model type and
 * the emitted value to that screen's payload type, then writes the result into that screen's
 * views, adapter, fragment manager or view model. The larger handlers are split into private
 * methods that read the same owner field, so owner and caseIndex are the only state the methods
 * share. Whoever registers the observer must pass an index that matches both the owner and the
 * type the LiveData emits, since nothing here checks the pairing.
 */
package com.application.zomato.gold.newgold.cart.views

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.viewholders.MultiCaseCheckedChangeListener
import com.application.zomato.language.sideProfile.GenericFormActivity
import com.application.zomato.language.sideProfile.GenericFormResponse
import com.application.zomato.language.sideProfile.GenericFormClickListener
import com.application.zomato.location.share.SaveSharedAddressActivity
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.newRestaurant.view.fragments.MenuSeeAllFragment
import com.application.zomato.pro.membership.domain.ProMembershipViewModelImpl
import com.application.zomato.qrScanner.data.ZQRResolvingFailedData
import com.application.zomato.qrScanner.view.QrBottomSheetCallback
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.application.zomato.tabbed.fragment.TabsFragment
import com.google.android.material.snackbar.Snackbar
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryPageModel
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderFragment
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.dine.welcome.data.ZDineWelcomePageData
import com.library.zomato.ordering.dine.welcome.view.DineTableSanitizationBottomSheet
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.feed.ui.activity.FeedPeopleActivity
import com.library.zomato.ordering.feed.ui.fragment.FeedPeopleFragment
import com.library.zomato.ordering.feed.ui.fragment.base.BaseFeedPostFragment
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.searchv14.data.SearchSnippetHeaderData
import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.library.zomato.ordering.utils.EventKeyProvider
import com.library.zomato.ordering.utils.HostUtils
import com.library.zomato.ordering.utils.OrderingHelper
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.CrystalEventKey
import com.zomato.gamification.GamificationUtils
import com.zomato.restaurantkit.newRestaurant.data.RestaurantMenuTypes
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.FragmentUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import com.zomato.ui.lib.organisms.snippets.floatingwidget.ZFloatingPillWidgetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.IndicatorPosition
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.zdatakit.utils.ActivityUtils
import java.util.Collections
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.nocvvflow.NoCvvFragment

/**
 * Observer shared by several screens; [caseIndex] selects which screen's handler runs for [owner].
 */
class ScreenObserver(@JvmField val owner: Any, @JvmField val caseIndex: Int) : Observer<Any?> {
    /**
     * Each case casts owner and value to one fixed type, so a caseIndex paired with the wrong
     * owner or LiveData fails with a ClassCastException on the first emission. The else branch (any index above 28,
     * or a negative one: updateMenuFabTour) stands in ScreenObserverUnheldCases.kt with the other unbuilt kinds.
     */
    override fun onChanged(value: Any?) {
        // The when has no else, so an index with no branch below passes through without effect.
        when (caseIndex) {
            0 -> {
                val fragment = owner as GoldCartFragment
                val cartButtonData = value as NewCartButton.CartButtonData?
                val binding = fragment.binding
                // Everything in this branch hangs on the button view being present; with no
                // binding or no button view, the emission is ignored and visibility is left
                // unchanged.
                val cartButtonView: View? = binding?.cartButtonView
                if (cartButtonView != null) {
                    // The button starts as GONE, so a null emission hides it, and only a non-null
                    // CartButtonData makes it visible after binding.
                    var visibility = View.GONE
                    if (cartButtonData != null) {
                        binding?.cartButtonView?.bindData(cartButtonData)
                        // The posted object is queued on the fragment's view and runs after this
                        // pass; when the fragment has no view, nothing is posted, but the button
                        // is still shown.
                        fragment.view?.post(androidx.activity.g(fragment, 7))
                        visibility = View.VISIBLE
                    }
                    cartButtonView.visibility = visibility
                }
            }
            1 -> {
                val activity = owner as GenericFormActivity
                val formResponse = value as GenericFormResponse?
                val response = formResponse?.response
                // The impression is sent with the whole response, which may be null, and nothing
                // is tracked when no logger is set.
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(response)
                val viewModel = activity.viewModel
                val items = response?.items
                // formValues is cleared before anything is put back into it, so keys left from an
                // earlier response are dropped. The header image and checkbox entries are added
                // later in this case, so they survive the clear.
                viewModel.formValues.clear()
                if (items != null) {
                    val size = items.size
                    for (index in 0 until size) {
                        val item = ListUtils.getItemSafely(index, items)
                        // Every response item's snippet data is passed to updateFormValues in list
                        // order, so the form values end up rebuilt from the new items alone.
                        viewModel.updateFormValues(item?.snippetData)
                    }
                }
                val adapter = activity.adapter
                if (adapter != null) {
                    val responseItems = response?.items
                    val filterInfo = response?.filterInfo
                    val rvItems = ArrayList<UniversalRvData>()
                    if (responseItems != null) {
                        for (item in responseItems) {
                            val snippetItems = ArrayList<SnippetResponseData>()
                            snippetItems.add(item)
                            // Radius, highlight and border from the snippet config are applied
                            // only to single snippets; list responses keep their own data, and
                            // config radii are converted from dp to pixels first.
                            if (item.snippetData !is SnippetItemListResponse<*>) {
                                (item.snippetData as? RadiusHolder)?.topRadius =
                                    item.snippetConfig?.topRadius?.let { dpToPx(activity, it).toFloat() }
                                (item.snippetData as? RadiusHolder)?.bottomRadius =
                                    item.snippetConfig?.bottomradius?.let { dpToPx(activity, it).toFloat() }
                                (item.snippetData as? HighlightHolder)?.highlightData =
                                    item.snippetConfig?.highlightData
                                val borderHolder = item.snippetData as? BorderHolder
                                if (borderHolder != null) {
                                    // The snippet's own border wins over the one from the snippet config
                                    borderHolder.border = (item.snippetData as? BorderHolder)?.border
                                        ?: item.snippetConfig?.border
                                }
                            }
                            // Each response item gets its own empty processedItems; only the two
                            // handled shapes below fill it, and anything else falls back to
                            // SnippetCurator further down.
                            val processedItems = ArrayList<UniversalRvData>()
                            for (snippetItem in snippetItems) {
                                val snippetData = snippetItem.snippetData
                                if (snippetData is SnippetItemListResponse<*>) {
                                    // A list response is turned into a gallery only for a carousel
                                    // layout of image_text_snippet_type_19; any other list
                                    // response adds nothing here and is curated instead.
                                    if (snippetItem.layoutData?.layoutType == "carousel" &&
                                        snippetItem.layoutData?.snippetType == "image_text_snippet_type_19"
                                    ) {
                                        val galleryItems = ArrayList<CarouselGalleryItem>()
                                        // Only the first list entry is checked: when it is a type
                                        // 13 snippet, the page indicator is placed outside the
                                        // carousel.
                                        val isFirstType13 = snippetData.itemList
                                            ?.let { ListUtils.getItemSafely(0, it) } is ImageTextSnippetDataType13
                                        // With no paging config, the visible item count falls back
                                        // to 0.
                                        val visibleItemCount = snippetItem.layoutData?.pagingConfig
                                            ?.let { HostUtils.indicatorTypeToCode(it) } ?: 0
                                        val shouldAutoScroll = snippetItem.layoutData?.shouldAutoScroll == true
                                        // The images of all type 19 entries, kept in list order,
                                        // form the gallery that an empty open_gallery click opens.
                                        val galleryImages = snippetData.itemList
                                            ?.filter { it is ImageTextSnippetDataType19 }
                                            ?.mapNotNull { (it as? ImageTextSnippetDataType19)?.imageData }
                                        snippetData.itemList?.forEach { rvItem ->
                                            val isType19 = rvItem is ImageTextSnippetDataType19
                                            val itemType = if (isType19) "type_19" else null
                                            // Entries that are not type 19 get no itemType and are
                                            // left out of the gallery, so the carousel holds only
                                            // type 19 items.
                                            if (itemType != null) {
                                                val snippet: ImageTextSnippetDataType19?
                                                if (isType19) {
                                                    var type19Data = rvItem as ImageTextSnippetDataType19
                                                    // A gallery click without data opens all images of this carousel
                                                    val opensEmptyGallery =
                                                        type19Data.clickAction?.actionType == "open_gallery" &&
                                                            type19Data.clickAction?.actionData == null
                                                    val gallerySnippet = if (opensEmptyGallery) rvItem else null
                                                    if (gallerySnippet != null) {
                                                        // The gallery opens at the clicked snippet's own
                                                        // image; for three type 19 entries where the second
                                                        // is clicked, index is 1, so it starts on the second
                                                        // image.
                                                        val galleryData = OpenGalleryActionData(
                                                            images = galleryImages?.let { Collections.unmodifiableList(it) },
                                                            index = galleryImages?.indexOf(gallerySnippet.imageData) ?: 0
                                                        )
                                                        // The snippet is replaced by a copy that carries the
                                                        // filled-in open_gallery action, and the original is
                                                        // then passed to extractAndSaveBaseTrackingData on
                                                        // the copy.
                                                        type19Data = gallerySnippet.copy(
                                                            clickAction = ActionItemData("open_gallery", galleryData)
                                                        )
                                                        type19Data.extractAndSaveBaseTrackingData(gallerySnippet)
                                                    }
                                                    snippet = type19Data
                                                } else {
                                                    snippet = null
                                                }
                                                galleryItems.add(CarouselGalleryItem(itemType, snippet))
                                            }
                                        }
                                        // outside is chosen when the first entry is type 13, as
                                        // worked out above; every other case uses inside.
                                        val indicatorPosition =
                                            if (isFirstType13) IndicatorPosition.outside else IndicatorPosition.inside
                                        val position = processedItems.size
                                        val pagingConfig = snippetItem.layoutData?.pagingConfig
                                        val bottomRightTag = snippetData.bottomRightTag
                                        val retainedPositionId = snippetData.retainedPositionId
                                        // Duration and delay from the layout data are converted to
                                        // Long and stay null when the layout does not set them.
                                        val autoScrollDuration = snippetItem.layoutData?.autoScrollDuration?.toLong()
                                        val initialAutoScrollDelay =
                                            snippetItem.layoutData?.initialAutoScrollDelay?.toLong()
                                        val bgColor = snippetData.bgColor
                                        processedItems.add(
                                            ZCarouselGalleryRvData(
                                                galleryItems,
                                                shouldAutoScroll,
                                                visibleItemCount,
                                                indicatorPosition,
                                                retainedPositionId,
                                                bgColor,
                                                pagingConfig = pagingConfig,
                                                position = position,
                                                bottomRightTagData = bottomRightTag,
                                                bottomDotsIndicatorMargin = R.dimen.sushi_spacing_loose,
                                                initialAutoScrollDelay = initialAutoScrollDelay,
                                                autoScrollTime = autoScrollDuration,
                                                isInfinitePagerEnabled = true
                                            )
                                        )
                                    }
                                } else if (snippetData is FormFieldDataType2) {
                                    // Spacing depends on position: for three fields, index 0 gets
                                    // base top and femto bottom, index 1 gets loose top and femto
                                    // bottom, and index 2 gets loose top and mini bottom.
                                    snippetData.inputFields?.forEachIndexed { index, field ->
                                        val topSpacing =
                                            if (index == 0) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_loose
                                        val inputFields = snippetData.inputFields
                                        val bottomSpacing =
                                            if (inputFields != null && index == inputFields.lastIndex) {
                                                R.dimen.sushi_spacing_mini
                                            } else {
                                                R.dimen.sushi_spacing_femto
                                            }
                                        val formFieldData = field.formFieldData
                                        // Layout spacing is set only on text fields and dropdowns,
                                        // and other field types keep whatever config they already
                                        // had.
                                        if (formFieldData is TextFieldData) {
                                            (field.formFieldData as? TextFieldData)?.layoutConfigData =
                                                LayoutConfigData(topSpacing, bottomSpacing)
                                        } else if (formFieldData is ZDropdownLayoutData) {
                                            (field.formFieldData as? ZDropdownLayoutData)?.layoutConfigData =
                                                LayoutConfigData(topSpacing, bottomSpacing)
                                        }
                                    }
                                    // The form snippet itself goes into the list, with its fields
                                    // now carrying spacing; the fields are not added as separate
                                    // rows.
                                    processedItems.add(snippetData)
                                }
                            }
                            // An item that produced a gallery or form row uses that row only;
                            // otherwise its one-element list is converted by SnippetCurator, with
                            // gallery default colours applied before the rows are added.
                            if (processedItems.isNotEmpty()) {
                                rvItems.addAll(processedItems)
                            } else {
                                val curatedItems = SnippetCurator.convertSnippetListTo(snippetItems, filterInfo)
                                GamificationUtils.applyGalleryDefaultColors(curatedItems)
                                if (curatedItems.isNotEmpty()) {
                                    rvItems.addAll(curatedItems)
                                }
                            }
                        }
                    }
                    // The whole list is replaced at once, so a response without items leaves the
                    // adapter empty.
                    adapter.replaceItems(rvItems)
                }
                val header = response?.header
                if (header != null) {
                    val titleView = activity.headerTitleView
                    if (titleView != null) {
                        // A title whose text is null or empty is swapped for
                        // GenericFormActivity.DEFAULT_TITLE, and the black text colour is applied
                        // either way.
                        val text = header.title?.text
                        titleView.setTextData(
                            ZTextData.create(
                                35,
                                if (text.isNullOrEmpty()) TextData(GenericFormActivity.DEFAULT_TITLE) else header.title,
                                textColorRes = R.color.sushi_black
                            )
                        )
                    }
                    val image = header.image
                    if (image != null) {
                        // The header image URL is stored under THUMB_URL_KEY after the clear near
                        // the top, so it is kept alongside the item values.
                        activity.viewModel.formValues.put(GenericFormActivity.THUMB_URL_KEY, image.url)
                    }
                }
                // The container stays visible only when checkbox data exists and the checkbox view
                // is present to take the listener; in every other case it is hidden below.
                var isCheckboxBound = false
                val checkboxData = response?.checkboxData
                if (checkboxData != null) {
                    activity.checkBoxContainer?.visibility = View.VISIBLE
                    activity.checkBox?.isChecked = checkboxData.isChecked == true
                    // The value is stored as text under the checkbox id, so a null isChecked is
                    // stored as the string null while the checkbox shows unchecked.
                    activity.viewModel.formValues.put(checkboxData.id, checkboxData.isChecked.toString())
                    val title = checkboxData.title
                    if (title != null) {
                        val checkboxTitle = activity.checkBoxTitle
                        if (checkboxTitle != null) {
                            checkboxTitle.setTextData(ZTextData.create(16, title))
                            // Both the title click and the check change are handled by listeners
                            // built with this activity and index 1, and the change listener also
                            // receives checkboxData.
                            checkboxTitle.setOnClickListener(GenericFormClickListener(activity, 1))
                        }
                    }
                    val checkbox = activity.checkBox
                    if (checkbox != null) {
                        checkbox.setOnCheckedChangeListener(MultiCaseCheckedChangeListener(activity, 1, checkboxData))
                        isCheckboxBound = true
                    }
                }
                // This also covers the case where the container was just shown but the checkbox
                // view is missing.
                if (!isCheckboxBound) {
                    activity.checkBoxContainer?.visibility = View.GONE
                }
                val bottomButton = response?.bottomButton
                // The submit button is shown and filled only when the response has a bottom
                // button; otherwise it is hidden.
                if (bottomButton != null) {
                    activity.updateProfileButton?.visibility = View.VISIBLE
                    activity.updateSubmitButton(bottomButton.buttonData, false)
                } else {
                    activity.updateProfileButton?.visibility = View.GONE
                }
            }
            // Kind 2 (LegendsCalendarFragment) stands in ScreenObserverUnheldCases.kt.
            3 -> {
                val activity = owner as SaveSharedAddressActivity
                // The emitted value must be a non-null list of rows, because the cast throws on
                // null, and it replaces the adapter's contents whole.
                activity.adapter?.replaceItems(value as List<UniversalRvData>)
            }
            4 -> {
                val activity = owner as TabbedRestaurantActivity
                // The emitted value is not read; each emission adds 1 to refreshTypes, which is
                // skipped when the set is null.
                activity.refreshTypes?.add(1)
            }
            5 -> {
                val fragment = owner as MenuSeeAllFragment
                val resource = value as Resource<List<UniversalRvData>>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // A success with null data changes nothing, so the progress view keeps its
                        // current visibility.
                        val items = resource.data
                        if (items != null) {
                            fragment.errorViews?.progressView?.visibility = View.GONE
                            // Only the first button row is restyled in place before the rows reach
                            // the adapter; later button rows keep their own colour, gravity and
                            // suffix icon.
                            val buttonItem = items.firstOrNull { it is ZButtonItemRendererData }
                            if (buttonItem != null) {
                                val buttonData = (buttonItem as ZButtonItemRendererData).zButtonItemData
                                if (buttonData != null) {
                                    buttonData.buttonColor = ColorData("red", "500")
                                    buttonData.gravity = 17
                                    buttonData.suffixIcon = null
                                }
                            }
                            fragment.adapter?.replaceItems(items)
                        }
                    }
                    Resource.Status.ERROR -> {
                        fragment.errorViews?.progressView?.visibility = View.GONE
                        val stateViews = fragment.errorViews
                        if (stateViews != null) {
                            val errorMessage = ResourceHelper.getString(R.string.error_generic)
                            val menuTypes = RestaurantMenuTypes.menuTypes
                            stateViews.progressView?.animate()?.alpha(0.0f)?.setDuration(200L)?.start()
                            // With menu content already present the error is only toasted
                            if (menuTypes != null && menuTypes.size > 0 && fragment.isAdded &&
                                !ActivityUtils.isActivityInvalid(fragment.activity)
                            ) {
                                // The toast needs menu types to exist, the fragment to be added
                                // and the activity to be valid; if any of these fails, the inline
                                // error label and error view are used instead.
                                Toast.makeText(fragment.context, errorMessage, Toast.LENGTH_LONG).show()
                            } else {
                                stateViews.errorLabel?.text = errorMessage
                                stateViews.errorHouseView?.animate()?.alpha(1.0f)?.setDuration(300L)?.start()
                            }
                        }
                    }
                    Resource.Status.LOADING -> {
                        // Loading only shows the progress view; the adapter and error views keep
                        // their current state.
                        fragment.errorViews?.progressView?.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
            // Kind 6 (NotificationPrefsFragment) stands in ScreenObserverUnheldCases.kt.
            7 -> {
                val viewModel = owner as ProMembershipViewModelImpl
                val event = value as Event
                val type = event.type
                if (type is CrystalEventKey || type is EventKeyProvider) {
                    // Only the two keys the view model subscribes to (crystal and ordering) reload
                    // membership data. Other event types are ignored.
                    viewModel.loadPage(true)
                }
            }
            8 -> {
                val activity = owner as QrCaptureActivity
                val failedData = value as ZQRResolvingFailedData
                val bottomSheetData = failedData.bottomSheetData
                if (bottomSheetData != null) {
                    // A finishing or destroyed activity gets no bottom sheet, but the message
                    // handling and the scan restart below still run.
                    val validActivity = if (!activity.isFinishing && !activity.isDestroyed) activity else null
                    if (validActivity != null) {
                        // The flag is set before the sheet is shown, and the sheet's callback is
                        // given the same activity twice.
                        activity.isBottomSheetShown = true
                        DineBottomSheet(bottomSheetData, QrBottomSheetCallback(validActivity, activity), false)
                            .show(activity.supportFragmentManager, "DineBottomSheet")
                    }
                }
                val message = failedData.message
                if (message != null) {
                    activity.hideProgress()
                    val rootContainer = activity.rootContainer
                    if (rootContainer != null) {
                        // The snackbar needs a root container; hideProgress runs whenever there is
                        // a message, even when the container is missing.
                        Snackbar.make(rootContainer, message, Snackbar.LENGTH_LONG).show()
                    }
                }
                // Scanning restarts after every failed emission, including one that just opened a
                // bottom sheet.
                activity.resumeScanning()
            }
            9 -> {
                val fragment = owner as GoldFaqFragment
                val widget = value as FloatingPillWidget?
                fragment.floatingPillContainer?.visibility = if (widget != null) View.VISIBLE else View.GONE
                fragment.floatingPill?.setData(ZFloatingPillWidgetData.fromWidget(widget))
            }
            // Kind 10 (ProMembershipRefundFragment) stands in ScreenObserverUnheldCases.kt.
            11 -> {
                val fragment = owner as ProMembershipRefundSuccessFragment
                // The parent fragment is preferred over the context as the listener. If neither
                // implements SuccessFragmentListener, the click is dropped.
                val parent: Any? = fragment.parentFragment ?: fragment.context
                val listener = parent as? ProMembershipRefundSuccessFragment.SuccessFragmentListener
                listener?.onActionSelected(value as ActionItemData)
            }
            12 -> {
                val fragment = owner as ReviewDisplayFragment
                // A null emission is ignored, so the connectivity state stays as it was.
                val show = value as Boolean?
                if (show != null) {
                    fragment.noContentView?.let { NoContentView.setConnectivityVisibility(it, show) }
                }
            }
            13 -> {
                val fragment = owner as TabsFragment
                val headerData = value as SearchSnippetHeaderData?
                val currentPlaceHolder = fragment.searchBarData?.placeHolder?.takeIf { it.isNotBlank() }
                val headerPlaceHolder = headerData?.searchBarData?.placeHolder?.takeIf { it.isNotBlank() }
                // The hint is chosen in order: the fragment's own non-blank placeholder, then the
                // header's non-blank placeholder, then the default search hint. If the current
                // placeholder is blank and the header has one, the header's is used.
                val hint = currentPlaceHolder ?: headerPlaceHolder
                    ?: ResourceHelper.getString(R.string.tabbed_order_search_hint)
                fragment.searchBar?.setHint(hint)
            }
            // Kinds 14-20 (TrBooking, Drawer, BeenHere, ZPLMatch, GenericBottomSheet, CrystalBottomSheetV2,
            // CrystalTopV2) stand in ScreenObserverUnheldCases.kt.
            21 -> showNoCvvFragment(value)
            // These indices hand the raw value to private handlers that cast owner and value
            // themselves, so the same pairing rule holds for them.
            22 -> updateDineHistoryPage(value)
            23 -> showTableReviewAlert(value)
            24 -> showDineWelcomePage(value)
            25 -> openFeedPeople(value)
            // Kinds 26, 27 and the else branch (feed comment delete, instructions, menu FAB tour) stand in
            // ScreenObserverUnheldCases.kt: nothing builds ScreenObserver with them.
            28 -> showLocationSearchFragment(value)
        }
    }

    private fun showNoCvvFragment(value: Any?) {
        val host = owner as PostOrderPaymentActivity
        val data = value as NoCvvDetailsData?
        val FRAGMENT_TAG = "NoCvvFragment"

        // A null payload or a finishing or destroyed host returns early, before the fragment
        // manager or container is looked up.
        if (data == null || host.isFinishing || host.isDestroyed) {
            return
        }

        val supportFragmentManager = host.getSupportFragmentManager()
        val fragmentContainer = host.noCvvFlowContainer

        // Guard: only attach once
        if (!host.isFinishing && !host.isDestroyed &&
            supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null &&
            fragmentContainer != null
        ) {
            // The container is made visible before the fragment is added; when a fragment with
            // this tag already exists, neither step runs, so repeat emissions do not stack
            // fragments.
            fragmentContainer.visibility = View.VISIBLE
            FragmentUtils.addFragment(
                NoCvvFragment.Companion.newInstance(data),
                fragmentContainer.id,
                supportFragmentManager,
                FRAGMENT_TAG
            )
        }
    }

    private fun updateDineHistoryPage(value: Any?) {
        val fragment = owner as DineHistoryOrderFragment
        val data = value as DineHistoryPageModel
        // Each flag on the page model decides whether its part is refreshed, so the header,
        // overlay and list can each be left unchanged by an emission.
        if (data.updatePageHeader) {
            fragment.listener?.bindHeader(data.navBarItems)
        }
        if (data.updateNitroOverlay) {
            (fragment.overlay as NitroOverlay<NitroOverlayData>).setItem(
                data.nitroOverlay
            )
        }
        if (data.updateRvItems) {
            fragment.adapter.replaceItems(data.rvItems)
        }
        // Payloads are applied on every emission, whatever the flags say, and rvPayloadsConsumed
        // is called on the model right after.
        DineUtils.applyRvPayloads(fragment.adapter, data.rvPayloads)
        data.rvPayloadsConsumed()
    }

    private fun showTableReviewAlert(value: Any?) {
        val fragment = owner as DineTableReviewFragment
        // A null alert is ignored; otherwise the fragment's static handleAlertAction receives both
        // the fragment and the action.
        val actionData = value as AlertActionData?
        actionData?.let { DineTableReviewFragment.handleAlertAction(fragment, it) }
    }

    private fun showDineWelcomePage(value: Any?) {
        val fragment = owner as DineWelcomeFragment
        val pageData = value as ZDineWelcomePageData?
        if (pageData != null) {
            // The page data is stored on the fragment before any view is bound, so the fragment's
            // own methods called next can read it.
            fragment.pageData = pageData
            bindTextDataWithDefaults(fragment.headerTitle, pageData.headerTitle)
            bindTextDataWithDefaults(fragment.headerSubtitle, pageData.headerSubtitle)
            loadZImageAndToggleVisibility(fragment.logo, pageData.logo, null)

            fragment.viewPager.setData(pageData.carouselData)
            fragment.setDisclaimer(pageData.disclaimerData)
            fragment.setButtons(pageData.primaryButtonData, pageData.secondaryButtonData)

            // Table Sanitization Flow
            val sanitizationPageData = pageData.sanitizationPageData
            if (sanitizationPageData != null) {
                val TAG = "DineTableSanitizationBottomSheet"
                // The activity is taken only while the fragment is added; a detached fragment
                // leaves it null, and the sheet is skipped.
                val activity = (if (fragment.isAdded) fragment else null)?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
                    activity.supportFragmentManager.findFragmentByTag(TAG) == null
                ) {
                    // The tag lookup above keeps a second sanitization sheet from opening while
                    // one is already in the fragment manager.
                    val bottomSheet = DineTableSanitizationBottomSheet()
                    val bundle = Bundle()
                    // The sheet gets the fragment's init model and the sanitization data through
                    // serialized arguments under these two keys.
                    bundle.putSerializable("init_model", fragment.initModel)
                    bundle.putSerializable("page_data", sanitizationPageData)
                    bottomSheet.setArguments(bundle)
                    // The sheet cannot be dismissed by back press or an outside tap.
                    bottomSheet.setCancelable(false)
                    bottomSheet.show(activity.supportFragmentManager, TAG)
                }
            }
        }
    }

    private fun openFeedPeople(value: Any?) {
        val feedVideoFragment = owner as BaseFeedPostFragment<*>
        val typeData = value as FeedPeopleFragment.TypeData
        // The people screen opens only while the fragment is added and attached to an activity;
        // otherwise the emission is dropped.
        if (feedVideoFragment.activity != null && feedVideoFragment.isAdded) {
            feedVideoFragment.startActivity(
                FeedPeopleActivity.Companion.createIntent(feedVideoFragment.requireActivity(), typeData)
            )
        }
    }

    private fun showLocationSearchFragment(value: Any?) {
        val activity = owner as LocationSearchActivity
        val data = value as LocationSearchActivityStarterConfig?
        if (data != null) {
            // A null config does nothing; otherwise the container is shown before the sheet mode
            // is set and the fragment is placed in it.
            activity.binding.selectLocationContainer.visibility = View.VISIBLE

            // The sheet's height (full screen or wrapping) is set from the config before the
            // fragment is attached.
            activity.setBottomSheetFullScreen(activity.binding.selectLocationContainer, data.isLocationFullScreen)
            // The config is turned into a Bundle by OrderingHelper and becomes the new fragment's
            // arguments.
            val bundle = OrderingHelper.toBundle(
                data
            )

            val fragment: LocationSearchFragment = LocationSearchFragment()
            fragment.setArguments(bundle)
            // replaceFragment, not an add, is used, so a later config swaps out the fragment under
            // SelectLocationFragment instead of stacking another on top.
            FragmentUtils.replaceFragment(
                fragment,
                activity.binding.selectLocationContainer.id,
                activity.getSupportFragmentManager(),
                "SelectLocationFragment"
            )
            // The sheet then replaces the one shown before it.
            activity.launchLocationSearch(data)
        }
    }
}
