/*
 * Describes a teacher by name, memberSince value and avatar URL.
 */
package app.activity.model

data class Teacher(val name: String, val memberSince: Int, val avatarUrl: String)
