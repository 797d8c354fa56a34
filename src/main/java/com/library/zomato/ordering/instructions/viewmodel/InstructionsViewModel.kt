/*
 * Declares what the instructions view model offers the screen: input methods for clicks, form
 * edits, snippet selection, retry and audio tracking, plus LiveData getters the view observes for
 * results. Most getters return mutable holders, so callers can post values as well; the list and
 * instruction-response getters return MediatorLiveData, and the failure-toast and shimmer getters
 * return read-only LiveData. Many streams wrap values in Event, while navigation, submit status,
 * snackbar, toast and list content are plain values.
 */
package com.library.zomato.ordering.instructions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.crystal.data.InstructionResponse
import com.zomato.crystal.viewmodel.TitleViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseOneSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseSnippetItemData

interface InstructionsViewModel : TitleViewModel {
    /**
     * The click handlers in this package pass a null action whenever their snippet is null, so
     * implementations receive nulls.
     */
    fun handleClickAction(clickAction: ActionItemData?)
    fun getFormLiveData(): MutableLiveData<Event<Boolean>>
    fun getLoadingLiveData() : MutableLiveData<Event<String?>>
    fun getInstructionsLiveData(): MutableLiveData<Event<ButtonData>>
    fun handleFormField(fieldData: FormFieldData)
    fun getNavigationLiveData(): MutableLiveData<String?>
    fun getRefreshLiveData(): MutableLiveData<Event<Boolean>>
    fun getSubmitStatusLiveData(): MutableLiveData<ChooseOneSnippetType1Data?>
    fun getSnackbarLiveData(): MutableLiveData<NitroOverlayData>
    fun clearFormState()
    fun getToastLiveData(): MutableLiveData<ImageData?>
    fun onRetry()
    fun selectChooseSnippetItem(data: ChooseSnippetItemData)
    fun getInstructionEventLiveData(): MediatorLiveData<List<UniversalRvData>?>
    fun getShowFailureToast(): LiveData<Event<Boolean>>
    fun getInstructionResponseLiveData(): MediatorLiveData<Event<InstructionResponse>>
    fun getShowShimmerLiveData(): LiveData<Boolean>
    /**
     * Takes a nullable path, although the audio handler passes a non-null one.
     */
    fun trackAudioViewClickEvent(audioPath: String?)
}
