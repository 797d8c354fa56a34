/*
 * Gson model for one section of a payment methods list: a title, subtitle, image and an optional
 * banner in two forms, the items shown first under data, and further items under more_data
 * together with the text that labels them.
 */
package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentSectionData(

    @SerializedName("section_title")
    @Expose
    val sectionTitle: String?,

    @SerializedName("banner")
    @Expose
    val bannerData: BannerData? = null,

    @SerializedName("banner_v2")
    @Expose
    val bannerDataV2: BannerDataV2? = null,

    @SerializedName("section_subtitle")
    @Expose
    val sectionSubtitle: String?,

    @SerializedName("section_image")
    @Expose
    val sectionImage: String?,

    @SerializedName("data")
    @Expose
    val dataItems: List<SectionDataItem>?,

    @SerializedName("more_data_text")
    @Expose
    val moreDataText: String?,

    @SerializedName("more_data")
    @Expose
    val moreItems: List<SectionDataItem>?
)
