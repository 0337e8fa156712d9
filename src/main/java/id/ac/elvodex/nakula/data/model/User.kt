package id.ac.elvodex.nakula.data.model

data class User(
    val id: Long,
    val name: String,
    val nidn: String,
    val photo: String
) {
    /**
     * Built only from id, never from photo, and rebuilt on each access.
     */
    val photoUrl: String
        get() = "https://portal.example/admin/profil_photo/index/$id"
}
