/*
 * Shows a title, a subtitle and one central visual built from an init model carried in the
 * fragment's arguments. newInstance puts the model in a bundle under "init_model". onCreateView
 * inflates the layout through a themed context wrapper and stores the four views in lateinit
 * fields. onActivityCreated then reads the model back and binds it, so the views must already be
 * looked up by then, or the lateinit access throws.
 */
package payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.views

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImage
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data.UpiGenericTitleImageFragmentInitModel

class GenericUpiTitleImageFragment : Fragment() {

    lateinit var title: ZTextView
    lateinit var subtitle: ZTextView
    lateinit var animationImageView: ZLottieAnimationView
    lateinit var imageView: ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Used for not initialising the fragment with the activity's theme instead the context of the activity is just
        // wrapped and this is exclusive for this fragment only
        val view = View.inflate(
            ContextThemeWrapper(
                activity,
                R.style.AppTheme
            ), R.layout.fragment_upi_verify, null
        )

        title = view.findViewById(com.appsflyer.R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        animationImageView = view.findViewById(R.id.animationImageView)
        imageView = view.findViewById(R.id.imageView)
        return view
    }

    /**
     * Runs after onCreateView, so the lateinit views are set; if the arguments hold no
     * "init_model" entry of this type, the as? cast gives null and the views keep their layout
     * defaults.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (arguments?.getSerializable("init_model") as? UpiGenericTitleImageFragmentInitModel)?.let { data ->
            title.bindTextDataWithDefaults(ZTextData.create(37, textData = data.title))
            subtitle.bindTextDataWithDefaults(ZTextData.create(14, textData = data.subtitle))
            // A non-null animation URL shows the looping Lottie view and hides the static image. A
            // missing image, animation data or URL falls to the branch below, which shows the
            // ImageView loaded from centerImage.
            data.centerImage?.animationData?.url?.let {
                animationImageView.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                animationImageView.setAnimationFromUrl(it)
                animationImageView.loop(true)
            } ?: run {
                animationImageView.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                imageView.loadZImage(
                    ZImageData.create(data.centerImage)
                )
            }
        }
    }

    companion object {

        /**
         * Stores the model under "init_model", the same key onActivityCreated reads, so both
         * strings must stay in step; no other arguments are set.
         */
        fun newInstance(
            model: UpiGenericTitleImageFragmentInitModel
        ): GenericUpiTitleImageFragment {
            val fragment = GenericUpiTitleImageFragment()
            val bundle = Bundle()
            bundle.putSerializable("init_model", model)
            fragment.arguments = bundle
            return fragment
        }
    }
}
