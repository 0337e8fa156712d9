/*
 * Retrofit declaration of a reverse-geocoding GET that sends latitude, longitude and a locality
 * language defaulting to English, decodes a Geocode, and carries its own base URL.
 */
package id.ac.elvodex.nakula.data.network

import id.ac.elvodex.nakula.data.model.location.Geocode
import retrofit2.http.GET
import retrofit2.http.Query

interface LocationService {
  @GET(value = "data/reverse-geocode-client")
  suspend fun geocode(
    @Query(value = "latitude") latitude: Double,
    @Query(value = "longitude") longitude: Double,
    @Query(value = "localityLanguage") language: String = "en"
  ): Geocode

  companion object {
    const val BASE_URL = "https://api.bigdatacloud.net/"
  }
}
