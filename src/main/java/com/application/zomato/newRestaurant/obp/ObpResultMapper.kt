/*
 * Turns a status-wrapped result into the value one of several view models needs. It implements the
 * androidx Function interface, so one class can serve each of them as a transformation callback.
 * The constructor fixes the owner and caseIndex, and apply casts both owner and input to the types
 * the chosen case expects; a mismatch throws ClassCastException. Some cases only return a value,
 * while others also change the owner's state, such as its row list, pending id or handler queue.
 */
package com.application.zomato.newRestaurant.obp

import androidx.arch.core.util.Function
import com.application.zomato.R
import com.application.zomato.newRestaurant.curators.RestaurantSectionItemsCurator
import com.application.zomato.newRestaurant.curators.helpers.RestaurantSectionRendererFactory
import com.application.zomato.qrScanner.data.BottomSheetCollapsed
import com.application.zomato.qrScanner.data.BottomSheetExpanded
import com.application.zomato.qrScanner.data.QrScanPageNetworkData
import com.application.zomato.qrScanner.data.ZQrScanPageData
import com.application.zomato.qrScanner.domain.QrScanViewModel
import com.library.zomato.ordering.data.NewRestaurant
import com.library.zomato.ordering.dine.welcome.domain.DineWelcomeViewModelImpl
import com.zomato.commons.network.Resource
import com.zomato.edition.form.basic.models.EditionFormPostResponseModel
import com.zomato.edition.form.basic.viewmodels.EditionFormBasicViewModel
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer
import com.zomato.ui.atomiclib.data.text.ZTextData
import payments.zomato.upibind.generic.qrscreen.data.QrResolvedData
import payments.zomato.upibind.generic.qrscreen.viewmodel.QrScannerVMImpl

/**
 * caseIndex alone selects the branch, and any index other than 0, 1, 3 or 7 falls into the
 * QrScannerVMImpl branch.
 */
