/*
 * Stand-in for the SportID sign-in server, the host behind src/main/java/sportid/auth (SportIdAuthApi,
 * LocationImageApi; the app's sportid.api.url setting). A plain stand-in (test class path only) that lets
 * the app's account code run: it keeps accounts and tokens in memory, not a real auth server.
 *
 * - login {email, password}: 422 without them, 401 on a wrong pair, 403 while the email is unverified,
 *   else {"api_token": {"token", "refresh_token"}, "user": {...}}.
 * - register {email, password, first_name, last_name, date_of_birth, gender, country[, app]}: 422 on a
 *   missing field, a taken email or a password under 6 characters; the new account is unverified, so it
 *   answers {"api_token": null, "user"} (a test's verify(email) stands for the link in the mail).
 * - logout {token, refresh_token}: forgets both (401 for an unknown token). token/refresh: a new pair for a
 *   known refresh token that belongs to the given token, else 403 (the app sends the refresh through its
 *   own client with the token it replaces, so a 401 there would only start another refresh).
 * - forgot-password/request and email/resend {email, app}: 422 without a valid email; they record a mail.
 * - user/update (JSON fields, or multipart "avatar") and locations/{id}/update (multipart "image"): 401
 *   without a live Bearer token, 422 without the part. Avatars are served back under avatars/. With
 *   new_password, user/update sets it only when current_password is the account's (else 422); the Move API
 *   stand-in changes the password here too (changePassword) and keeps its data per account (account): both
 *   hosts share the account.
 * One account is there from the start: sanne@example.org / sportief1 (the Move API stand-in's seed account).
 * A test's expire(token) makes an access token answer 401, as an expired one would.
 */
package stubs.sportidauth

