/*
 * Loads a server-defined form and exposes the form, its overlay state and its blocker items as
 * LiveData. fetchFormData cancels any running load, posts an in-progress overlay, adds post_key to
 * requestParams, and then calls the repo on the IO dispatcher. On success it clears the overlay
 * and posts the response. If the call throws, ExceptionHandler posts an error overlay whose
 * refresh runs fetchFormData again. updateFormValues gathers field values from form items into
 * formValues, keyed by field id, while the success and failure intents are taken straight from the
 * repo.
 */
package com.application.zomato.language.sideProfile

import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.upload.UploadManager
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GenericFormViewModel constructor(private val repo: GenericFormRepo) : ViewModel(),
  CoroutineScope {
  /**
   * Holds the running load so that a later fetchFormData can cancel it before starting another.
   */
  var fetchJob: Job? = null
  /**
   * When set, this is sent as post_key on every fetch.
   */
  var postKey: String? = null

  private val formResponseData = MutableLiveData<GenericFormResponse>()

  val formResponseLiveData: MutableLiveData<GenericFormResponse> = formResponseData

  private val successIntentData = repo.successIntent

  val bottomButtonsLiveData
    get() = successIntentData

  val repoLiveDataE = repo.failureIntent

  val overlayData = MutableLiveData<NitroOverlayData>()

  val overlayLiveData: MutableLiveData<NitroOverlayData> = overlayData

  private val blockerItemsData = MutableLiveData<List<BlockerItemData>>()

  val blockerItemsLiveData: MutableLiveData<List<BlockerItemData>> = blockerItemsData

  private val exceptionHandler = ExceptionHandler(this)

  /**
   * Later writes to the same id overwrite earlier ones, and both keys and values may be null.
   */
  val formValues = mutableMapOf<String?, String?>()
  /**
   * Lives as long as the view model, so entries such as post_key stay in place for every later
   * fetch.
   */
  val requestParams = mutableMapOf<String, String>()

  /**
   * Stays null until a form response has been posted.
   */
  val bottomButtonData: ButtonData?
    get() = formResponseLiveData.value?.response?.bottomButton?.buttonData

  fun fetchFormData() {
    // A newer fetch replaces an older one, so only the latest response is posted.
    if (fetchJob?.isActive == true)
      fetchJob?.cancel()

    // This overlay state lasts until the coroutine below posts overlayType 0 or the handler posts
    // an error overlay.
    overlayData.postValue(NitroOverlayData().apply {
      overlayType = 2
      sizeType = 5
      progressBarType = 1
    })

    postKey?.let {
      requestParams["post_key"] = it
    }

    // Runs on IO with the exception handler added, so any throw from the repo ends in the error
    // overlay. Values are sent with postValue because this code runs off the main thread.
    fetchJob = launch(Dispatchers.IO + exceptionHandler) {
      val response = repo.getFormData(requestParams)
      overlayData.postValue(NitroOverlayData().apply {
        overlayType = 0
      })

      formResponseData.postValue(response)
      // A null response posts null to both the form and the blocker LiveData.
      blockerItemsData.postValue(response?.blockerItems)
    }
  }

  /**
   * Combines the scope taken from ChatSdkBridge with the Main dispatcher. The launch in
   * fetchFormData overrides this with IO.
   */
  override val coroutineContext: CoroutineContext =
    ChatSdkBridge.getViewModelScope(this).coroutineContext + Dispatchers.Main

  /**
   * Logs the exception and turns it into an error overlay whose refresh retries the whole fetch.
   */
  private class ExceptionHandler(private val model: GenericFormViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      CrashReporter.logException(exception)
      model.overlayData.postValue(NitroOverlayData().apply {
        when {
          // Both branches install the same retry listener. They differ only in ncvType, which
          // depends on network connectivity.
          NetworkUtils.isNetworkConnected() -> {
            ncvType = 1; ncvRefreshClickListener =
              RefreshClickListener { model.fetchFormData() }
          }
          else -> {
            ncvType = 0; ncvRefreshClickListener =
              RefreshClickListener { model.fetchFormData() }
          }
        }
        sizeType = 5
        overlayType = 1
      })
    }
  }

  /**
   * Items of any other type are ignored. Fields that are neither text nor dropdown also leave
   * formValues unchanged.
   */
  fun updateFormValues(item: Any?) {
    when (item) {
      is FormFieldDataType2 -> {
        item.inputFields?.forEach { field ->
          when (val formFieldData = field.formFieldData) {
            is TextFieldData -> {
              formValues.put(formFieldData.id, formFieldData.text?.text)
            }
            is ZDropdownLayoutData -> {
              // Stores only the first selected option id, or null when nothing is selected.
              formValues.put(
                formFieldData.id,
                formFieldData.optionsSelectedID?.getOrNull(0)
              )
            }
          }
        }
      }
      is CheckBoxModel -> {
        // The boolean is stored as the string "true" or "false".
        formValues[item.id] = item.isChecked.toString()
      }
      is SnippetItemListResponse<*> -> {
        item.itemList?.forEach {
          when (it) {
            is V2ImageTextSnippetDataType38 -> {
              // Every matching snippet writes to the same key, so the last one in the list wins.
              formValues["thumbURL"] = it.imageData?.url
            }
          }
        }
      }
    }
  }

  /**
   * Told after a value was written into [formValues] from outside (the picked image's thumb url).
   * Read from the name: the values are read from [formValues] at submit time and nothing in the page
   * observes a change, so there is nothing more to do here.
   */
  fun onFormValuesChanged() {
  }

  override fun onCleared() {
    // Detaches the repo from UploadManager so it receives no upload events after the view model is
    // gone.
    UploadManager.unregisterListener(repo)
    super.onCleared()
  }


  /**
   * Builds the view model with the given repo, whatever modelClass is requested.
   */
  class Factory(private val repo: GenericFormRepo) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return GenericFormViewModel(repo) as T
    }
  }
}
