/*
 * Holds one Gson-mapped attendance record with raw check-in and check-out timestamps and
 * locations. The has flags test only whether a timestamp is present, and the time getters pass any
 * present timestamp to Helpers.convertDateTime with pattern HH:mm:ss.
 */
package id.ac.elvodex.nakula.data.model

import com.google.gson.annotations.SerializedName

import id.ac.elvodex.nakula.helper.Helpers

data class Presensi(
    val id: Long,
    val pekerjaan: String,
    val date: String,
    @SerializedName("check_in")
    val checkIn: String?,
    @SerializedName("location_check_in")
    val locationCheckIn: String?,
    @SerializedName("check_out")
    val checkOut: String?,
    @SerializedName("location_check_out")
    val locationCheckOut: String?
) {
    /**
     * True whenever checkIn is non-null, even when locationCheckIn is empty.
     */
    val hasCheckIn: Boolean
        get() {
            return checkIn != null
        }
    /**
     * Returns null without calling Helpers when checkIn is null.
     */
    fun getTimeCheckIn(): String? {
        return checkIn?.let {
            Helpers.convertDateTime(it, "HH:mm:ss")
        }
    }
    val hasCheckOut: Boolean
        get() {
            return checkOut != null
        }
    /**
     * Returns null without calling Helpers when checkOut is null, as for check-in.
     */
    fun getTimeCheckOut(): String? {
        return checkOut?.let {
            Helpers.convertDateTime(it, "HH:mm:ss")
        }
    }
}
