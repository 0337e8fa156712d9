/*
 * Holds administrative regions and joins their names into one comma-separated address.
 */
package id.ac.elvodex.nakula.data.model.location

data class LocalityInfo(
    val administrative: List<Administrative>
) {
    /**
     * Sorts highest level first and drops the lowest, so levels 6, 4 and 2 yield "name6, name4";
     * an empty list gives "".
     */
    val fullAddress: String
        get() = administrative.sortedByDescending { it.adminLevel }.dropLast(1)
            .joinToString(", ") { it.name }
}
