/*
 * Counts down once per second toward the popup and records progress on the activity. When time
 * runs out, it shows the popup sheet at once if the activity is resumed. If not, it leaves
 * remainingSeconds at 0 so that onResume shows the sheet.
 */
package com.zomato.edition.kycwebview

import android.os.CountDownTimer
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.editiontsp.EditionApiService
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.models.EditionDynamicSheetConfig
import com.zomato.library.editiontsp.misc.repositories.EditionGenericListRepository

class EditionKYCWebViewTimer(
    private val activity: EditionKYCWebViewActivity,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Stores milliseconds despite the field name.
        activity.remainingSeconds = millisUntilFinished
    }

    override fun onFinish() {
        // Set before the resumed check, so a paused activity can still detect the finish later.
        activity.remainingSeconds = 0
        if (activity.resumed == true) {
            EditionDialogHelper.showDynamicSheetWithoutPreload(
                fragmentManager = activity.supportFragmentManager,
                url = activity.viewModel.popupUrl
                    ?: return,
                method = activity.viewModel.popupRequestType,
                header = null,
                dynamicSheetConfig = EditionDynamicSheetConfig(
                    repository = EditionGenericListRepository(
                        RetrofitHelper.createRetrofitService(
                            EditionApiService::class.java,
                            "Zomato"
                        ),
                        true
                    ),
                    spacingConfigurationProvider = EditionKYCWebViewSheetSpacingConfiguration()
                )
            )
        }
    }
}