import com.squareup.moshi.Moshi
import java.io.File
import java.time.LocalDate
import java.time.Period
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class SportIdAuthStub {

    private class Account(val id: Long, var fields: MutableMap<String, Any?>, var password: String, var verified: Boolean) {
        var avatar: ByteArray? = null
        var avatarVersion = 0
    }

    private val adapter = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
    private val accounts = linkedMapOf<String, Account>()
    /** A signed-in device: whose it is and its current access token. */
    private class Session(val email: String, val accessToken: String)

    /** Live access tokens to the account's email; refresh tokens to their session. */
    private val accessTokens = mutableMapOf<String, String>()
    private val refreshTokens = mutableMapOf<String, Session>()
    private val locationImages = mutableMapOf<Long, Int>()
    private var base = ""

    /** The mails the server sent, as "kind email" (verification, password-reset); tests read it while the server adds. */
    val mails: MutableList<String> = CopyOnWriteArrayList()

    init {
        accounts["sanne@example.org"] = Account(1, linkedMapOf("first_name" to "Sanne", "last_name" to "de Vries",
            "email" to "sanne@example.org", "date_of_birth" to "1990-03-07", "gender" to "female", "country" to "NL"),
            "sportief1", verified = true)
    }

    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = handle(request)
        }
    }

    /** The base URL of the stand-in, for the app's sportid.api.url setting. */
    val url: String get() = server.url("/").toString()

    fun start(port: Int = 0): SportIdAuthStub = apply { server.start(port) }

    fun shutdown() = server.shutdown()

    /** For tests only: the account of [email] confirms its address (the link in the verification mail). */
    @Synchronized
    fun verify(email: String) {
        accounts.getValue(email).verified = true
    }

    /** For tests only: [accessToken] has expired and answers 401; its refresh token still works. */
    @Synchronized
    fun expire(accessToken: String) {
        accessTokens.remove(accessToken)
    }

    @Synchronized
    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        base = url.newBuilder().encodedPath("/").query(null).build().toString()
        val segments = url.pathSegments.filter { it.isNotEmpty() }
        val route = request.method + " " + segments.joinToString("/") { if (it.toLongOrNull() != null || it.endsWith(".jpg")) "{id}" else it }
        val bearer = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
        val signedIn = bearer?.let { accessTokens[it] }?.let { accounts[it] }
        val multipart = request.getHeader("Content-Type")?.startsWith("multipart/") == true
        val body by lazy { if (multipart) linkedMapOf() else readJson(request) }

        return when (route) {
            "POST v1/auth/login", "POST v2/auth/login" -> {
                val email = body["email"] as? String
                val password = body["password"] as? String
                val account = email?.let { accounts[it] }
                when {
                    email.isNullOrEmpty() || password.isNullOrEmpty() -> invalid("email", "password")
                    account == null || account.password != password -> error(401, "These credentials do not match our records.")
                    !account.verified -> error(403, "Your email address is not verified.")
                    else -> json(200, userToken(account, issue(email)))
                }
            }
            "POST v1/auth/register", "POST v2/auth/register" -> register(body)
            "POST v1/auth/logout", "POST v2/auth/logout" -> {
                val token = body["token"] as? String
                val session = (body["refresh_token"] as? String)?.let { refreshTokens[it] }
                if (token == null || (token !in accessTokens && session?.accessToken != token)) error(401, "Unauthenticated.")
                else {
                    accessTokens.remove(token)
                    refreshTokens.values.removeAll { it.accessToken == token }
                    json(200, mapOf("message" to "Logged out"))
                }
            }
            "POST v1/token/refresh" -> {
                val session = (body["refresh_token"] as? String)?.let { refreshTokens[it] }
                if (session == null || session.accessToken != body["token"]) error(403, "The refresh token is invalid.")
                else {
                    refreshTokens.remove(body["refresh_token"] as String)
                    accessTokens.remove(session.accessToken)
                    json(200, userToken(accounts.getValue(session.email), issue(session.email)))
                }
            }
            "POST v1/forgot-password/request" -> mail("password-reset", body["email"]) { json(200, mapOf("message" to "Mail sent")) }
            "POST v2/auth/email/resend" -> mail("verification", body["email"]) { email ->
                accounts[email]?.let { data(userJson(it)) } ?: error(404, "No account for this email address.")
            }
            "POST v1/user/update" -> when {
                signedIn == null -> error(401, "Unauthenticated.")
                multipart -> part(request, "avatar")?.let { bytes ->
                    signedIn.avatar = bytes
                    signedIn.avatarVersion++
                    data(userJson(signedIn))
                } ?: invalid("avatar")
                else -> {
                    if ("new_password" in body) changePassword(signedIn, body["current_password"], body["new_password"], "current_password")?.let { return it }
                    body.filterKeys { it in setOf("first_name", "last_name", "date_of_birth", "gender", "country") }
                        .forEach { (key, value) -> signedIn.fields[key] = value }
                    data(userJson(signedIn))
                }
            }
            "POST v1/locations/{id}/update" -> {
                val id = segments[2].toLong()
                when {
                    signedIn == null -> error(401, "Unauthenticated.")
                    !multipart -> invalid("image")
                    else -> part(request, "image")?.let {
                        locationImages[id] = (locationImages[id] ?: 0) + 1
                        data(mapOf("id" to id))
                    } ?: invalid("image")
                }
            }
            "GET avatars/{id}" -> accounts.values.firstOrNull { "${it.id}-${it.avatarVersion}.jpg" == segments[1] }?.avatar
                ?.let { MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(it)) } ?: error(404, "Not found")
            else -> error(404, "Not found")
        }
    }

    /** For the Move API stand-in: the fields (email, names, date of birth, gender, country) of the account of [accessToken], or null. */
    @Synchronized
    fun account(accessToken: String): Map<String, Any?>? = accessTokens[accessToken]?.let { accounts[it]?.fields?.toMap() }

    /**
     * For the Move API stand-in, whose account is the one signed in here with [accessToken]: sets the
     * password [new] if [current] (sent as [field]) is the account's. Null once set, else the refusal.
     */
    @Synchronized
    fun changePassword(accessToken: String?, current: Any?, new: Any?, field: String): MockResponse? {
        val account = accessToken?.let { accessTokens[it] }?.let { accounts[it] } ?: return error(401, "Unauthenticated.")
        return changePassword(account, current, new, field)
    }

    private fun changePassword(account: Account, current: Any?, new: Any?, field: String): MockResponse? {
        if (current != account.password) return json(422, mapOf("error_title" to "The current password is incorrect.",
            "errors" to mapOf(field to listOf("The current password is incorrect."))))
        account.password = new as? String ?: return invalid("new_password")
        return null
    }

    private fun register(body: Map<String, Any?>): MockResponse {
        val required = listOf("email", "password", "first_name", "last_name", "date_of_birth", "gender", "country")
        val missing = required.filter { (body[it] as? String).isNullOrEmpty() }
        val email = body["email"] as? String
        val password = body["password"] as? String ?: ""
        return when {
            missing.isNotEmpty() -> invalid(*missing.toTypedArray())
            !email!!.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) -> invalid("email")
            email in accounts -> json(422, mapOf("error_title" to "The given data was invalid.",
                "errors" to mapOf("email" to listOf("The email has already been taken."))))
            password.length < 6 -> json(422, mapOf("error_title" to "The given data was invalid.",
                "errors" to mapOf("password" to listOf("The password must be at least 6 characters."))))
            else -> {
                val account = Account(accounts.size + 1L, body.filterKeys { it in required && it != "password" }.toMutableMap(),
                    password, verified = false)
                accounts[email] = account
                mails += "verification $email"
                json(200, linkedMapOf("api_token" to null, "user" to userJson(account)))
            }
        }
    }

    private fun mail(kind: String, email: Any?, answer: (String) -> MockResponse): MockResponse =
        if (email !is String || !email.contains('@')) invalid("email")
        else {
            mails += "$kind $email"
            answer(email)
        }

    /** A new token pair for [email]. */
    private fun issue(email: String): Map<String, String> {
        val token = UUID.randomUUID().toString()
        val refreshToken = UUID.randomUUID().toString()
        accessTokens[token] = email
        refreshTokens[refreshToken] = Session(email, token)
        return linkedMapOf("token" to token, "refresh_token" to refreshToken)
    }

    private fun userToken(account: Account, token: Map<String, String>?) =
        linkedMapOf("api_token" to token, "user" to userJson(account))

    private fun userJson(account: Account): Map<String, Any?> {
        val avatar = account.avatar?.let { "{base}avatars/${account.id}-${account.avatarVersion}.jpg" }
        val birth = (account.fields["date_of_birth"] as String?)?.let { LocalDate.parse(it.take(10)) }
        return linkedMapOf("id" to account.id) + account.fields + mapOf(
            "avatar" to linkedMapOf("original" to avatar, "thumbnail" to avatar),
            "age" to birth?.let { Period.between(it, LocalDate.now()).years })
    }

    /** The bytes of the multipart part called [name], or null. */
    private fun part(request: RecordedRequest, name: String): ByteArray? {
        val boundary = request.getHeader("Content-Type")!!.toMediaType().parameter("boundary") ?: return null
        MultipartReader(request.body, boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: return null
                val disposition = part.headers["Content-Disposition"] ?: continue
                if (Regex("name=\"?$name\"?(;|$)").containsMatchIn(disposition)) return part.body.readByteArray()
            }
        }
    }

    private fun readJson(request: RecordedRequest): Map<String, Any?> {
        val text = request.body.readUtf8()
        @Suppress("UNCHECKED_CAST")
        return if (text.isBlank()) linkedMapOf() else adapter.fromJson(text) as Map<String, Any?>
    }

    private fun data(value: Any?) = json(200, mapOf("data" to value))

    private fun json(code: Int, value: Any?) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(adapter.toJson(value).replace("{base}", base))

    private fun error(code: Int, title: String) = json(code, mapOf("error_title" to title, "errors" to null))

    /** 422 with one message per named input field. */
    private fun invalid(vararg fields: String) = json(422, mapOf("error_title" to "The given data was invalid.",
        "errors" to fields.associateWith { listOf("The ${it.replace('_', ' ')} field is missing or invalid.") }))
}

/** Starts the stand-in on its own: args [port (default 8081)]. */
fun main(args: Array<String>) {
    val stub = SportIdAuthStub().start(args.getOrNull(0)?.toInt() ?: 8081)
    Runtime.getRuntime().addShutdownHook(Thread { stub.shutdown() })
    println("SportID sign-in stand-in at ${stub.url}")
    Thread.currentThread().join()
}
