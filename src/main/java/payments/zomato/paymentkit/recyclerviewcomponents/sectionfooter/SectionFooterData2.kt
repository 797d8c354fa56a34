/*
 * Holds one section footer row: its id, optional text and optional corner radius, with a shorter
 * custom string form.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter

data class SectionFooterData2(
    val id: Long,
    val text: String?,
    val cornerRadius: Float? = null
) {
    override fun toString(): String {
        return "SectionFooter(id=$id, text=$text, cornerRadius=$cornerRadius)"
    }
}
