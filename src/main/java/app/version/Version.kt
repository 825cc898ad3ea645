package app.version

/**
 * Represents a semantic version.
 * Versions are compared by major, minor, and patch in that order.
 */
data class Version(
    val major: Int,
    val minor: Int,
    val patch: Int,
) : Comparable<Version> {
    /**
     * The first differing field decides, so 2.0.0 is greater than 1.9.9 whatever the minor and
     * patch values are.
     */
    override fun compareTo(other: Version): Int {
        return if (this.major == other.major && this.minor == other.minor) {
            this.patch.compareTo(other.patch)
        } else if (this.major == other.major) {
            this.minor.compareTo(other.minor)
        } else {
            this.major.compareTo(other.major)
        }
    }

    override fun toString(): String = "$major.$minor.$patch"

    companion object VersionParser {
        /**
         * Parse a string version number into a [Version] object.
         * Does not validate the version number, and assume everything is okay.
         */
        fun parse(version: String): Version {
            val parts = version.split(".").map { it.toIntOrNull() }
            return Version(parts.getOrNull(0) ?: 0, parts.getOrNull(1) ?: 0, parts.getOrNull(2) ?: 0)
        }
    }
}