class ObpResultMapper(val owner: Any, val caseIndex: Int) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
    return when(caseIndex) {
    0 -> {
      val owner = owner as ObpBaseViewModel
      val resource = input as Resource<NewRestaurant>
      // Error and loading results pass on without data and with an empty message, so the
      // restaurant payload is dropped.
      when(resource.status) {
        Resource.Status.ERROR -> Resource.Companion.error<Any?>(data = null, message = "")
        Resource.Status.LOADING -> Resource.Companion.loading<Any?>(data = null)
        Resource.Status.SUCCESS -> {
          val restaurant = resource.data
          if (restaurant != null) {
            // Rows are appended to the owner's existing rvDataList, and this branch does not clear
            // it first, so each success emission adds onto whatever rows are already there.
            restaurant.sections?.let { sections ->
                    for (section in sections) {
                      // The header row is added before the section's items so it sits above them;
                      // a null renderer is skipped.
                      section.header?.let { header ->
                        RestaurantSectionItemsCurator.createSectionHeaderRenderer(header, section)?.let { headerRenderer ->
                          owner.rvDataList.add(headerRenderer)
                        }
                      }
                      // Items whose data or type is null produce no row.
                      section.sectionItems?.forEachIndexed { sectionItemIndex, sectionItemData  ->
                        sectionItemData?.type?.let { sectionItemType ->
                          val sourcePageId = owner.arguments?.getString(ObpBaseFragment.TAB_ID_KEY,"")?:""
                          // The growing rvDataList is passed in, so the factory can see the rows
                          // already built for earlier sections.
                          val rendererData = RestaurantSectionRendererFactory.createRendererData(
    sectionItemType,
    sectionItemData,
    null,
    null,
    section,
    owner.rvDataList,
    null,
    "CURATION_SOURCE_OBP",
    sourcePageId
)
                          rendererData?.let { owner.rvDataList.add(it) }
                        }
                      }
                    }
                  }

            // The success payload is the owner's own list object, not a copy.
            Resource.Companion.success(data = owner.rvDataList)
          } else {
            // A success carrying no restaurant is reported as an error.
            Resource.Companion.error<Any?>(data = null, message = "")
          }
        }
      }
    }
    1 -> {
      val owner = owner as QrScanViewModel
      val resource = input as Resource<QrScanPageNetworkData>
      // Any status other than success yields null, and so does a success with null data.
      if (resource.status == Resource.Status.SUCCESS) {
        resource.data?.let { data ->
          ZQrScanPageData().apply {
            this@apply.headerTitle = ZTextData.Companion.create(15, data.headerData?.pageTitle, color = R.color.sushi_white)
            this@apply.headerButtonData = data.headerData?.rightButtons
            // Only collapsed and expanded state items set fields, and a later item of the same
            // kind overwrites an earlier one.
            if (data.bottomSheetData != null) {
              data.bottomSheetData!!.stateItems?.forEach { stateItem ->
                if (stateItem is BottomSheetCollapsed) {
                  this@apply.sheetCollapsedTitle = ZTextData.Companion.create(26, stateItem.collapsedTitle, color = R.color.sushi_grey_700)
                  this@apply.sheetCollapsedTextField = stateItem.collapsedTextField
                } else if (stateItem is BottomSheetExpanded) {
                  this@apply.sheetExpandedTitle = ZTextData.Companion.create(23, stateItem.expandedTitle, color = R.color.sushi_grey_600)
                  this@apply.sheetExpandedTextField = stateItem.expandedTextField
                  this@apply.sheetExpandedButtonData = stateItem.expandedButton
                }
              }
            }
            // This runs after the fields are set, and because apply returns its receiver, the
            // filled page data is the branch's result.
            extractAndSaveBaseTrackingData(data)
          }
        }
      } else {
         null
      }
    }
    // Kinds 2, 4, 5, 6, 8, 9 and 10 stand in ObpResultMapperUnheldCases.kt: nothing builds this mapper
    // with them (only 0, 1 and 11 are built), and they need members the source does not hold.
    3 -> DineWelcomeViewModelImpl.toOverlayData(owner as DineWelcomeViewModelImpl, input as Resource<*>)
    7 -> {
      val owner = owner as EditionFormBasicViewModel
      // On error, the retryCount from the error payload is stored as pendingGetId and null is
      // returned; loading also yields null.
      val formResult = if ((input as Resource<*>).status == Resource.Status.ERROR) {
        owner.pendingGetId = (input as Resource<EditionFormPostResponseModel>).data?.retryCount
        null
      } else {
        if ((input as Resource<*>).status == Resource.Status.SUCCESS) {
          (input as Resource<EditionFormPostResponseModel>).data
        } else {
          null
        }
      }
      formResult
    }
    else -> {
      val owner = owner as QrScannerVMImpl
      val status = (input as Resource<*>).status
      if (status == Resource.Status.ERROR) {
        // On error, owner.retryTask is queued on mainHandler after timeoutMillis, and no value is
        // returned.
        owner.mainHandler.postDelayed(owner.retryTask, owner.timeoutMillis)
        null
      } else {
        when (status) {
          Resource.Status.SUCCESS -> {
              // Success also queues the retry, then returns the resolved action data, or null when
              // there is none.
              owner.mainHandler.postDelayed(owner.retryTask, owner.timeoutMillis)
            (input as Resource<QrResolvedData>).data?.actionData
          }

          Resource.Status.LOADING -> {
            // When the owner is not already loading, a loading resource is pushed into the
            // repository's page LiveData through value, which LiveData requires on the main
            // thread.
            if (!owner.isLoading) {
              owner.repository.getPageDataLD().value = Resource.Companion.loading<payments.zomato.upibind.generic.qrscreen.data.QrScanPageNetworkData>(data = null)
            }
            null
          }
          else -> null
        }
      }
    }
  }
  }
}
