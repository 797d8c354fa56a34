/*
 * Declares what a location search screen's backing object must supply. It exposes observable text,
 * list items, buttons, counts, selection and shimmer state, plus one-shot events for results,
 * actions and starting a search. By extending eight interaction interfaces it also receives
 * header, text-field, tag-field, change-button, search, title, form-field and API-call callbacks,
 * so the screen can route every child view's events to one object. The screen writes search and
 * filter text back through the MutableLiveData members, while isSearching and isMapMoving are
 * asked for directly.
 */
package com.library.zomato.ordering.order.address.v2.viewmodels

import android.animation.ObjectAnimator
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.views.LocationHeaderView
import com.library.zomato.ordering.order.address.v2.views.LocationSearchInteraction
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.crystal.viewmodel.TitleViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.formfieldtype2.FormFieldSnippetType2

interface AddressSearchContract : AddressHeaderContract, AddressTextFieldViewModel.AddressTextFieldInteraction,
    AddressTagFieldViewModel.AddressTagFieldInteraction, LocationHeaderView.ChangeButtonListener, LocationSearchInteraction,
    TitleViewModel, FormFieldSnippetType2.FormFieldInteractionListener, ApiCallActionListener{

    fun getItemsLiveData(): LiveData<UniversalRvData>

    fun getResultEvent(): SingleEventLiveData<*>

    fun getErrorText(): LiveData<String>

    fun getFooterText(): LiveData<String>

    fun getButtonData(): LiveData<ButtonData>

    /**
     * Mutable, so the screen can write typed text straight into it; unlike getItemsLiveData, this
     * holder also accepts writes from outside.
     */
    fun getSearchText(): MutableLiveData<String>

    fun getListItems(): LiveData<List<UniversalRvData>>

    /**
     * These are plain Boolean queries rather than LiveData, so callers read the current state on
     * demand and get no update when it changes.
     */
    fun isSearching(): Boolean

    fun isMapMoving(): Boolean

    fun setRefreshing(refreshing: Boolean)

    fun getShimmerTrigger(): MediatorLiveData<*>

    fun getCount(): LiveData<Int>

    fun getResolveClickAction(): LiveData<ActionItemData>

    fun getAddressResult(): SingleEventLiveData<AddressResultModel>

    fun getSelectedIndex(): LiveData<Int>

    fun setFilter(filter: String)

    /** Read from the name: the latest filter input written by the screen. */
    val filterInput: MutableLiveData<String?>

    fun validateInput(input: String?, enterPressed: Boolean): Boolean

    fun getPinVisibility(): LiveData<Boolean>

    fun getSearchStarter(): SingleEventLiveData<LocationSearchActivityStarterConfig>

    fun getActionEvent(): LiveData<Event<ActionItemData>>

    fun getStarterConfig(): LiveData<LocationSearchActivityStarterConfig>

    fun onCloseClicked()

    fun setDelay(delay: Long)

    fun getCurrentText(): String

    fun onResume()

    fun setCurrentLocation(location: Location)

    /**
     * The pin/glow animator the fragment starts; it lives here so it outlives the view.
     */
    var pinAnimator: ObjectAnimator?

}
