package com.daldelia.blinkitanalytics.identification.attributes

import com.daldelia.blinkitanalytics.identification.model.UserModel

class UserAttributes : AttributesBase() {
    /**
     * id starts null; authToken and gaUid start as "#-NA".
     */
    var userModel: UserModel = UserModel(id = null, authToken = "#-NA", gaUid = "#-NA")
    val title = "User Properties"
}
