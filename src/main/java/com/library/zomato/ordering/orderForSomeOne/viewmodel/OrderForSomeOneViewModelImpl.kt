/*
 * Drives a screen where the user picks, adds or deletes the contact an order is placed for.
 * resetContactSelection loads the contact sections into the repository, and MediatorLiveData
 * sources registered in init react to that result. One mediator flattens the sections into a
 * single recycler list, sets the header and bottom button, and restores the server-side selection
 * into selectedContact. selectContact and a successful add contact share selectedContact and
 * selectedContactId. Both either enable the proceed button when a bottom button exists or go
 * straight to handleApiCallAction(null). A successful instruction call is paired with the selected
 * id and logged as an analytics event.
 */
package com.library.zomato.ordering.orderForSomeOne.viewmodel

import android.net.Uri
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.google.gson.Gson
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.OrderForSomeOneHeaderData
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import com.library.zomato.ordering.orderForSomeOne.repository.AddContactCallback
import com.library.zomato.ordering.orderForSomeOne.repository.AddContactRequestListType
import com.library.zomato.ordering.orderForSomeOne.repository.AllContactDetailsCallback
import com.library.zomato.ordering.orderForSomeOne.repository.AllContactDetailsRetrofitCallback
import com.library.zomato.ordering.orderForSomeOne.repository.InstructionResponseCallback
import com.library.zomato.ordering.orderForSomeOne.repository.OrderForSomeOneRepository
import com.library.zomato.ordering.orderForSomeOne.repository.SaveContactCallback
import com.library.zomato.ordering.orderForSomeOne.repository.StringListType
import com.library.zomato.ordering.orderForSomeOne.viewmodel.curator.ButtonItemCurator
import com.library.zomato.ordering.utils.ApiCallHelper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.InstructionResponse
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import java.lang.reflect.Type

/**
 * initialContactId seeds selectedContactId. apiCallAction decides which loading path
 * resetContactSelection takes. postbackParams is appended to that request's query, and tabId,
 * source and analyticsIndex feed the request bodies and the analytics event.
 */
