/*
 * Groups the attendance records and holidays returned for one Filter month and year.
 */
package id.ac.elvodex.nakula.data.model

data class History(
    val filter: Filter,
    val presensi: List<Presensi>,
    val holidays: List<Holiday>
)
