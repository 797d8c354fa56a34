package com.daldelia.blinkitanalytics.identification.attributes

import com.daldelia.blinkitanalytics.identification.model.UserModel

class UserAttributes : AttributesBase() {
    /**
     * Every field starts null until the host sets the user.
     */
    var userModel: UserModel = UserModel()
    val title = "User Properties"
}
