/*
 * Gson-mapped category record: code, name and product id, each nullable and null by default.
 */
package com.seltarel.hhxq.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class PlanetCategoryBean(
    @SerializedName("categoryCode")
    val categoryCode: String? = null,

    @SerializedName("categoryName")
    val categoryName: String? = null,

    @SerializedName("prdId")
    val prdId: String? = null,
) : Serializable
