/*
 * Wraps a UserTag as a recycler row of type 0, copying its name, uid and thumbnail URL when it is
 * constructed.
 */
package com.zomato.library.mediakit.reviews.writereview.tag;

import com.zomato.library.mediakit.model.UserTag;

public class RvUserTag extends UserTag implements TagItem {
    public RvUserTag(UserTag userTag ) {
        setName( userTag.getName() );
        setUid( userTag.getUid() );
        setThumbUrl( userTag.getThumbUrl() );
    }

    @Override
    public int getType() {
        // user tag row
        return 0;
    }
}
