/*
 * Holds the verification screen's state as LiveData fields that views observe and that other code
 * writes. ExpiryCountDownTimer updates maskedAccountData and remainingSecondsData on every tick.
 * The timer is cancelled in onCleared, so it stops posting once the view model is gone.
 */
package payments.zomato.paymentkit.upicollect.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import payments.zomato.snippets.multiimagetext.MultiImageTextSnippetData

class VerificationViewModel : ViewModel() {

    var messageData: MutableLiveData<String?> = MutableLiveData()
    var detailLinesData: MutableLiveData<List<String>> = MutableLiveData()
    var titleData: MutableLiveData<String?> = MutableLiveData<String?>()
    var descriptionData: MutableLiveData<String?> = MutableLiveData()
    var footerData: MutableLiveData<String?> = MutableLiveData()
    var maskedAccountData: MutableLiveData<String?> = MutableLiveData()
    /**
     * ExpiryCountDownTimer posts its count of elapsed ticks here.
     */
    var remainingSecondsData: MutableLiveData<Int?> = MutableLiveData<Int?>()
    var progressData: MutableLiveData<Int?> = MutableLiveData<Int?>()
    var snippetData: MutableLiveData<MultiImageTextSnippetData?> = MutableLiveData()

    /** The screen's expiry countdown; started once and cancelled when the view model is cleared. */
    var expiryTimer: CountDownTimer? = null

    override fun onCleared() {
        expiryTimer?.cancel()
    }

}
