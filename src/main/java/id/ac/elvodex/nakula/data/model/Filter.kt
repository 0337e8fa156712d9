/*
 * Holds a month and year pair as plain integers, with no range checks.
 */
package id.ac.elvodex.nakula.data.model

data class Filter(
    val bulan: Int,
    val tahun: Int
)
