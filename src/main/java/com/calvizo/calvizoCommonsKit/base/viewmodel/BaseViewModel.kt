/*
 * Gives view models shared LiveData for API responses, page tracking metadata and loading/error
 * overlay state, plus three IO coroutine contexts, each with its own exception handler. The
 * default and paginated handlers pass failures to doOnError with a request type, which hops to the
 * main thread and calls onErrorMain. The logging context only logs.
 */
package com.calvizo.calvizoCommonsKit.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.calvizo.calvizoCommonsKit.models.PageMeta
import com.calvizo.calvizoCommonsKit.network.helpers.ExceptionHandlerHelper
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import androidx.lifecycle.viewModelScope
import com.zomato.crystal.data.ChatDataMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {
  val fetchApiMutableLiveData = MutableLiveData<FetchApiResponseModel>()
  val _pageTrackingMetaLd = MutableLiveData<PageMeta?>(null)

  val fetchApiLiveData: LiveData<FetchApiResponseModel> get() = fetchApiMutableLiveData

  val _loadingErrorOverlayDataType = MutableLiveData<LoadingErrorOverlayDataType>()

  val loadingErrorOverlayDataType: LiveData<LoadingErrorOverlayDataType>
    get() = _loadingErrorOverlayDataType

  val pageTrackingMetaLd: LiveData<PageMeta?>
    get() = _pageTrackingMetaLd

  /**
   * Failures caught here are tagged DEFAULT. apiCoroutineContext reads this property, so it must
   * stay declared above it, because Kotlin initializes properties in declaration order.
   */
  val defaultExceptionHandler =
    ExceptionHandlerHelper.createHandler { _, e -> doOnError(ApiRequestType.DEFAULT, e) }

  /**
   * Launches on Main in viewModelScope so onErrorMain can set LiveData values directly. Once the
   * view model is cleared, the scope is cancelled and the callback no longer runs.
   */
  fun doOnError(apiRequestType: ApiRequestType, e: Throwable?) {
    viewModelScope.launch(Dispatchers.Main) {
      onErrorMain(apiRequestType, e)
    }
  }

  /**
   * Only hands the throwable to the shared callback's logAndPrintException. It never reaches
   * onErrorMain, so no error overlay follows.
   */
  val exceptionHandlerForLogger =
    ExceptionHandlerHelper.createHandler { _, e ->
      ChatDataMapper.calvizoCommonsKitCallback.logAndPrintException(e)
    }

  /**
   * Empty by default, so errors from the default and paginated contexts are dropped unless a
   * subclass overrides this. It always runs on the main thread.
   */
  open fun onErrorMain(apiRequestType: ApiRequestType, e: Throwable?) {
    // To Be implemented by extending child class
  }

  val apiCoroutineContext = Dispatchers.IO + defaultExceptionHandler

  val exceptionLoggingCoroutineContext = Dispatchers.IO + exceptionHandlerForLogger

  /**
   * Like apiCoroutineContext, but tags failures PAGINATED, so onErrorMain can tell a failed
   * next-page load from a failed first load.
   */
  val paginatedApiCoroutineContext =
    Dispatchers.IO +
      ExceptionHandlerHelper.createHandler { _, e -> doOnError(ApiRequestType.PAGINATED, e) }
}
