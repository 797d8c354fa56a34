/*
 * Wraps the details of an expert subzone's first photo in a one-element list. The subzone must
 * have at least one photo.
 */
package com.application.zomato.user.profile.views

import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import com.zomato.zdatakit.userModals.ExpertSubzone
import java.util.ArrayList

class ExpertPhotoList(subzone: ExpertSubzone) : ArrayList<ZPhotoDetails>() {
    init {
        add(subzone.photos[0].photoDetails)
    }
}
