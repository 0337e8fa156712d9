/*
 * Holds a day's attendance status: an optional Presensi record, the listed jobs and a holiday
 * flag. Its getters read from Presensi, falling back to jobs when no job was recorded.
 */
package id.ac.elvodex.nakula.data.model

import com.google.gson.annotations.SerializedName

data class Kehadiran(
    val presensi: Presensi?,
    @SerializedName("pekerjaan")
    val jobs: List<String>,
    @SerializedName("is_libur")
    val isLibur: Boolean
) {
    /**
     * Unlike Presensi.hasCheckIn, this looks at the location, so a null record or a blank location
     * counts as false.
     */
    val hasCheckIn: Boolean
        get() {
            return presensi?.locationCheckIn?.isNotBlank() ?: false
        }

    val hasCheckOut: Boolean
        get() {
            return presensi?.locationCheckOut?.isNotBlank() ?: false
        }

    /**
     * With pekerjaan null or blank and jobs ["a"," ","b"], this returns "a,b".
     */
    fun getTodayJob(): String? {
        return if (presensi?.pekerjaan.isNullOrBlank()) getJobString() else presensi?.pekerjaan
    }

    fun getJobString(): String {
        return jobs
            .filter { it.isNotBlank() }
            .joinToString(",")
    }
}
