/*
 * Album tile data: the name, image URL and type go to TextItemData, and categoryId identifies the
 * album when the tile is clicked.
 */
package com.zomato.library.mediakit.photos.album

import com.zomato.ui.android.nitro.textViewNew.TextItemData

class AlbumTextItemData(var categoryId: String?,
                        name: String?,
                        var photoCountText: String?,
                        imageUrl: String,
                        type: Int) :
        TextItemData(name, imageUrl, type)
