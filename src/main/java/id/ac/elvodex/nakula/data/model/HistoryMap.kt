/*
 * Holds one day's attendance row; every field except day defaults to null, so rows with no record
 * can be built from the day alone.
 */
package id.ac.elvodex.nakula.data.model

data class HistoryMap (
    val day: Int,
    val checkIn: String? = null,
    val locationCheckIn: String? = null,
    val checkOut: String? = null,
    val locationCheckOut: String? = null,
    val job: String? = null
)
