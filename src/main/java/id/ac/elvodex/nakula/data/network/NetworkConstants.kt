/*
 * Holds the presence server's endpoint paths, which are relative so Retrofit resolves them against
 * its base URL.
 */
package id.ac.elvodex.nakula.data.network

object NetworkConstants {
  const val BASE_URL = "https://presence.example/"
  const val API_URL = "${BASE_URL}api/mobile/"
  const val CHECK_IN = "presensi/dosen_check_in"
  const val CHECK_OUT = "presensi/dosen_check_out"
  const val LOCATION_URL = "location"
  const val LOGIN_URL = "auth/login"
  const val ONESIGNAL_URL = "profile/onesignal"
  const val PRESENSI = "presensi"
  const val PRESENSI_HISTORY = "presensi/history"
  const val PROFILE_URL = "profile"
  const val VERSION_URL = "version"

  /**
   * Builds a full address by prefixing API_URL, so get(LOGIN_URL) gives API_URL followed by
   * auth/login.
   */
  fun get(url: String) = "$API_URL$url"
}
