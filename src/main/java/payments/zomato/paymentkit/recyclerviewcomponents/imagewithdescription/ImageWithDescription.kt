/*
 * Row data for an image item; every field but id defaults to null, so callers may omit them.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription

data class ImageWithDescription(
    val id: Long,
    val imageUrl: String? = null,
    val imageDescription: String? = null,
    val imageObject: Any? = null
)
