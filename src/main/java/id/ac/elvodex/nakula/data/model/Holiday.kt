/*
 * Gson maps the JSON keys tanggal and is_libur; date stays a raw string.
 */
package id.ac.elvodex.nakula.data.model

import com.google.gson.annotations.SerializedName

data class Holiday(
    @SerializedName("tanggal")
    val date: String,
    @SerializedName("is_libur")
    val isLibur: Boolean
)
