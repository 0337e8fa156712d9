/*
 * Declares the Retrofit calls to the presence server: each suspend method maps one path from
 * NetworkConstants and sends form fields on POST or query parameters on GET. Every method returns
 * Retrofit's Response wrapping the app's own Response envelope. Because of that, a non-2xx status
 * does not throw, and callers must check the HTTP status and body themselves.
 */
package id.ac.elvodex.nakula.data.network

import id.ac.elvodex.nakula.data.model.History
import id.ac.elvodex.nakula.data.model.Kehadiran
import id.ac.elvodex.nakula.data.model.Profile
import id.ac.elvodex.nakula.data.model.User
import id.ac.elvodex.nakula.data.model.Version
import id.ac.elvodex.nakula.data.model.location.Geocoding
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WebService {
    @POST(value = NetworkConstants.CHECK_IN)
    @FormUrlEncoded
    suspend fun checkIn(
        @Field(value = "lokasi") location: String,
        @Field(value = "pekerjaan[]") jobs: List<String>
    ): Response<id.ac.elvodex.nakula.data.model.Response<Void>>

    /**
     * Same form shape as checkIn, but jobs are integers, each written as its own pekerjaan[]
     * entry.
     */
    @POST(value = NetworkConstants.CHECK_OUT)
    @FormUrlEncoded
    suspend fun checkOut(
        @Field(value = "lokasi") location: String,
        @Field(value = "pekerjaan[]") jobs: List<Int>
    ): Response<id.ac.elvodex.nakula.data.model.Response<Void>>

    @GET(value = NetworkConstants.LOCATION_URL)
    suspend fun geocoding(
        @Query(value = "latitude") latitude: Double,
        @Query(value = "longitude") longitude: Double,
    ): Response<id.ac.elvodex.nakula.data.model.Response<Geocoding>>

    @POST(value = NetworkConstants.LOGIN_URL)
    @FormUrlEncoded
    suspend fun login(
        @Field(value = "username") username: String,
        @Field(value = "password") password: String
    ): Response<id.ac.elvodex.nakula.data.model.Response<User>>

    @POST(value = NetworkConstants.ONESIGNAL_URL)
    @FormUrlEncoded
    suspend fun onesignal(@Field(value = "onesignal_id") onesignalId: String?): Response<id.ac.elvodex.nakula.data.model.Response<Void>>

    @GET(value = NetworkConstants.PRESENSI)
    suspend fun presensi(): Response<id.ac.elvodex.nakula.data.model.Response<Kehadiran>>

    /**
     * Month and year go out as the bulan and tahun query parameters, for example
     * bulan=3&tahun=2024.
     */
    @GET(value = NetworkConstants.PRESENSI_HISTORY)
    suspend fun presensiHistory(
        @Query(value = "bulan") month: Int,
        @Query(value = "tahun") year: Int
    ): Response<id.ac.elvodex.nakula.data.model.Response<History>>

    @GET(value = NetworkConstants.PROFILE_URL)
    suspend fun profile(): Response<id.ac.elvodex.nakula.data.model.Response<Profile>>

    @POST(value = NetworkConstants.VERSION_URL)
    @FormUrlEncoded
    suspend fun version(@Field(value = "version_code") versionCode: Int): Response<id.ac.elvodex.nakula.data.model.Response<Version>>
}
