/*
 * Shows a screen with a title, a subtitle, an image or looping animation, and up to four buttons,
 * all built from an ImageTextData read from the fragment arguments. The model is read in onCreate,
 * and the views are looked up and bound in onViewCreated. Each button click passes that button's
 * click action to the ImageTextActionListener found in onAttach. Sections with no data are hidden.
 * The click handlers are set even when there is no model, and then they report a null action.
 */
package payments.zomato.upibind.generic.views.fragments.imagetext

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults

class ImageTextFragment : Fragment() {
    var imageView: ImageView? = null
    var submitButton: ZButton? = null
    var bottomButton: ZButton? = null
    var leftButton: ZButton? = null
    var rightButton: ZButton? = null
    var dualSimContainer: View? = null
    /**
     * The model from the arguments. It is read once for binding and again on every click, so a
     * click uses whatever value the field holds at that moment.
     */
    var data: ImageTextData? = null
    /**
     * Receives click actions. It stays null when neither the parent fragment nor the activity
     * implements the interface, and then clicks do nothing.
     */
    var listener: ImageTextActionListener? = null
    var titleView: ZTextView? = null
    var subtitleView: ZTextView? = null
    var footerLabel: ZTextView? = null
    var animationView: ZLottieAnimationView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment receives the actions; the host activity is the fallback.
        listener = parentFragment as? ImageTextActionListener ?: activity as? ImageTextActionListener
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // If the argument is missing or has another type, data stays null, so onViewCreated binds
        // nothing and every button reports a null action.
        data = arguments?.getSerializable("init_model") as? ImageTextData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without a parent, and the fragment framework attaches the returned
        // view to the container.
        return View.inflate(context, R.layout.fragment_image_text, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view property is the view just returned from onCreateView. Any id missing from the
        // layout leaves its field null, and later calls on that field are skipped.
        titleView = this.view?.findViewById(R.id.title)
        subtitleView = this.view?.findViewById(R.id.subtitle)
        footerLabel = this.view?.findViewById(R.id.footerBottomLabel)
        animationView = this.view?.findViewById(R.id.animationImageView)
        imageView = this.view?.findViewById(R.id.imageView)
        submitButton = this.view?.findViewById(R.id.submit_button)
        bottomButton = this.view?.findViewById(R.id.bottom_button)
        leftButton = this.view?.findViewById(R.id.left_button)
        rightButton = this.view?.findViewById(R.id.right_button)
        dualSimContainer = this.view?.findViewById(R.id.dualSimContainer)
        val imageTextData = data
        if (imageTextData != null) {
            bindTextDataWithDefaults(titleView, ZTextData.Companion.create(46, imageTextData.title))

            val subtitle = imageTextData.subtitle
            val subtitleData = if (subtitle != null) {
                // Only the value 1 turns on markdown. Any other value, or a null parse result,
                // keeps the plain text.
                val isMarkdown = subtitle.isMarkdown == 1
                val markdownText = if (isMarkdown) {
                    parseMarkdownTextWithDefaults(subtitleView?.context, subtitle.text)
                } else {
                    null
                }
                // The base text data is built from the subtitle. If there is parsed markdown, it
                // is then copied with the markdown as its text.
                ZTextData.Companion.create(
                    23,
                    subtitle
                ).let { if (markdownText != null) ZTextData.createWithText(markdownText, it) else it }
            } else {
                null
            }
            bindTextDataWithDefaults(subtitleView, subtitleData)

            // An animation url takes precedence over the static image.
            val animationUrl = imageTextData.image?.animationData?.url
            if (animationUrl != null) {
                animationView?.visibility = View.VISIBLE
                imageView?.visibility = View.GONE
                animationView?.setAnimationFromUrl(imageTextData.image?.animationData?.url)
                animationView?.loop(true)
                val imageSize = imageTextData.imageSize
                if (imageSize != null) {
                    // Width -1 is MATCH_PARENT, and the height is imageSize converted by toInt.
                    // For example, an imageSize of 180 gives a full-width view 180 pixels tall.
                    // Without imageSize, the size from the layout stays.
                    animationView?.layoutParams = LinearLayout.LayoutParams(-1, imageSize.toInt())
                }
            } else {
                animationView?.visibility = View.GONE
                val image = imageView
                if (image != null) {
                    // The animation view was hidden above. The image view's visibility is not set
                    // here and is left to this helper call.
                    loadZImageAndToggleVisibility(image, ZImageData.Companion.create(imageTextData.image), null)
                }
            }

            if (imageTextData.footerData?.checkoutButton == null) {
                submitButton?.visibility = View.GONE
            } else {
                submitButton?.visibility = View.VISIBLE
                submitButton?.setButtonData(imageTextData.footerData?.checkoutButton)
            }

            // The container is shown whenever the pair object exists, even if one of its two
            // buttons is null. Each side is bound on its own.
            if (imageTextData.dualSimButtons == null) {
                dualSimContainer?.visibility = View.GONE
            } else {
                dualSimContainer?.visibility = View.VISIBLE
                leftButton?.setButtonData(imageTextData.dualSimButtons?.sim1Button)
                rightButton?.setButtonData(imageTextData.dualSimButtons?.sim2Button)
            }

            if (imageTextData.footerData?.bottomButton == null) {
                bottomButton?.visibility = View.GONE
            } else {
                bottomButton?.visibility = View.VISIBLE
                bottomButton?.setButtonData(imageTextData.footerData?.bottomButton)
            }

            // footer label
            val bottomLabel = imageTextData.footerData?.bottomLabel
            if (bottomLabel != null) {
                bindTextDataWithDefaults(footerLabel, ZTextData.Companion.create(22, bottomLabel))
                footerLabel?.visibility = View.VISIBLE
            } else {
                footerLabel?.visibility = View.GONE
            }
        }

        // These handlers are set outside the null check on the model. A button hidden as GONE
        // cannot be clicked.
        submitButton?.setOnClickListener {
            listener?.onActionItemClick(data?.footerData?.checkoutButton?.clickAction)
        }
        leftButton?.setOnClickListener {
            listener?.onActionItemClick(data?.dualSimButtons?.sim1Button?.clickAction)
        }
        rightButton?.setOnClickListener {
            listener?.onActionItemClick(data?.dualSimButtons?.sim2Button?.clickAction)
        }
        bottomButton?.setOnClickListener {
            listener?.onActionItemClick(data?.footerData?.bottomButton?.clickAction)
        }
    }

    companion object {}
}
