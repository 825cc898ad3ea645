package app.auth

/**
 * Holder for avatar file paths.
 */
object AvatarPaths {

    /**
     * Both paths start as null and stay null until something assigns them.
     */
    var publicPath: String? = null

    var tempPath: String? = null
}
