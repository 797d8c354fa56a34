/*
 * Immutable row data for an image header: an id and three optional strings.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.imageheader

data class ImageHeader(
    val id: Long,
    val imageUrl: String?,
    val subtitle: String?,
    val rightIcon: String?
)
