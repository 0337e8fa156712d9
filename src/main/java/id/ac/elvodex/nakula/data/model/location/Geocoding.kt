/*
 * Pairs an integer code with the geocode body it accompanies.
 */
package id.ac.elvodex.nakula.data.model.location

data class Geocoding(
    val code: Int,
    val body: Geocode
)
