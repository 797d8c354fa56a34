package payments.zomato.paymentkit.nocvvflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import payments.zomato.paymentkit.models.NoCvvDetailsData

/**
 * Full-screen overlay shown while a saved card is paid without its CVV: the animation, title and
 * subtitle of NoCvvDetailsData. Callers add it into their no-CVV container under the
 * "NoCvvFragment" tag and remove it when the payment moves on; the overlay swallows taps meanwhile.
 */
class NoCvvFragment : Fragment() {

    companion object {
        private const val KEY_NO_CVV_DATA = "no_cvv_details_data"

        fun newInstance(data: NoCvvDetailsData): NoCvvFragment = NoCvvFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_NO_CVV_DATA, data) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.payments_fragment_no_cvv, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = arguments?.getSerializable(KEY_NO_CVV_DATA) as? NoCvvDetailsData
        ZLottieAnimationView.bindAnimationData(view.findViewById<ZLottieAnimationView>(R.id.no_cvv_animation), data?.animationData)
        bindTextDataWithDefaults(view.findViewById<ZTextView>(R.id.no_cvv_title), ZTextData.create(46, data?.titleData))
        bindTextDataWithDefaults(view.findViewById<ZTextView>(R.id.no_cvv_subtitle), ZTextData.create(23, data?.subtitleData))
    }
}
