/*
 * Gson maps the JSON keys ps_id and nm_lemb to a study program's id and name.
 */
package id.ac.elvodex.nakula.data.model

import com.google.gson.annotations.SerializedName

data class Prodi(
    @SerializedName("ps_id")
    val id: String,
    @SerializedName("nm_lemb")
    val name: String
)
