/*
 * Bottom sheet that shows a title, a subtitle and an image taken from a
 * TextTextImageGenericBottomSheetData passed in its arguments. The calls must run in order:
 * onCreate reads the payload, onCreateView inflates the themed layout and caches its views, and
 * onActivityCreated copies the payload into those cached views. The image is loaded through
 * ZImageLoader, which is also given the progress bar.
 */
package payments.zomato.molecules.consentbottomsheettype1

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.zimageloader.ZImageLoader

class TitleImageGenericBottomSheet : BottomSheetDialogFragment() {

    companion object {}

    private var titleView: ZTextView? = null
    private var subtitleView: ZTextView? = null
    private var imageView: ZRoundedImageView? = null
    private var progressBar: ProgressBar? = null
    private var data: TextTextImageGenericBottomSheetData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Wrapping the inflater in PaymentsAppTheme makes the layout resolve that theme's
        // attributes whatever theme the host activity uses.
        val contextThemeWrapper =
            ContextThemeWrapper(activity, R.style.PaymentsAppTheme)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)

        val view = localInflater.inflate(R.layout.payments_generic_bottom_sheet, container, false)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        imageView = view.findViewById(R.id.imageView);
        progressBar = view.findViewById(R.id.progressBar);
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no payload both texts are set to null, which leaves them empty.
        titleView?.text = data?.title
        subtitleView?.text = data?.subtitle

        data?.let {
            // The image loads only when the payload, its image string and the image view all
            // exist.
            it.image?.apply {
                imageView?.let {iv->
                    ZImageLoader.load(iv, progressBar, this)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Callers must store a TextTextImageGenericBottomSheetData under BOTTOM_SHEET_DATA.
            // The cast is non-null, so a missing key or a value of another type throws here.
            data = it.getSerializable("BOTTOM_SHEET_DATA") as TextTextImageGenericBottomSheetData
        }
    }
}
