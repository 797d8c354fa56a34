/*
 * Holds a generic bottom sheet's state as LiveData for a view to observe, built from a
 * UpiGenericBottomSheetData given at creation or later through setBottomSheetData.
 * loadBottomSheetContent picks the source. Inline items are converted to list rows, spaced and
 * published at once. Data that names an API url shows the overlay and hands the fetch to
 * ApiCallHandler with a ResponseCallback, which later writes the same fields back here.
 * Impressions and dismissals go to the tracking provider found through ResourceHelper.logger.
 */
package payments.zomato.upibind.generic.bottomsheet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.utils.SnippetUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16Data
import payments.zomato.upibind.generic.bottomsheet.ApiCallHandler
import payments.zomato.upibind.generic.bottomsheet.data.UpiGenericBottomSheetData

/**
 * ResponseCallback also assigns this field, replacing it with fetched data.
 */
class UpiGenericBottomSheetVMImpl(@JvmField var bottomSheetData: UpiGenericBottomSheetData?) :
    ViewModel(), UpiGenericBottomSheetVM {

    /**
     * Set true by this class or by ResponseCallback when loaded data has the matching button; no
     * code here sets them back to false.
     */
    @JvmField var bottomButtonExists = false
    @JvmField var bottomButton2Exists = false

    @JvmField val header = MutableLiveData<UpiGenericBottomSheetData.Header?>()
    @JvmField val bgColor = MutableLiveData<ColorData?>()
    @JvmField val topRightIcon = MutableLiveData<IconData?>()
    @JvmField val pageContent = MutableLiveData<List<UniversalRvData>>()
    @JvmField val bottomButton = MutableLiveData<ButtonData?>()
    @JvmField val bottomButton2 = MutableLiveData<ButtonData?>()
    @JvmField val bottomText = MutableLiveData<ZTextData?>()
    @JvmField val snackBarData = MutableLiveData<UpiGenericBottomSheetData.SnackBarData?>()
    /**
     * overlay and loading are both set true while a fetch is under way or there is nothing to
     * show. A successful load or setBottomSheetData clears overlay.
     */
    @JvmField val overlay = MutableLiveData<Boolean>()
    @JvmField val loading = MutableLiveData<Boolean>()
    /**
     * 1 for vertical and 0 for horizontal; stays unset until the data names one of the two.
     */
    @JvmField val orientation = MutableLiveData<Int>()

    init {
        Pair(null, null)
    }

    /**
     * Order matters. The load may set overlay true for a fetch or for empty data, and the last
     * line then hides it again. Example: data with only an API url leaves loading true and overlay
     * false after this call.
     */
    override fun setBottomSheetData(upiGenericBottomSheetData: UpiGenericBottomSheetData) {
        bottomSheetData = upiGenericBottomSheetData
        loadBottomSheetContent()
        overlay.value = false
    }

    override fun getTopRightIcon(): MutableLiveData<IconData?> {
        return topRightIcon
    }

    override fun getBgColor(): MutableLiveData<ColorData?> {
        return bgColor
    }

    override fun getBottomButton2Exists(): Boolean? {
        return bottomButton2Exists
    }

    override fun getBottomButton2LD(): LiveData<ButtonData?> {
        return bottomButton2
    }

    override fun getBottomButtonExists(): Boolean? {
        return bottomButtonExists
    }

    override fun getBottomButtonLD(): LiveData<ButtonData?> {
        return bottomButton
    }

    override fun getBottomTextLD(): LiveData<ZTextData?> {
        return bottomText
    }

    override val getBottomSheetData: UpiGenericBottomSheetData?
        get() = bottomSheetData

    override fun getHeaderLD(): LiveData<UpiGenericBottomSheetData.Header?> {
        return header
    }

    override val overlayLiveData: MutableLiveData<Boolean>
        get() = overlay

    override fun getPageContent(): LiveData<List<UniversalRvData>> {
        return pageContent
    }

    override fun getSnackBarDataLD(): LiveData<UpiGenericBottomSheetData.SnackBarData?> {
        return snackBarData
    }

    override fun loadBottomSheetContent() {
        // Header, background and top-right icon are published on every path, even when the content
        // itself must still be fetched.
        header.value = bottomSheetData?.header
        bgColor.value = bottomSheetData?.bgColor
        topRightIcon.value = bottomSheetData?.topRightIcon
        // Inline items are used only when the url is null or empty.
        if (bottomSheetData?.items.isNullOrEmpty().not() && bottomSheetData?.apiData?.url.isNullOrEmpty()) {
            val items =
                SnippetUtils.convertSnippetList(bottomSheetData?.items)
            // Holds the item before the current one, of any type, because it is reassigned after
            // every item. It decides whether the current item gets a tight top gap.
            var lastZTextDataItem: UniversalRvData? = null
            for (item in items.orEmpty()) {
                // Three neighbour pairs get a femto top spacing: TextSnippetType16Data then
                // ImageTextSnippetDataType43, ImageTextSnippetDataType43 then
                // TextFieldSnippetType3Data, and TextFieldSnippetType3Data then
                // ZTextViewItemRendererData. Example: the run [Text16, Image43, Field3, ZText]
                // changes the last three items, while [Image43, Text16] changes none. The other
                // three sides are returned as Int.MIN_VALUE.
                when (item) {
                    is ImageTextSnippetDataType43 -> {
                        if (lastZTextDataItem is TextSnippetType16Data) {
                            item.spacingConfiguration = object : SpacingConfiguration {
                                override val topSpacing: Int get() {
                                    return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                                }

                                override val bottomSpacing: Int get() {
                                    return Int.MIN_VALUE
                                }

                                override val leftSpacing: Int get() {
                                    return Int.MIN_VALUE
                                }

                                override val rightSpacing: Int get() {
                                    return Int.MIN_VALUE
                                }
                            }
                        }
                    }

                    is TextFieldSnippetType3Data -> {
                        if (lastZTextDataItem is ImageTextSnippetDataType43) {
                            item.spacingConfiguration = object : SpacingConfiguration {
                                override val topSpacing: Int get() {
                                    return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                                }

                                override val bottomSpacing: Int get() {
                                    return Int.MIN_VALUE
                                }

                                override val leftSpacing: Int get() {
                                    return Int.MIN_VALUE
                                }

                                override val rightSpacing: Int get() {
                                    return Int.MIN_VALUE
                                }

                            }
                        }
                    }

                    is ZTextViewItemRendererData -> {
                        if (lastZTextDataItem is TextFieldSnippetType3Data) {
                            item.spacingConfiguration = object : SpacingConfiguration {
                                override val topSpacing: Int get() {
                                    return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                                }

                                override val bottomSpacing: Int get() {
                                    return Int.MIN_VALUE
                                }

                                override val leftSpacing: Int get() {
                                    return Int.MIN_VALUE
                                }

                                override val rightSpacing: Int get() {
                                    return Int.MIN_VALUE
                                }

                            }
                        }
                    }
                }
                lastZTextDataItem = item
            }
            if (bottomSheetData?.bottomButton != null) bottomButtonExists = true
            if (bottomSheetData?.bottomButton2 != null) bottomButton2Exists = true
            // Rows are published only after the spacing pass has updated them.
            pageContent.value = items
            bottomButton.value = bottomSheetData?.bottomButton
            bottomButton2.value = bottomSheetData?.bottomButton2

            bottomSheetData?.orientation?.let {
                when (it) {
                    "VERTICAL" -> {
                        orientation.value = 1
                    }
                    "HORIZONTAL" -> {
                        orientation.value = 0
                    }
                }
            }

            bottomText.value = ZTextData.create(
                22, bottomSheetData?.bottomText,
                colorId = R.color.sushi_red_500
            )
            snackBarData.value = bottomSheetData?.snackBarData
            // Inline data counts as loaded at once, so its impression is tracked here;
            // ResponseCallback tracks fetched data instead.
            trackImpression(bottomSheetData)
        } else if (bottomSheetData?.apiData?.url.isNullOrEmpty().not()) {
            // Loading and overlay stay on until ResponseCallback writes the result or a failure.
            loading.value = true
            overlay.value = true
            bottomSheetData?.apiData?.let {
                ApiCallHandler.executeApiCall(it, ResponseCallback(this))
            }
        } else {
            // With neither inline items nor a url there is nothing to show, so the sheet stays in
            // its loading state and no request is made.
            loading.value = true
            overlay.value = true
        }
    }

    override fun getOrientation(): MutableLiveData<Int> {
        return orientation
    }

    /**
     * Unlike trackImpression, this has no isTracked check, so each call sends another page_dismiss
     * event when a tracking provider exists.
     */
    override fun trackDismissEvent() {
        bottomSheetData?.let {
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.let { tracker ->
                tracker.trackEvent(it, "page_dismiss")
            }
        }
    }

    /**
     * Sends page_success for an item not yet tracked, then marks it tracked even if no tracking
     * provider was found, so later calls for the same object do nothing.
     */
    fun trackImpression(item: BaseTrackingData?) {
        item?.takeIf { !it.isTracked }?.run {
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.let { tracker ->
                tracker.trackEvent(this, "page_success")
            }
            isTracked = true
        }
    }


    /**
     * Builds the view model with the data handed to the factory, whatever modelClass is requested.
     */
    class Factory(@JvmField val bottomSheetData: UpiGenericBottomSheetData?) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return UpiGenericBottomSheetVMImpl(bottomSheetData) as T
        }
    }
}
