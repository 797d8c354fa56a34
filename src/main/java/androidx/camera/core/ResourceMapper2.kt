/*
 * Turns values coming out of LiveData into what a screen shows. Each mapper is bound to one owner
 * and one fixed branch. apply switches on caseId, and each branch casts target to the owner type
 * it expects (a view model, a fragment or a camera object) and casts input to the Resource or data
 * type it expects, so a mismatched pairing fails with a cast exception. Many branches also write
 * into the owner (LiveData values, flags, stored lists, selections) before returning, so each call
 * both maps a value and updates owner state. Any caseId without its own branch is handed to
 * buildQrScanPage.
 */
package androidx.camera.core

import com.zomato.library.editiontsp.misc.helpers.ProgressCircleSnippetType1Data
import android.graphics.Typeface
import android.os.BaseBundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.arch.core.util.Function
import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.curators.RefundTextRendererFactory
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipBannerSection
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipPageHeaderSection
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipRefundInfoSection
import com.application.zomato.red.screens.cancelmembership.data.RedMembershipImproveExperienceSection
import com.application.zomato.red.screens.cancelmembership.data.RedMembershipSavingsSection
import com.application.zomato.red.screens.cancelmembership.data.RefundMembershipResponse
import com.application.zomato.red.screens.cancelmembership.snippets.GoldRefundInfoSnippetBody
import com.application.zomato.red.screens.cancelmembership.snippets.GoldRefundInfoSnippetData
import com.application.zomato.red.screens.cancelmembership.snippets.GoldRefundInfoSnippetHead
import com.application.zomato.red.screens.cancelmembership.snippets.MemberRefundHeaderData
import com.application.zomato.red.screens.refundMembership.domain.RefundMembershipViewModel
import com.application.zomato.tabbed.fragment.TabsFragment
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel
import com.library.zomato.ordering.searchv14.data.SearchSnippetHeaderData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.edition.form.basic.viewmodels.EditionFormBasicViewModel
import com.zomato.edition.onboarding.viewmodels.EditionOnboardingViewModel
import com.zomato.edition.poller.EditionPollerResponse
import com.zomato.gamification.trivia.TriviaTrackingUtils
import com.zomato.gamification.trivia.lobby.TriviaLobbyResponseModel
import com.zomato.gamification.trivia.lobby.TriviaLobbyViewModel
import com.zomato.library.editiontsp.dashboard.EditionDashboardSnippetMapper
import com.zomato.library.editiontsp.dashboard.EditionDashboardViewModel
import com.zomato.library.editiontsp.dashboard.models.EditionDashboardResponse
import com.zomato.library.editiontsp.misc.helpers.EditionFormDeserializer
import com.zomato.library.editiontsp.misc.helpers.EditionFormViewDataBuilder
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper2
import com.zomato.library.editiontsp.misc.models.EditionDashboardErrorModel
import com.zomato.library.editiontsp.misc.models.EditionFormGetResponseModel
import com.zomato.library.editiontsp.misc.models.EditionGenericBottomSectionModel
import com.zomato.library.editiontsp.misc.models.EditionSpaceData
import com.zomato.library.editiontsp.misc.models.EditionTitleBGModel
import com.zomato.library.editiontsp.misc.models.EditionZAPIDataInputTypeData
import com.zomato.library.editiontsp.reward.EditionRewardViewModel
import com.zomato.library.editiontsp.reward.EditionRewardsResponse
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.android.snippets.LocationSnippetData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox2Data
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.library.editiontsp.misc.helpers.EditionSpacingConfiguration
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.savings.type1.SavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import okhttp3.FormBody
import payments.zomato.network.Resource as PaymentResource
import payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel
import payments.zomato.paymentkit.cards.recachecard.CardRecacheState
import payments.zomato.paymentkit.cards.recachecard.MakePaymentCallback
import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.paymentkit.verification.viewmodel.PaymentVerificationViewModel
import payments.zomato.upibind.generic.qrscreen.data.BottomSheetCollapsed
import payments.zomato.upibind.generic.qrscreen.data.BottomSheetExpanded
import payments.zomato.upibind.generic.qrscreen.data.QrScanPageNetworkData
import payments.zomato.upibind.generic.qrscreen.data.ZQrScanPageData

/**
 * Maps a LiveData value for one of several screens; [caseId] picks the mapping and [target] is its owner.
 */
