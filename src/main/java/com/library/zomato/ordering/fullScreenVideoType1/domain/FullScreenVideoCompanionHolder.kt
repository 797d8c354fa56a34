/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.library.zomato.ordering.fullScreenVideoType1.domain

class FullScreenVideoCompanionHolder {

    companion object

}
