package id.ac.elvodex.nakula.data.model

data class User(
    val id: Long,
    val name: String,
    val nidn: String,
    val photo: String
) {
    /**
     * Built only from id, never from photo, and rebuilt on each access. The JVM system property
     * nakula.portal.url points it at another portal than https://portal.example/.
     */
    val photoUrl: String
        get() = "${System.getProperty("nakula.portal.url", "https://portal.example/")}admin/profil_photo/index/$id"
}
