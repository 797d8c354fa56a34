/*
 * A static, nullable slot that holds a single SharedAddressViewModel for the whole process.
 */
package com.application.zomato.location.share

class SharedAddressHolder {

    companion object{

        var viewModelInstance : SharedAddressViewModel? = null
    }
}
