package id.ac.elvodex.nakula.helper

/**
 * problem is the string resource that names what is invalid.
 */
class ValidationException(val problem: Int?) : Exception()
