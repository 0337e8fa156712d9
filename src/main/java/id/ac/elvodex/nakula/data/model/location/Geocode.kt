/*
 * Geocoded point: latitude, longitude and the locality details found there.
 */
package id.ac.elvodex.nakula.data.model.location

data class Geocode(
    val latitude: Double,
    val longitude: Double,
    val localityInfo: LocalityInfo
)
