/*
 * Applies footer LiveData to the fragment, picking the stream by t. When t is 0 the value is
 * FooterData, which sets up the checkout button, the footer image and the markdown footer text.
 * For any other t the value is a toast message. A click on the checkout button goes through an
 * ImageTextType27ClickListener built from the fragment and the button data.
 */
package payments.zomato.wallet.userdetails.view

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextType27ClickListener
import payments.zomato.wallet.userdetails.data.FooterData

class FooterObserver(val fragment: ZWalletUserDetailsFragment, val t: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (t) {
            0 -> {
                val item = value as FooterData?
                fragment.bottomButton?.setButtonData(item?.checkoutButtonData, R.dimen.dimen_0)
                // Without checkout button data the whole bottom frame is hidden. The button still
                // gets setButtonData with null first.
                item?.checkoutButtonData?.let { data ->
                    fragment.bottomButton?.setOnClickListener(ImageTextType27ClickListener(fragment, 15, data))
                } ?: kotlin.run {
                    fragment.bottomFrame?.visibility = View.GONE
                }

                fragment.footerImage.loadImageAndToggleVisibilityDefault(item?.imageData, null)
                fragment.footerText.setMarkdownTextDataWithDefaults(
                    data = ZTextData.create(
                        3,
                        item?.titleData
                    ),
                    isMarkdown = true
                )

                // Link movement is set so that links in the markdown title respond to taps.
                fragment.footerText?.setMovementMethod(LinkMovementMethod.getInstance());
            }
            else -> {
                // A toast is shown only for non-null text while the fragment is added and its
                // activity is neither finishing nor destroyed, and a missing activity ends the
                // call.
                val toast = value as String?
                if (toast != null && fragment.isAdded) {
                    val context = fragment.activity ?: return
                    if(!context.isFinishing && !context.isDestroyed) {
                        Toast.makeText(
                            context,
                            toast,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }

    }
}
