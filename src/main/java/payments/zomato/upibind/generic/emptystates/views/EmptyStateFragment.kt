/*
 * Shows a full-page empty state: the layout is inflated, its image and text views are cached, and
 * then an EmptyStateInitModel passed in the arguments fills them. The fragment lifecycle sets the
 * order, since onViewCreated runs before onActivityCreated, so both views are found before they
 * are bound.
 */
package payments.zomato.upibind.generic.emptystates.views

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults

import payments.zomato.upibind.generic.emptystates.data.EmptyStateInitModel

class EmptyStateFragment : Fragment() {

    private var errorImage: ImageView? = null
    private var errorText: ZTextView? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (arguments?.getSerializable("init_model") as? EmptyStateInitModel)?.apply {
            errorImage.loadImageWithDefaults(image)
            errorText.setTextDataWithDefaults(title)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            View.inflate(ContextThemeWrapper(activity, R.style.AppTheme), R.layout.fragment_empty_state, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorImage = this.view?.findViewById(R.id.error_image)
        errorText = this.view?.findViewById(R.id.error_text)
    }

    companion object {}
}
