/*
 * Stand-in for Nakula's presence server (NetworkConstants.BASE_URL), which can't be had here. It
 * serves the paths under api/mobile/ that WebService calls, on this machine, from the data in
 * presence.json: lecturers with their job slots and attendance, holidays, the lowest valid version
 * code and named areas for reverse geocoding. Every answer is {"message", "data"}; the session
 * handed out at login travels as a cookie. It also stands in for the university portal that serves
 * each lecturer's photo (User.photoUrl): admin/profil_photo/index/{id} answers with the image file
 * beside it that the lecturer's photo field names.
 */
package stubs

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

class PresenceServer(data: String = PresenceServer::class.java.getResource("/presence.json")!!.readText()) {
    class Lecturer(
        val id: Long, val username: String, val password: String, val name: String, val nidn: String,
        val photo: String, val fakultas: Map<String, String>, val prodi: Map<String, String>,
        var jobs: List<String>, val presensi: MutableList<Record>, var playerId: String?
    )

    class Record(
        val id: Long, var pekerjaan: String, val date: String,
        @SerializedName("check_in") val checkIn: String?,
        @SerializedName("location_check_in") val locationCheckIn: String?,
        @SerializedName("check_out") var checkOut: String?,
        @SerializedName("location_check_out") var locationCheckOut: String?
    )

    class Administrative(val order: Int, val adminLevel: Int, val name: String)
    class Area(val latitude: Double, val longitude: Double, val administrative: List<Administrative>)
    class Data(
        var lowestVersionCode: Int, val holidays: MutableList<String>,
        val lecturers: List<Lecturer>, val areas: List<Area>
    )

    private class Answer(val status: Int, val message: String, val data: Any? = null, val cookie: String? = null)

    private val gson = Gson()
    val data: Data = gson.fromJson(data, Data::class.java)
    val sessions = HashMap<String, Lecturer>()

    /** Each request's path, in the order they came. */
    val requests = mutableListOf<String>()
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The base URL that the app's nakula.api.url setting takes. */
    val url get() = "http://127.0.0.1:${http.address.port}/api/mobile/"

    /** The base URL that the app's nakula.portal.url setting takes. */
    val portalUrl get() = "http://127.0.0.1:${http.address.port}/"

    fun lecturer(username: String) = data.lecturers.first { it.username == username }

    fun start() = apply {
        http.createContext("/api/mobile/") { exchange -> exchange.use { reply(it, answer(it)) } }
        http.createContext("/admin/profil_photo/index/") { exchange -> exchange.use { photo(it) } }
        http.start()
    }

    fun stop() = http.stop(0)

