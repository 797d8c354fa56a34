/*
 * Shows one print preview card made of a thumbnail decoded from a base64 string, a text line and a
 * background color. The init block inflates the layout and builds the binding, so later calls use
 * binding without null checks. setData is the entry point from the list: it sets the background,
 * passes the thumbnail to setBase64Image, then binds the text.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.printPreview

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.RelativeBinding
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class PrintPreviewSnippet @JvmOverloads constructor(
    ctx: Context,
    val interaction: PrintPreviewInteraction,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle), DataSetter<PrintPreviewData> {

    private val binding: RelativeBinding

    init {
        val view = LayoutInflater.from(ctx).inflate(R.layout.qd_print_preview, this, false)
        addView(view)
        // missingId is moved forward before each lookup, so a null lookup leaves it naming the
        // first view not found; for example, if page_count is found but preview_image is missing,
        // it stays at preview_image.
        var missingId = R.id.page_count
        var bound: RelativeBinding? = null
        val pageCount: ZTextView? = ViewFinder.findChildViewById(R.id.page_count, view)
        if (pageCount != null) {
            val layout = view as ConstraintLayout
            missingId = R.id.preview_image
            val previewImage: ZRoundedImageView? = ViewFinder.findChildViewById(R.id.preview_image, view)
            if (previewImage != null) {
                missingId = R.id.preview_image_frame
                val previewImageFrame: RelativeLayout? = ViewFinder.findChildViewById(R.id.preview_image_frame, view)
                if (previewImageFrame != null) {
                    bound = RelativeBinding(layout, pageCount, layout, previewImage, previewImageFrame)
                }
            }
        }
        // Failing in the constructor means a layout without these ids crashes when the snippet is
        // created rather than on its first bind.
        binding = bound ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * A blank string hides the thumbnail with INVISIBLE, which keeps its space in the layout. A
     * decodable string shows it, rounds its corners and sets the overlay's rotation.
     */
    private fun setBase64Image(base64: String) {
        if (base64.isBlank()) {
            binding.leftIcon.visibility = View.INVISIBLE
        }
        else {
            binding.leftIcon.visibility = View.VISIBLE
            try {
                // The payload starts after a two-character prefix
                val resource = base64.substring(2)
                val decodedString = Base64.decode(resource, Base64.DEFAULT)
                binding.leftIcon.setImageBitmap(BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size))
                binding.leftIcon.cornerRadius = resources.getDimension(R.dimen.dimen_12)
                // Asked on every successful decode, so an orientation change takes effect at the
                // next setData; null or false gives 0 degrees.
                if (interaction.isLandscapeMode() == true) {
                    binding.greyOverlay.rotation = -90f
                } else {
                    binding.greyOverlay.rotation = 0f
                }
            } catch (e: IllegalArgumentException) {
                // Base64.decode rejects bad input with IllegalArgumentException. The raw string is
                // logged, and the thumbnail is hidden.
                binding.leftIcon.visibility = View.INVISIBLE
                ChatDataMapper.calvizoCommonsKitCallback.logAndPrintException(Exception("BottomNavBarBase64DecodingFailure", Exception(base64, e)))
            }
        }
    }

    override fun setData(item: PrintPreviewData?) {
        // A null item, config or color gives a transparent background, so a reused row does not
        // keep an earlier item's color.
        binding.containerLayout.setBackgroundColor(item?.layoutConfig?.bgColor?.let { Color.parseColor(it) } ?: Color.TRANSPARENT)
        // A null thumbnail hides the thumbnail view, as a blank one does.
        setBase64Image(item?.thumbnail.orEmpty())
        binding.title.bindTextDataWithDefaults(item?.bottomText)
    }
}
