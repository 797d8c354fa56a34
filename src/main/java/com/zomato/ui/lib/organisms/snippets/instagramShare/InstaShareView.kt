/*
 * Inflates a share layout and fills it from an InstaShareObjectData. The constructor must run
 * first, because init inflates the layout and looks up every view. setShareData then handles each
 * image field the same way: if it is present, it shows the view, downloads the URL through an
 * instrumented connection, decodes the bytes to a bitmap and sets it. The three text views are
 * bound last. Only the header and main images are hidden when their data is null; a present
 * sticker hides the whole card container.
 */
package com.zomato.ui.lib.organisms.snippets.instagramShare

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.application.zomato.R
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.zimageloader.ZImageLoader
import java.net.URL
import java.net.URLConnection

class InstaShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val bgImageView: ZRoundedImageView
    val headerImageView: ZRoundedImageView
    val resImageView: ZRoundedImageView
    val rootContainer: CardView
    val stickerImageView: ZRoundedImageView
    val subtitle1View: ZTextView
    val subtitle2View: ZTextView
    val titleView: ZTextView

    init {
        // attachToRoot is true, so the inflated views become children of this LinearLayout and the
        // findViewById lookups below can reach them.
        LayoutInflater.from(context).inflate(R.layout.awards_insta_share_object, this, true)

        bgImageView = findViewById(R.id.bgImage)
        headerImageView = findViewById(R.id.headerImage)
        resImageView = findViewById(R.id.resImage)
        rootContainer = findViewById(R.id.root_container)
        stickerImageView = findViewById(R.id.stickerImage)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        titleView = findViewById(R.id.title)
    }

    fun setShareData(data: InstaShareObjectData) {
        data.bgImage?.let {
            bgImageView.visibility = View.VISIBLE
            ZImageLoader.loadWithScale(it.url, 7, ImageView.ScaleType.FIT_XY, null)
            // getInputStream opens and reads the stream on the calling thread, so setShareData
            // waits until the whole image has downloaded.
            val input = (FirebasePerfUrlConnection.instrument(URL(it.url).openConnection()) as URLConnection).getInputStream()
            // use closes the stream even if decoding throws. decodeStream returns null for bytes
            // it cannot decode, which leaves the view with no bitmap.
            val bmap = input.use { stream -> BitmapFactory.decodeStream(stream) }
            bgImageView.setImageBitmap(bmap)
        }

        data.stickerImage?.let {
            stickerImageView.visibility = View.VISIBLE
            // When a sticker is present, the card container is hidden while the sticker view is
            // shown.
            rootContainer.visibility = View.GONE
            ZImageLoader.loadWithScale(it.url, 7, ImageView.ScaleType.FIT_XY, null)

            val input = (FirebasePerfUrlConnection.instrument(URL(it.url).openConnection()) as URLConnection).getInputStream()
            val bmap = input.use { stream -> BitmapFactory.decodeStream(stream) }
            stickerImageView.setImageBitmap(bmap)
        }

        data.headerImage?.let {
            headerImageView.visibility = View.VISIBLE
            ZImageLoader.loadWithScale(it.url, 7, ImageView.ScaleType.FIT_XY, null)

            val input = (FirebasePerfUrlConnection.instrument(URL(it.url).openConnection()) as URLConnection).getInputStream()
            val bmap = input.use { stream -> BitmapFactory.decodeStream(stream) }
            headerImageView.setImageBitmap(bmap)
        } ?: run {
            headerImageView.visibility = View.GONE
        }

        data.imageData?.let {
            resImageView.visibility = View.VISIBLE
            ZImageLoader.loadWithScale(it.url, 7, ImageView.ScaleType.FIT_XY, null)

            val input = (FirebasePerfUrlConnection.instrument(URL(it.url).openConnection()) as URLConnection).getInputStream()
            val bmap = input.use { stream -> BitmapFactory.decodeStream(stream) }
            resImageView.setImageBitmap(bmap)
        } ?: run {
            resImageView.visibility = View.GONE
        }

        // The text is bound even when titleData is null, so bindTextDataWithDefaults decides what
        // an empty title shows.
        titleView.bindTextDataWithDefaults(
            ZTextData.create(
                12,
                data.titleData
            )
        )

        subtitle1View.bindTextDataWithDefaults(
            ZTextData.create(
                46,
                data.subtitleData
            )
        )

        subtitle2View.bindTextDataWithDefaults(
            ZTextData.create(
                23,
                data.subtitle2Data
            )
        )
    }

}