    private fun reply(exchange: HttpExchange, answer: Answer) {
        val body = gson.toJson(mapOf("message" to answer.message, "data" to answer.data)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        answer.cookie?.let { exchange.responseHeaders.add("Set-Cookie", "session=$it; Path=/; HttpOnly") }
        exchange.sendResponseHeaders(answer.status, body.size.toLong())
        exchange.responseBody.write(body)
    }

    @Synchronized
    private fun photo(exchange: HttpExchange) {
        val id = exchange.requestURI.path.substringAfterLast('/')
        requests += exchange.requestURI.path.removePrefix("/")
        val image = data.lecturers.firstOrNull { it.id.toString() == id }?.let { PresenceServer::class.java.getResource("/${it.photo}")?.readBytes() }
            ?: return exchange.sendResponseHeaders(404, -1)
        exchange.responseHeaders.add("Content-Type", "image/jpeg")
        exchange.sendResponseHeaders(200, image.size.toLong())
        exchange.responseBody.write(image)
    }

    @Synchronized
    private fun answer(exchange: HttpExchange): Answer {
        val path = exchange.requestURI.path.removePrefix("/api/mobile/")
        requests += path
        val params = parse(exchange.requestURI.rawQuery) + parse(exchange.requestBody.reader().readText())
        fun param(name: String) = params[name]?.firstOrNull()
        when (path) {
            "version" -> return Answer(200, "OK", mapOf("validity" to (param("version_code")!!.toInt() >= data.lowestVersionCode)))
            "auth/login" -> {
                val lecturer = data.lecturers.firstOrNull { it.username == param("username") && it.password == param("password") }
                    ?: return Answer(400, "Username atau password salah")
                val session = UUID.randomUUID().toString()
                sessions[session] = lecturer
                return Answer(200, "Login berhasil", user(lecturer), session)
            }
        }
        val session = exchange.requestHeaders["Cookie"].orEmpty()
            .flatMap { it.split(";") }.map { it.trim() }
            .firstOrNull { it.startsWith("session=") }?.removePrefix("session=")
        val lecturer = sessions[session] ?: return Answer(401, "Sesi anda telah berakhir, silakan login kembali")
        val today = LocalDate.now().toString()
        val record = lecturer.presensi.firstOrNull { it.date == today }
        val now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        return when (path) {
            "profile" -> Answer(200, "OK", mapOf("user" to user(lecturer), "fakultas" to lecturer.fakultas, "prodi" to lecturer.prodi))
            "profile/onesignal" -> {
                lecturer.playerId = param("onesignal_id")
                Answer(200, if (lecturer.playerId == null) "Perangkat dilepas" else "Perangkat terdaftar")
            }
            "presensi" -> Answer(200, "OK", mapOf("presensi" to record, "pekerjaan" to lecturer.jobs, "is_libur" to (today in data.holidays)))
            "presensi/dosen_check_in" -> when {
                record != null -> Answer(400, "Anda sudah check in hari ini")
                else -> {
                    lecturer.jobs = params["pekerjaan[]"].orEmpty()
                    lecturer.presensi += Record((lecturer.presensi.maxOfOrNull { it.id } ?: 0) + 1, "", today, now, param("lokasi"), null, null)
                    Answer(200, "Check in berhasil pada $now")
                }
            }
            "presensi/dosen_check_out" -> when {
                record == null -> Answer(400, "Anda belum check in hari ini")
                record.checkOut != null -> Answer(400, "Anda sudah check out hari ini")
                else -> {
                    record.checkOut = now
                    record.locationCheckOut = param("lokasi")
                    record.pekerjaan = params["pekerjaan[]"].orEmpty().map { lecturer.jobs[it.toInt()] }.joinToString(",")
                    Answer(200, "Check out berhasil pada $now")
                }
            }
            "presensi/history" -> {
                val month = "%04d-%02d-".format(param("tahun")!!.toInt(), param("bulan")!!.toInt())
                Answer(200, "OK", mapOf(
                    "filter" to mapOf("bulan" to param("bulan")!!.toInt(), "tahun" to param("tahun")!!.toInt()),
                    "presensi" to lecturer.presensi.filter { it.date.startsWith(month) },
                    "holidays" to data.holidays.filter { it.startsWith(month) }.map { mapOf("tanggal" to it, "is_libur" to true) }
                ))
            }
            "location" -> {
                val latitude = param("latitude")!!.toDouble()
                val longitude = param("longitude")!!.toDouble()
                val area = data.areas.minByOrNull { (it.latitude - latitude) * (it.latitude - latitude) + (it.longitude - longitude) * (it.longitude - longitude) }!!
                Answer(200, "OK", mapOf("code" to 200, "body" to mapOf(
                    "latitude" to latitude, "longitude" to longitude, "localityInfo" to mapOf("administrative" to area.administrative)
                )))
            }
            else -> Answer(404, "Tidak ditemukan")
        }
    }

    private fun user(lecturer: Lecturer) =
        mapOf("id" to lecturer.id, "name" to lecturer.name, "nidn" to lecturer.nidn, "photo" to lecturer.photo)

    private fun parse(text: String?): Map<String, List<String>> = text.orEmpty().split("&").filter { it.isNotEmpty() }
        .map { it.split("=", limit = 2).map { part -> URLDecoder.decode(part, "UTF-8") } }
        .groupBy({ it[0] }, { it.getOrElse(1) { "" } })
}
