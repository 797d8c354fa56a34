/*
 * Text-item view model for an album tile. It holds a listener whose onAlbumClicked takes the
 * tile's AlbumTextItemData.
 */
package com.zomato.library.mediakit.photos.album

import com.zomato.ui.android.nitro.textViewNew.TextItemViewModel

class AlbumItemBinder(var listener: AlbumItemClickListener) : TextItemViewModel<AlbumTextItemData>() {

    interface AlbumItemClickListener {

        fun onAlbumClicked(albumItem: AlbumTextItemData)
    }

}