class OrderForSomeOneViewModelImpl(
    private val initialContactId: String?,
    private val source: String,
    private val tabId: String?,
    private val analyticsIndex: Int,
    extraParam: String?,
    private val postbackParams: String?,
    private val apiCallAction: ApiCallActionData?
) : ViewModel(), OrderForSomeOneViewModelContract {

    //Used to indicate loader state scenarios
    override val showShimmerLiveData = MutableLiveData<Boolean?>()

    // previously selected contact, emitted so that its item gets re-rendered
    private val singleRvLiveData = MutableLiveData<UniversalRvData?>()

    /**
     * After a successful add contact, this receives the previously selected item with isSelected
     * already set to false, so only that row needs redrawing.
     */
    override fun getSingleRvLiveData(): MutableLiveData<UniversalRvData?> = singleRvLiveData

    private val isLoadingLiveData = MutableLiveData<Boolean?>()

    /**
     * Set to true by selectContact.
     */
    override fun isLoadingLiveData(): MutableLiveData<Boolean?> = isLoadingLiveData

    /**
     * Written by the LOADING branch, by showLoader and by showError, and holds the most recent
     * overlay state.
     */
    override val overlayLiveData = MutableLiveData<NitroOverlayData?>()

    /**
     * Only non-blank server messages land here; blank or null messages go to the full-screen
     * overlay instead.
     */
    override val errorMessageLiveData = MutableLiveData<String?>()

    /**
     * Wrapped in Event so an observer can consume the instruction-failure toast once, not on every
     * re-subscription.
     */
    override val showFailureToast = MutableLiveData<Event<Boolean>>()

    /**
     * Created per ViewModel instance; its LiveData results are the sources of every mediator
     * registered in init.
     */
    private val repository = OrderForSomeOneRepository()

    override val headerDataLiveData = MutableLiveData<OrderForSomeOneHeaderData?>()

    private val buttonItemCurator = ButtonItemCurator

    /**
     * Holds the response's bottom button, or null when the response has none.
     */
    override val rightButtonLiveData = MutableLiveData<ButtonData?>()

    /**
     * True once some contact is selected, false while selectedContact is null.
     */
    override val showButtonLiveData = MutableLiveData<Boolean?>()


    //curated list built from the all contacts api
    override val rvDataListLiveData = MediatorLiveData<ArrayList<UniversalRvData>>()

    //contact returned by the add contact api
    override val contactsRvLiveData = MediatorLiveData<UniversalRvData>()

    /**
     * Mirrors only successful, non-null values of repository.saveContactResult; other states are
     * ignored.
     */
    override val timeSlotsRvLiveData = MediatorLiveData<UniversalRvData>()

    /**
     * Pairs the instruction response with the contact id that was selected at the moment the
     * success arrived.
     */
    private val mapResultLiveData = MediatorLiveData<Event<Pair<InstructionResponse?, String?>?>>()

    override fun getInstructionResponseLiveData(): MediatorLiveData<Event<Pair<InstructionResponse?, String?>?>> = mapResultLiveData

    /**
     * Kept so the add contact error handler can resend the same request; it is cleared on success,
     * so later errors are ignored.
     */
    private var pendingAddContactRequest: AddContactRequestDTO? = null
    /**
     * Only refreshData sets this to true; until then isContactSaveEnabled returns false.
     */
    private var contactsLoaded: Boolean = false
    private var primaryNumberVerified: Boolean = false
    /**
     * Points at an item inside the curated list, so toggling its isSelected changes the row that
     * is already rendered.
     */
    private var selectedContact: ContactSectionItem? = null
    /**
     * Starts from initialContactId, so the first contact request can carry an id before any item
     * is marked selected.
     */
    private var selectedContactId: String? = initialContactId

    /**
     * Receives the selected contact's id whenever handleApiCallAction ends without making a
     * request.
     */
    val errorMessageContactId = MutableLiveData<String>()

    override val mobileNumberLiveData = MutableLiveData<String?>()

    /**
     * The mediators only observe the repository while they have active observers themselves, so
     * list curation and selection restore happen only while the UI observes rvDataListLiveData.
     */
    init {
        // For each section the list gets, in order: header button, header title, the items, an
        // optional separator, the section button, the bottom text, and an optional separator
        // between sections.
        rvDataListLiveData.addSource(repository.allContactDetailsResult) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    resource.data?.let {
                        val curatedList = ArrayList<UniversalRvData>()
                        // An explicit iterator is used so hasNext can tell whether the current
                        // section is the last one.
                        val iterator = it.results?.iterator()
                        if (iterator != null) {
                            while (iterator.hasNext()) {
                                val section = iterator.next()
                                val sectionHeader = section.header
                                if (sectionHeader != null) {
                                    val headerList = ArrayList<UniversalRvData>()
                                    // The header button is added before the header title, so it
                                    // appears above the title in the list.
                                    sectionHeader.button?.let { button ->
                                        ButtonItemCurator.addButtonItem(button, headerList)
                                    }
                                    sectionHeader.title?.let { title ->
                                        headerList.add(
                                            TitleRvData(
                                                title,
                                                null,
                                                null,
                                                letterSpacing = ResourceHelper.getDimension(R.dimen.letter_spacing_2),
                                                layoutConfigData = LayoutConfigData(
                                                    R.dimen.sushi_spacing_page_side,
                                                    R.dimen.sushi_spacing_femto,
                                                    R.dimen.sushi_spacing_femto,
                                                    R.dimen.sushi_spacing_femto
                                                )
                                            )
                                        )
                                    }
                                    curatedList.addAll(headerList)
                                }
                                section.items?.let { items ->
                                    curatedList.addAll(items)
                                }
                                // separator above the section button, only when the section has contacts
                                if (section.button != null && !section.items.isNullOrEmpty()) {
                                    curatedList.add(
                                        SeparatorItemData(R.color.sushi_grey_100).apply {
                                            separatorType = 0
                                            topPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                                            bottomPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                                            sidePadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                                        }
                                    )
                                }
                                section.button?.let { button ->
                                    ButtonItemCurator.addButtonItem(button, curatedList)
                                }
                                section.bottomText?.let { bottomText ->
                                    val subtitle = TextData(
                                        bottomText.text,
                                        bottomText.color,
                                        TextSizeData("regular", "200")
                                    )
                                    curatedList.add(
                                        TitleRvData(
                                            null,
                                            subtitle,
                                            null,
                                            letterSpacing = ResourceHelper.getDimension(R.dimen.letter_spacing_2)
                                        )
                                    )
                                }
                                // Because hasNext is checked first, the last section never gets a
                                // trailing separator, even when shouldAddBottomSeparator is true.
                                if (iterator.hasNext() && section.shouldAddBottomSeparator) {
                                    curatedList.add(
                                        SeparatorItemData(R.color.sushi_grey_100).apply {
                                            separatorType = 4
                                            topPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                                            sidePadding = 0
                                        }
                                    )
                                }
                            }
                        }
                        // The list is published before the selection scan, so rows render with
                        // whatever isSelected values the server sent.
                        rvDataListLiveData.value = curatedList
                        // Every item marked selected overwrites the previous one, so the last
                        // selected item across all sections wins. If none is marked,
                        // selectedContact and selectedContactId keep their earlier values.
                        it.results?.forEach { item ->
                            item.items?.forEach { contact ->
                                if (contact.isSelected) {
                                    selectedContact = contact
                                    selectedContactId = contact.id
                                }
                            }
                        }
                        it.header?.let { header ->
                            headerDataLiveData.value = header
                        }
                        // Any earlier button is cleared when the new response has no bottom
                        // button, so stale buttons do not survive a reload.
                        it.bottomButton?.let { rightButton ->
                            rightButtonLiveData.value = rightButton
                        } ?: run {
                            rightButtonLiveData.value = null
                        }
                        // The proceed state is computed after the selection scan, and only then is
                        // the shimmer hidden.
                        updateProceedState()
                        showLoader()
                    }
                }
                // The retry action on the error page reloads the whole list through
                // resetContactSelection.
                Resource.Status.ERROR -> showError(resource.message) {
                    resetContactSelection()
                }
                Resource.Status.LOADING -> {
                    overlayLiveData.value = NitroOverlayData().apply {
                        overlayType = 0
                    }
                    showShimmerLiveData.value = true
                }
                else -> {
                    /* no-op */
                }
            }
        }

        // live data for all contacts click actions
        contactsRvLiveData.addSource(repository.addContactResult) { resource ->
            when (resource.status) {
                // The previous selection is deselected and emitted first, then the new contact
                // becomes both the selected item and the selected id.
                Resource.Status.SUCCESS -> {
                    resource.data?.let { contactItem ->
                        selectedContact?.isSelected = false
                        singleRvLiveData.value = selectedContact
                        contactItem.isSelected = true
                        selectedContact = contactItem
                        selectedContactId = contactItem.id
                        pendingAddContactRequest = null
                        // A bottom button means the user confirms with an explicit proceed button;
                        // without one, the new contact is handed to handleApiCallAction(null)
                        // straight away.
                        val isSaveButtonPresent = repository.allContactDetailsResult
                            .value?.data?.bottomButton != null
                        if (isSaveButtonPresent) {
                            updateProceedState()
                            contactsRvLiveData.value = contactItem
                        } else {
                            handleApiCallAction(null)
                        }
                    }
                    // The loader is hidden even when the success carries no data.
                    showLoader()
                }
                // Errors are handled only while a request is pending, and retry resends the
                // identical DTO through addContact.
                Resource.Status.ERROR -> pendingAddContactRequest?.let { pendingPhoneNumber ->
                    showError(resource.message) {
                        addContact(pendingPhoneNumber)
                    }
                }
                else -> {
                    /* no-op */
                }
            }
        }

        timeSlotsRvLiveData.addSource(repository.saveContactResult) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    resource.data?.let {
                        timeSlotsRvLiveData.value = it
                    }
                }
                else -> {
                    /* no-op */
                }
            }
        }

        //live data for map based pickup
        mapResultLiveData.addSource(repository.instructionResult) { resource ->
            when (resource.status) {
                // Only a success emits a map result; an error shows the failure toast and other
                // states do nothing.
                Resource.Status.SUCCESS -> {
                    mapResultLiveData.value = Event(Pair(resource.data, selectedContactId))
                    val index = analyticsIndex.toString()
                    // The analytics event records the list index, the selected id, the tab and the
                    // source at the moment the success arrives.
                    val eventBuilder = CustomEventMetric.builder()
                    eventBuilder.eventName = "O2OFSEMapContactTapped"
                    eventBuilder.var1 = index
                    eventBuilder.var2 = selectedContactId
                    eventBuilder.var3 = tabId
                    eventBuilder.var4 = source
                    JumboLogger.track(eventBuilder.build())
                }
                Resource.Status.ERROR -> showFailureToast.value = Event(true)
                else -> {/* no-op */
                }
            }
        }
    }

    /**
     * Forwards every constructor argument unchanged, so the ViewModelProvider can build this
     * ViewModel with arguments.
     */
    class Factory(
        private val initialContactId: String?,
        private val source: String,
        private val tabId: String?,
        private val analyticsIndex: Int,
        private val extraParam: String?,
        private val postbackParams: String?,
        private val apiCallAction: ApiCallActionData?
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return when {
                modelClass.isAssignableFrom(OrderForSomeOneViewModelImpl::class.java) -> {
                    OrderForSomeOneViewModelImpl(
                        initialContactId,
                        source,
                        tabId,
                        analyticsIndex,
                        extraParam,
                        postbackParams,
                        apiCallAction
                    ) as T
                }
                else -> {
                    // Requests for any class that is not assignable from this ViewModel fail here.
                    throw IllegalArgumentException("Unknown Class Name!")
                }
            }
        }
    }

    /**
     * Keeps only digits, then trims a known prefix. For example, "+91 98765-43210" becomes
     * "919876543210", which has 12 digits and a leading "91", so the result is "9876543210".
     * "09876543210" has 11 digits and a leading "0", so the result is also "9876543210". Any other
     * length is returned as bare digits, and null gives "".
     */
    override fun extractMobileNumber(mobile: String?): String {
        val digitsAndPlus = mobile.orEmpty().replace("[^0-9]".toRegex(), "")
        return when {
            digitsAndPlus.length == 12 && digitsAndPlus.startsWith("91") -> {
                digitsAndPlus.removePrefix("91")
            }
            digitsAndPlus.length == 11 && digitsAndPlus.startsWith("0") -> {
                digitsAndPlus.removePrefix("0")
            }
            else -> {
                digitsAndPlus
            }
        }
    }

    override fun isContactSaveEnabled(): Boolean = contactsLoaded

    override fun isPrimaryNumberVerified(): Boolean = primaryNumberVerified

    /**
     * Public so the UI can recompute the button state after changing the selection itself.
     */
    fun updateProceedState() {
        showButtonLiveData.value = (selectedContact != null)
    }

    /**
     * Resets the overlay to type 0 and hides the shimmer; it is called after every successful load
     * or add.
     */
    private fun showLoader() {
        overlayLiveData.value = NitroOverlayData().apply {
            overlayType = 0
        }
        showShimmerLiveData.value = false
    }

    /**
     * valueType is the retry action, and it is wired to the refresh click in both connectivity
     * branches.
     */
    private fun showError(errorMessage: String?, valueType: () -> Unit) {
        showShimmerLiveData.value = false

        // If message is not-null/blank, show bottom failure toast
        // Else, show full-screen error or no internet page
        if (errorMessage.isNullOrBlank().not()) {
            errorMessageLiveData.value = errorMessage
        } else {
            overlayLiveData.value = NitroOverlayData().apply {
                // Only ncvType differs by connectivity; the size, the overlay type and the retry
                // action are the same in both cases.
                if (NetworkUtils.isNetworkConnected()) {
                    ncvType = 1
                    setNcvRefreshClickListener {
                        valueType.invoke()
                    }
                } else {
                    ncvType = 0
                    setNcvRefreshClickListener {
                        valueType.invoke()
                    }
                }
                sizeType = 5
                overlayType = 1
            }
        }
    }

    // Triggers API Call from External
    override fun resetContactSelection() {
        // The id is read once here so both request paths send the same value.
        val contactId = selectedContactId
        apiCallAction?.let { actionData ->
            repository.allContactDetailsResult.value = Resource.loading()
            // A null url produces an error with no message, which shows the full-screen overlay
            // whose retry calls this method again.
            if (actionData.url == null) {
                repository.allContactDetailsResult.value = Resource.error()
            } else {
                val uri = Uri.parse(actionData.url)
                // Later map writes override same-named url parameters. For example,
                // "?contact_id=5&x=1" with a selected id of "9" is sent with contact_id=9 and x=1,
                // and locale parameters override both.
                val queryParamMap = HashMap<String, String>()
                uri.queryParameterNames.forEach {
                    // Only the first value of a repeated key is kept, and the rebuilt query
                    // follows HashMap order, not the original order.
                    queryParamMap[it] = uri.getQueryParameter(it).toString()
                }
                queryParamMap["contact_id"] = contactId ?: ""
                queryParamMap["postback_params"] = postbackParams ?: ""
                queryParamMap.putAll(NetworkUtils.getLocaleParams())
                val builder = uri.buildUpon().clearQuery()
                queryParamMap.entries.forEach {
                    builder.appendQueryParameter(it.key, it.value)
                }
                // The request uses a copy of the action with the rebuilt, decoded url, so
                // apiCallAction itself keeps its original url for later reloads.
                ApiCallHelper.callApi(
                    actionData.copy(url = Uri.decode(builder.toString())),
                    AllContactDetailsCallback(repository)
                )
            }
        } ?: run {
            // Without an action, the contacts are fetched through the repository's Retrofit api
            // and the same result LiveData is filled.
            repository.allContactDetailsResult.value = Resource.loading()
            repository.api.getAllContacts(source, contactId, null, NetworkUtils.getLocaleParams())
                ?.enqueue(AllContactDetailsRetrofitCallback(repository))
        }
    }

    /**
     * Only flips the save-enabled flag; it starts no reload.
     */
    override fun refreshData() {
        contactsLoaded = true
    }

    // Triggers add contact API call
    override fun addContact(request: AddContactRequestDTO) {
        // Stored before the call so the ERROR branch in init can retry with it.
        pendingAddContactRequest = request
        val requestList = ArrayList<AddContactRequestDTO>()
        requestList.add(request)
        // The server expects a JSON array, so the single request is wrapped in a one-element list
        // and serialized with the list type.
        val type: Type = AddContactRequestListType().type
        val requestJsonString = Gson().toJson(requestList, type)
        repository.api.addContacts(requestJsonString, NetworkUtils.getLocaleParams())
            ?.enqueue(AddContactCallback(repository))
    }

    // Triggers delete contact API call
    override fun deleteContact(item: ContactSectionItem?) {
        // Items with a null id are silently ignored, and no request is made for them.
        if (item != null && item.id != null) {
            val contactIds = ArrayList<String>()
            contactIds.add(item.id!!)
            val type: Type = StringListType().type
            val requestJsonString = Gson().toJson(contactIds, type)
            repository.api.deleteContacts(requestJsonString, NetworkUtils.getLocaleParams())
                ?.enqueue(SaveContactCallback(repository, item))
        }
    }

    /**
     * Picks the first item in the first section whose isContactDeleted is exactly false; null does
     * not match. It does not change isSelected or selectedContactId.
     */
    override fun retryLoad() {
        val detailsResource = repository.allContactDetailsResult.value
        selectedContact = detailsResource?.data?.results?.getOrNull(0)?.items?.find {
            it.isContactDeleted == false
        }

        handleApiCallAction(null)
    }

    /**
     * The old item is deselected before the new one is marked, so at most one item tracked here
     * carries isSelected. Passing null clears the selection.
     */
    override fun selectContact(contactItem: ContactSectionItem?) {
        selectedContact?.isSelected = false
        contactItem?.isSelected = true
        selectedContact = contactItem
        selectedContactId = contactItem?.id
        isLoadingLiveData.value = true

        // This mirrors the add contact success path: a bottom button defers the choice to the
        // proceed button, otherwise the choice is acted on immediately.
        val isSaveButtonPresent = repository.allContactDetailsResult
            .value?.data?.bottomButton != null
        if (isSaveButtonPresent) {
            updateProceedState()
        } else {
            handleApiCallAction(null)
        }
    }

    /**
     * A request is made only when actionData is non-null and the selected contact has a non-empty
     * id; every call in this class passes null.
     */
    override fun handleApiCallAction(
        actionData: ApiCallActionData?
    ) {
        // the api is called only when the selected contact has an id
        val mappedApiCallActionData = if (selectedContact?.id.isNullOrEmpty().not())
            actionData
        else
            null

        if (mappedApiCallActionData != null) {
            val contactId = selectedContact?.id
            // The contact and the tab travel in the post body, unlike resetContactSelection, which
            // puts contact_id in the query.
            val postBodyMap = HashMap<String, String>()
            postBodyMap["contact_id"] = contactId ?: ""
            postBodyMap["tab_id"] = tabId ?: ""
            val uri = Uri.parse(mappedApiCallActionData.url)
            val queryParamMap = HashMap<String, String>()
            uri.queryParameterNames.forEach {
                queryParamMap[it] = uri.getQueryParameter(it).toString()
            }
            // Locale parameters are merged over the url's own query values before the query is
            // rebuilt.
            queryParamMap.putAll(NetworkUtils.getLocaleParams())
            val builder = uri.buildUpon().clearQuery()
            queryParamMap.entries.forEach {
                builder.appendQueryParameter(it.key, it.value)
            }
            val url = Uri.decode(builder.toString())
            // The request is built from a fresh ApiCallActionData, so only the rebuilt url and the
            // post body come from the inputs.
            ApiCallHelper.callApi(
                ApiCallActionData().copy(
                    url = url,
                    postBody = ZomatoNetworkHelper.buildPostBody(postBodyMap)
                ),
                InstructionResponseCallback(repository),
                true
            )
        } else {
            // When no request is made, the selected contact's id is reported, and nothing is
            // emitted if there is no selection.
            selectedContact?.let {
                errorMessageContactId.value = it.id
            }
        }
    }
}
