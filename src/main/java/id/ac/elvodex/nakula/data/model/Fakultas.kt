/*
 * Gson maps the JSON keys kode and nama onto id and name.
 */
package id.ac.elvodex.nakula.data.model

import com.google.gson.annotations.SerializedName

data class Fakultas(
    @SerializedName("kode")
    val id: String,
    @SerializedName("nama")
    val name: String
)