class ResourceMapper2(
    @JvmField val target: Any,
    @JvmField val caseId: Int,
) : Function<Any?, Any?> {
    /**
     * The single entry point. caseId is fixed at construction, so every call on one instance takes
     * the same branch. The return type is Any? because branches return different things: a
     * Resource of items, a plain list, a snippet model, a sealed state object, a SpannableString
     * or null.
     */
    override fun apply(input: Any?): Any? {
        // Exactly one branch runs per call. Ids not matched here, including any id above 14 or
        // below 0, reach the final else and are treated as a QR scan page Resource.
        return when (caseId) {
            // Cases 7, 9 and 12 stand in ResourceMapper2UnheldCases.kt (nothing builds the mapper for them).
            0 -> {
                // Ignores input entirely and returns the owner itself. The cast throws if target
                // is not a CameraX.
                val cameraX = target as CameraX
                cameraX
            }
            1 -> {
                // Only the outer Resource type is checked by this cast because the generic
                // argument is erased. A wrong payload type surfaces later, when its fields are
                // read.
                val viewModel = target as RefundMembershipViewModel
                val resource = input as Resource<RefundMembershipResponse>
                // LOADING becomes a fresh loading Resource and SUCCESS is rebuilt into a list of
                // snippet models. Any other status becomes an error carrying the original message.
                when (resource.status) {
                    Resource.Status.LOADING -> Resource.loading()
                    Resource.Status.SUCCESS -> {
                        // The title is pushed only when present and non-empty, so a blank title
                        // leaves the previous one showing. Setting value on LiveData must happen
                        // on the main thread, unlike the postValue just below.
                        resource.data?.pageTitle?.text?.let {
                            if (it.isNotEmpty()) {
                                viewModel.titleLiveData.value = it
                            }
                        }
                        // postValue delivers later on the main thread, so the close action can
                        // reach observers after this mapping has already returned.
                        resource.data?.crossButtonClickAction?.let {
                            viewModel.actionLiveData.postValue(it)
                        }
                        // Assigned even when null, which clears any feedback page data kept from
                        // an earlier response.
                        viewModel.feedbackPageData = resource.data?.nextPageData
                        (resource.data?.sectionItems?.filterNotNull()?.flatMap {
                            // Each non-null section expands into zero or more items, and flatMap
                            // joins them in section order. A section whose type matches none of
                            // the branches below adds nothing, because itemList stays empty.
                            val rendererFactory = RefundTextRendererFactory()
                            val itemList = mutableListOf<Any>()
                            when (it) {
                                is CancelMembershipPageHeaderSection -> {
                                    // The number arguments to ZTextData.create select text styles.
                                    // headerType falls back to 2 when the section has no size.
                                    val titleData = ZTextData.create(25, it.title)
                                    val subtitleData = ZTextData.create(22, it.subtitle)
                                    val media = it.image
                                    val headerType = it.size?.toInt() ?: 2
                                    val headerData = MemberRefundHeaderData(titleData, subtitleData, media, headerType)
                                    itemList.add(headerData)
                                }
                                is CancelMembershipBannerSection -> {
                                    // Adds the banner model unchanged, or nothing when the section
                                    // has none.
                                    it.bannerData?.let { data -> itemList.add(data) }
                                }
                                is CancelMembershipRefundInfoSection -> {
                                    // The refund card is added for every section of this type,
                                    // even when head and body are both null; such a card carries
                                    // only its two colors.
                                    val header = GoldRefundInfoSnippetData()
                                    // Head and body objects are created only when the section has
                                    // them. Inside, each text is set only when present, so missing
                                    // pieces stay at the snippet's defaults.
                                    it.head?.let { data ->
                                        header.head = GoldRefundInfoSnippetHead()
                                        header.head?.apply {
                                            // Inside these lambdas the name header is the lambda's
                                            // string and shadows the outer snippet. The
                                            // assignments go to the head or body object through
                                            // apply, not to the outer card.
                                            data.title?.let { header ->
                                                title = ZTextData.create(
                                                    24,
                                                    header,
                                                    color = R.color.sushi_black
                                                )
                                            }
                                            data.subtitle?.let { subHeader ->
                                                subTitle = ZTextData.create(
                                                    11,
                                                    subHeader,
                                                    color = R.color.sushi_grey_700
                                                )
                                            }
                                        }
                                    }
                                    it.body?.let { data ->
                                        header.body = GoldRefundInfoSnippetBody()
                                        header.body?.apply {
                                            data.preTitle?.let { header ->
                                                pretitle = ZTextData.create(
                                                    22,
                                                    header,
                                                    color = R.color.sushi_grey_700
                                                )
                                            }
                                            data.title?.let { header ->
                                                title = ZTextData.create(
                                                    39,
                                                    header,
                                                    color = R.color.sushi_black
                                                )
                                            }
                                            data.subtitle?.let { header ->
                                                subtitle = ZTextData.create(
                                                    22,
                                                    header,
                                                    color = R.color.sushi_grey_700
                                                )
                                            }
                                            // The button model is passed through unchanged; there
                                            // is no text styling for it.
                                            data.button?.let { header ->
                                                button = header
                                            }
                                        }
                                    }
                                    // Each color is built from the section's server value together
                                    // with a yellow resource color, and the server values may be
                                    // null.
                                    header.bgColor = ZColorData.create(
                                        colorRes = R.color.sushi_yellow_100, colorData = it.bgColor
                                    )
                                    header.strokeColor = ZColorData.create(
                                        colorRes = R.color.sushi_yellow_500, colorData = it.borderColorData
                                    )

                                    itemList.add(header)
                                }
                                is RedMembershipImproveExperienceSection -> {
                                    // Title, subtitle and each action item become separate list
                                    // entries in that order. For example, a section with a title
                                    // and two actions yields three items.
                                    val data = mutableListOf<Any>()
                                    it.title?.let { title ->
                                        data.add(
                                            RefundTextRendererFactory.createTextRendererData(
                                                25,
                                                R.color.sushi_black,
                                                title
                                            )
                                        )
                                    }

                                    it.subtitle?.let { subtitle ->
                                        data.add(
                                            RefundTextRendererFactory.createTextRendererData(
                                                22,
                                                R.color.sushi_grey_500,
                                                subtitle
                                            )
                                        )
                                    }

                                    it.actionItems?.let {  actionItem ->
                                        actionItem.forEach {  item ->
                                            val actionButtonData = ActionButtonData(
                                                    title = item.text,
                                                    clickAction = item.clickAction
                                            )
                                            // Copies the network item's tracking data onto the
                                            // button model before the button is added.
                                            actionButtonData.extractAndSaveBaseTrackingData(item)
                                            data.add(actionButtonData)
                                        }
                                    }

                                    itemList.addAll(data)
                                }

                                is RedMembershipSavingsSection -> {
                                    // RedMembershipSavingsSection holds its SavingSnippetDataType1.
                                    val faqSavingData = ZSavingSnippetDataType1.fromNetwork(it.savingData, null)
                                    // itemList only holds non-null values, so fromNetwork yields a
                                    // model here and this section always adds exactly one item.
                                    itemList.add(faqSavingData)
                                }
                            }
                            // This per-section list is what flatMap flattens into the final
                            // result.
                            itemList
                        } ?: listOf()).let {
                            // A missing body or missing sectionItems gives an empty list. An empty
                            // result after mapping is reported as an error with no message, for
                            // example when a response's only section is of an unhandled type.
                            if (it.isEmpty()) Resource.error() else Resource.success(it)
                        }
                    }
                    else -> Resource.error(resource.message)
                }
            }
            2 -> {
                // Needs no owner, and a null header maps to null. The location fields all come
                // from locationHeaderData and are null when it is missing; profileAnimation is
                // read from the image's overlay animation.
                val it = input as SearchSnippetHeaderData?
                if (it == null) null else {
                    // The first and second right buttons fill the two action icon slots by
                    // position.
                    LocationSnippetData(
                            firstActionIconFont = it.rightButtons?.let { buttons -> getItemAt(0, buttons) },
                            secondActionIconFont = it.rightButtons?.let { buttons -> getItemAt(1, buttons) },
                            image = it.image, locationTitle = it.locationHeaderData?.title, locationSubtitle = it.locationHeaderData?.subtitle,
                            locationLeftImage = it.locationHeaderData?.leftImage, shouldHideBottomDashLine = it.locationHeaderData?.shouldHideBottomDashLine,
                            locationTag = it.locationHeaderData?.locationTag, tagFadeOutTime = it.locationHeaderData?.tagFadeOutTime,
                            accessibilityText = it.locationHeaderData?.contentDescription,
                            profileAnimation = it.image?.overlayAnimation
                    )
                }
            }
            3 -> {
                // Building is delegated to the fragment. Null input returns null without calling
                // it.
                val tabsFragment = target as TabsFragment
                val it = input as SearchSnippetHeaderData?
                it?.let { header -> tabsFragment.buildHeaderSnippet(header) }
            }
            4 -> {
                // The same overlayData object is mutated and returned for every status, so
                // observers always receive one shared instance whose settings reflect the latest
                // status.
                val viewModel = target as FullScreenVideoPlayer0ViewModel
                val it = input as Resource<*>
                val overlay = when (it.status) {
                    Resource.Status.SUCCESS -> {
                        // SUCCESS changes only the overlay type. The size and no-connection
                        // settings left by an earlier ERROR or LOADING stay in place.
                        viewModel.overlayData.setOverlayType(0)
                        viewModel.overlayData
                    }
                    Resource.Status.ERROR -> {
                        viewModel.overlayData.setOverlayType(1)
                        viewModel.overlayData.setSizeType(1)
                        // The no-connection view type is chosen from connectivity at the moment
                        // the error arrives: 1 when connected, 0 otherwise.
                        viewModel.overlayData.setNcvType(if (NetworkUtils.isNetworkConnected()) 1 else 0)
                        // Each ERROR installs a fresh listener that asks the repository to provide
                        // data again, replacing the listener set by the previous error.
                        viewModel.overlayData.setNcvRefreshClickListener {
                            viewModel.repository.provideData()
                        }
                        viewModel.overlayData
                    }
                    Resource.Status.LOADING -> {
                        viewModel.overlayData.setOverlayType(2)
                        viewModel.overlayData.setSizeType(1)
                        viewModel.overlayData
                    }
                }
                overlay
            }
            5 -> {
                val viewModel = target as EditionFormBasicViewModel
                // Status is not checked here. Any Resource with non-null data is rendered,
                // whatever its status, while a null Resource or null data gives an empty list.
                val it = input as Resource<EditionFormGetResponseModel>?
                val response = it?.data
                when {
                    response != null -> {
                        // The owner's bundle supplies earlier typed values keyed by field id. When
                        // it is null, no text is restored.
                        val savedData = viewModel.bundle as BaseBundle?
                        val formData = response.formTemplate?.formFieldList
                        // The formItems label lets the nested apply blocks add to this list,
                        // because this inside them refers to the snippet being configured.
                        ArrayList<Any>().apply formItems@{
                            // The list always starts and ends with a spacer, so a form with no
                            // fields still yields two spacer items.
                            add(EditionSpaceData())
                            formData?.forEach {
                                // A null field or null field data matches none of the types and
                                // falls to the else branch.
                                when (val data = it?.data) {
                                    is EditionFormDeserializer.CheckBoxSnippetType1Data -> {
                                        val checkboxData = data.checkBoxData
                                        ZCheckBox2Data(checkboxData, null).apply {
                                            // Checkbox and both input types share these spacing
                                            // values. The text snippet below differs only in its
                                            // first value.
                                            layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_macro, 0, R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_extra)
                                            this@formItems.add(this)
                                        }
                                    }
                                    is EditionFormDeserializer.EditionBannerSnippetData -> {
                                        data.editionBannerModel?.let { banner ->
                                            // SpacingConfiguration carries only the four side spacings, as
                                            // EditionFormViewDataBuilder sets for the same banner.
                                            banner.spacingConfiguration = EditionSpacingConfiguration()
                                            this@formItems.add(banner)
                                        }
                                    }
                                    is EditionFormDeserializer.InputTextType1Data -> {
                                        val inputData = data.inputTextData
                                        ZInputTypeData(inputData)
                                            .apply {
                                                layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_macro, 0, R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_extra)
                                                // Restores earlier typed text only when the saved
                                                // value under this field's id is not blank.
                                                // Otherwise text is left as the model was built.
                                                savedData?.getString(inputTextData?.id)?.takeIf { it.isNotBlank() }?.let { text = it }
                                                this@formItems.add(this)
                                            }

                                    }
                                    is EditionFormDeserializer.EditionInputTextType1Data -> {
                                        // Added only when the field carries input data; otherwise
                                        // the field is dropped without a report.
                                        data.editionInputData?.let {
                                            EditionZAPIDataInputTypeData(it).apply {
                                                layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_macro, 0, R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_extra)
                                                this@formItems.add(this)
                                            }
                                        }
                                    }
                                    is EditionFormDeserializer.EditionTextSnippetType1Data -> {
                                        // The title text may be null, and the item is added either
                                        // way.
                                        val titleData = ZTextData.create(
                                            25,
                                            data.textSnippetData?.titleData
                                        )
                                        val textSnippetData = ZTextViewItemData(
                                            titleData, layoutConfigData = LayoutConfigData(
                                                R.dimen.sushi_spacing_extra, 0,
                                                R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_extra
                                            )
                                        )
                                        this@formItems.add(ZTextViewItemRendererData(textSnippetData))

                                    }
                                    is EditionFormDeserializer.RadioButtonType1Data -> {
                                        // A radio group can produce several items, so the helper
                                        // appends straight into this list, keeping field order.
                                        EditionFormViewDataBuilder.addRadioGroupItems(
                                            this@formItems,
                                            data,
                                            null,
                                            false,
                                            null
                                        )
                                    }
                                    else -> {
                                        // Reports a form field that has no known snippet type
                                        val values = arrayOf<String>()
                                        // Each unmatched or null field sends one
                                        // edition_null_snippet event. values is empty, so all four
                                        // event values are null.
                                        val builder = CustomEventMetric.Builder()
                                        builder.eventName = "edition_null_snippet"
                                        builder.firstValue = values.getOrNull(0)
                                        builder.secondValue = values.getOrNull(1)
                                        builder.thirdValue = values.getOrNull(2)
                                        builder.fourthValue = values.getOrNull(3)
                                        JumboLogger.track(builder.build())
                                    }
                                }
                            }
                            add(EditionSpaceData())
                        }
                    }
                    else -> listOf()
                }
            }
            6 -> {
                // Unlike case 5, this requires SUCCESS and non-null data before anything is built.
                // All item shaping is handed to curateItems, and anything else gives an empty
                // list.
                val it = input as Resource<EditionFormGetResponseModel>?
                val data = it?.data
                when {
                    it?.status == Resource.Status.SUCCESS && data != null -> {
                        val formData = data.formTemplate?.formFieldList
                        // toMutableList copies the field list, so curateItems receives its own
                        // mutable list rather than the response's.
                        EditionFormViewDataBuilder.curateItems(formData?.toMutableList<EditionFormDeserializer.TypeData?>(), null, null)
                    }
                    else -> listOf()
                }
            }
            8 -> {
                // Only SUCCESS builds a bottom section; loading and error give null. A SUCCESS
                // with null data still builds the model, with a null footer and a null button.
                val it = input as Resource<EditionPollerResponse>
                when {
                    it.status == Resource.Status.SUCCESS -> {
                        val response = it.data
                        EditionGenericBottomSectionModel(
                            when {
                                // footerText wins over footerData. When present, it is wrapped in
                                // an EditionTitleBGModel with a null second argument and
                                // footerData is ignored.
                                response?.footerText != null -> EditionTitleBGModel(response.footerText, null)
                                else -> response?.footerData
                            },
                            it.data?.buttonBottom,
                            null,
                            null
                        )
                    }
                    else -> null
                }
            }
            10 -> {
                // isDetailsResponded is true after SUCCESS or ERROR and false while loading.
                val viewModel = target as EditionDashboardViewModel
                val it = input as Resource<EditionDashboardResponse?>
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        viewModel.isDetailsResponded = true
                        // The mapped list is returned to the observer and also copied into
                        // dashboardItems. Because it is copied, later changes to the stored list
                        // do not alter the returned one.
                        val data = EditionSnippetMapper2(EditionDashboardSnippetMapper()).mapSnippets(it.data?.items)
                        viewModel.dashboardItems = ArrayList(data)
                        // Every successful load clears the selection by replacing selectedIds with
                        // a new empty list.
                        viewModel.selectedIds = ArrayList()
                        data
                    }
                    Resource.Status.ERROR -> {
                        viewModel.isDetailsResponded = true
                        // The server message is preferred over the generic error string. The
                        // observer receives null while the error is kept on the view model.
                        viewModel.dashboardError = EditionDashboardErrorModel(
                            title = TextData(it.message
                                ?: ResourceHelper.getString(R.string.error_generic))
                        )
                        null
                    }
                    Resource.Status.LOADING -> {
                        viewModel.isDetailsResponded = false
                        null
                    }
                    else -> null
                }
            }
            11 -> {
                val viewModel = target as EditionRewardViewModel
                val it = input as Resource<EditionRewardsResponse?>
                when {
                    it.status == Resource.Status.SUCCESS -> {
                        // Stays null when no progress circle is found, which clears any position
                        // kept from an earlier load.
                        var activePosition: Int? = null
                        val items = it.data?.items
                        if (items != null) {
                            // Stops at the first progress circle; other snippets are reported
                            for (item in items) {
                                // Worked example: items [A, B, circle with activePosition 3, C]
                                // send two events (for A and B), stop at the circle and set
                                // activePosition to 3. C is neither checked nor reported. With no
                                // circle, one event is sent per item.
                                if (item?.data is ProgressCircleSnippetType1Data) {
                                    activePosition = (item?.data as ProgressCircleSnippetType1Data).progressCircleModel?.activePosition
                                    break
                                }
                                val values = arrayOf<String>()
                                val builder = CustomEventMetric.Builder()
                                builder.eventName = "edition_null_snippet"
                                builder.firstValue = values.getOrNull(0)
                                builder.secondValue = values.getOrNull(1)
                                builder.thirdValue = values.getOrNull(2)
                                builder.fourthValue = values.getOrNull(3)
                                JumboLogger.track(builder.build())
                            }
                        }
                        viewModel.activePosition = activePosition
                        // Mapping uses the full item list, independent of where the loop stopped.
                        EditionSnippetMapper2().mapSnippets(it.data?.items)
                    }
                    else -> null
                }
            }
            13 -> {
                val viewModel = target as CardCVVViewModel
                val it = input as PaymentResource<CardRecacheResponse>
                when (it.status) {
                    PaymentResource.Status.SUCCESS -> {
                        // In the tokenisation flow, a SUCCESS result starts the card's verification
                        // request (card/verify_card) instead of finishing. The caller gets
                        // ToggleState(false), and the real outcome arrives through
                        // MakePaymentCallback into repo.makePaymentResult.
                        if (viewModel.cardReCacheModel.isTokenisationFlow) {
                            // In every branch of this when, proceedEnabled (the button's loader) and
                            // _isProceedEnabled are set to opposite values. LOADING and the
                            // tokenised SUCCESS set true/false; ERROR and the plain SUCCESS set
                            // false/true.
                            viewModel.proceedEnabled.value = true
                            viewModel._isProceedEnabled.value = false
                            val repo = viewModel.repo
                            val zCard = viewModel.cardReCacheModel.zCard
                            // The model's fields are read once here and used to build the request
                            // below.
                            val verifyFlowType = viewModel.cardReCacheModel.verifyFlowType
                            // Sends the verification request for the tokenised card
                            repo.makePaymentResult.value = PaymentResource.loading()
                            // makePaymentResult is set to loading before the call is enqueued,
                            // so its observers see LOADING before the callback can post a result.
                            val service = PaymentSdkState.getPaymentsApiService()
                            val formBody = FormBody.Builder()
                            // The form always has card_id and verify_flow_type, and has card_token
                            // only when the card has one.
                            formBody.add("card_id", zCard.cardId.toString())
                            if (zCard.cardToken != null) {
                                val cardToken = zCard.cardToken
                                formBody.add("card_token", cardToken)
                            }
                            formBody.add("verify_flow_type", verifyFlowType)
                            // enqueue returns at once. The verification result is delivered
                            // through the callback, not through this mapping.
                            service.verifyCard(formBody.build()).enqueue(MakePaymentCallback(repo))
                            CardRecacheState.ToggleState(false)
                        } else {
                            viewModel.proceedEnabled.value = false
                            viewModel._isProceedEnabled.value = true
                            // In the plain flow the server's own status string decides the
                            // outcome. Only exactly "success" counts as success.
                            val response = it.data!!
                            if (response.status == "success") {
                                PaymentTrackingHelper2.trackEventWithOptionals("SDKRecacheSuccess")
                                CardRecacheState.ToggleState()
                            } else {
                                PaymentTrackingHelper2.trackEventWithOptionals(
                                    "SDKRecacheFailure",
                                    response.message
                                )
                                // A failure without a message shows an empty message.
                                CardRecacheState.Message(response.message ?: "")
                            }
                        }
                    }
                    PaymentResource.Status.ERROR -> {
                        // Any message in the Resource is ignored here, and the generic payment
                        // error string is always shown.
                        PaymentTrackingHelper2.trackEventWithOptionals("SDKRecacheFailure")
                        viewModel.proceedEnabled.value = false
                        viewModel._isProceedEnabled.value = true
                        val message = viewModel.resources.getString(R.string.payments_generic_error_message)
                        CardRecacheState.Message(message)
                    }
                    PaymentResource.Status.LOADING -> {
                        viewModel.proceedEnabled.value = true
                        viewModel._isProceedEnabled.value = false
                        // LOADING yields null, so observers get no state object; only the two
                        // flags change.
                        null
                    }
                }
            }
            14 -> {
                val viewModel = target as PaymentVerificationViewModel
                // Ignores input and reads current values from the repository, so the text reflects
                // the remaining seconds at the moment of the call.
                val amount = viewModel.repository.remainingSecondsLiveData.value

                var timeRemaining = ""
                if (amount != null) {
                    // Example: 125 seconds gives minutes 2 and seconds 5, so timeRemaining is "2
                    // minutes 5", while 45 seconds gives "45". Null seconds leaves it empty, and
                    // XXX is then simply removed from the text.
                    val minutes = amount / 60
                    val seconds = amount % 60
                    timeRemaining = if (minutes > 0) "$minutes minutes $seconds" else "$seconds"
                }
                val fullDescription = viewModel.repository.accountExpiryText.trim()

                // Replace XXX with the remaining time
                val modifiedText = fullDescription.replace("XXX", timeRemaining)

                // Find the ranges of digits for formatting
                val ranges = mutableListOf<Pair<Int, Int>>()
                var start = 0

                // Scans left to right and collects each maximal run of digits as a
                // start-inclusive, end-exclusive pair. For example, "Expires in 2 minutes 45"
                // yields two ranges, covering "2" and "45". Every digit run is bolded, including
                // digits already present in the expiry text.
                while (start < modifiedText.length) {
                    if (modifiedText[start].isDigit()) {
                        val startIndex = start
                        var endIndex = start + 1

                        // Find the end of the numeric sequence
                        while (endIndex < modifiedText.length && modifiedText[endIndex].isDigit()) {
                            endIndex++
                        }

                        ranges.add(Pair(startIndex, endIndex))
                        // Jumps past the whole run so its inner digits are not counted again as
                        // new starts.
                        start = endIndex
                    } else {
                        start++
                    }
                }

                // Create the spannable string and apply bold formatting
                val spannableString = SpannableString(modifiedText)
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of a range
                // from becoming bold.
                ranges.forEach { (startIndex, endIndex) ->
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Return the spannable string
                spannableString
            }
            else -> buildQrScanPage(input)
        }
    }

    private fun buildQrScanPage(input: Any?): ZQrScanPageData? {
            // input must be a Resource, and a null input throws on this cast.
            val it = input as Resource<QrScanPageNetworkData?>
            // Only SUCCESS with a non-null body builds the page. Other statuses and a null body
            // return null.
            return if (it.status == Resource.Status.SUCCESS) {
                it.data?.let { data ->
                    ZQrScanPageData().apply {
                        // The header title is styled in white; the header buttons are passed
                        // through unchanged.
                        headerTitle = (
                            ZTextData.create(
                                15,
                                data.headerData?.pageTitle,
                                color = R.color.sushi_white
                            )
                        )
                        headerButtonData = (data.headerData?.rightButtons)
                        // Each state item fills only its own group of fields. If two items share a
                        // state, the later one overwrites the earlier, and items of any other type
                        // are ignored. Missing stateItems leave every sheet field unset.
                        data.bottomSheetData?.stateItems?.forEach { item ->
                            when (item) {
                                is BottomSheetCollapsed -> {
                                    sheetCollapsedTitle = (
                                        ZTextData.create(
                                            26,
                                            item.collapsedTitle,
                                            color = R.color.sushi_grey_700
                                        )
                                    )
                                    sheetCollapsedTextField = (item.collapsedTextField)
                                    sheetCollapsedBottomImage = (item.collapsedBottomImage)
                                }

                                is BottomSheetExpanded -> {
                                    sheetExpandedTitle = (
                                        ZTextData.create(
                                            23,
                                            item.expandedTitle,
                                            color = R.color.sushi_grey_600
                                        )
                                    )
                                    sheetExpandedTextField = (item.expandedTextField)
                                    sheetExpandedButtonData = (item.expandedButton)
                                    sheetExpandedBottomImage = (item.expandedBottomImage)
                                }
                            }
                        }
                    }
                }
            } else {
                null
            }
        }

    }
