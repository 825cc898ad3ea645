/*
 * Stand-in for the Move REST API: the server behind the app's Retrofit interfaces in src/main/java/api
 * (test class path only). It serves every path those interfaces declare, from in-memory data loaded
 * from seed.json beside this file (class-path resource /move-api/seed.json), and computes each answer
 * from that data and the request: paging with next links back to itself, search and filters, and the
 * signed-in user's profile, subscriptions, orders and push tokens.
 *
 * A user per account: an "Authorization: Bearer <token>" that the SportID stand-in the tests join as
 * [accounts] issued stands for that token's account, whose profile, calendar (subscriptions), orders,
 * push tokens and avatar are its own: the seed's for the seed's account, none yet for any other (GET
 * profile answers 403 until POST profile makes one from the account's name and e-mail). A token that
 * stand-in does not know (or any token, with none joined) stands for the seed's account. Everything else
 * is shared. The password is the SportID account's: PATCH profile with new_password checks old_password
 * and sets the new one there, for the account of the token.
 * Payment happens on an external checkout page that is not rebuilt here: an order stays "open" unless
 * a test calls setPaymentStatus; no request can pay it.
 *
 * Wire format: single objects come as {"data": ...} (the app's @Enveloped), pages as
 * {"meta": {"pagination": {"total", "pages", "next"}}, "<items>": [...]}.
 * Start it on its own: main below (README, "Stand-ins (stubs/)").
 */
package stubs.moveapi

import com.squareup.moshi.Moshi
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import javax.imageio.ImageIO
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import stubs.sportidauth.SportIdAuthStub

typealias Json = MutableMap<String, Any?>

class MoveApiStub(seedJson: String = defaultSeed()) {

    private class Session(val id: Int, val activityId: Int, val start: ZonedDateTime, val end: ZonedDateTime, val fields: Json, var spots: Int?)

    /** What the API keeps for one account: its profile, subscriptions (session id to notes), orders, push tokens and avatar. */
    private class User(var profile: Json?, val subscriptions: MutableMap<Int, String?>) {
        val orders = mutableListOf<Json>()
        val pushTokens = linkedMapOf<String, Map<String, Any?>>()
        var avatar: ByteArray? = null
        var avatarType = "image/jpeg"
        var avatarVersion = 0
    }

    private val adapter = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
    private val zone = ZoneId.of("Europe/Amsterdam")
    private val seed = normalize(adapter.fromJson(seedJson)) as Json

    private val sports = maps(seed["sports"])
    private val categories = maps(seed["categories"])
    private val organisations = maps(seed["organisations"])
    private val locations = maps(seed["locations"])
    private val activities = maps(seed["activities"])
    private val account = seed["account"] as Json
    private val sessions = maps(seed["sessions"]).map {
        val start = LocalDate.now(zone).plusDays((it["day"] as Int).toLong()).atTime(LocalTime.parse(it["time"] as String)).atZone(zone)
        Session(it["id"] as Int, it["activity_id"] as Int, start, start.plusMinutes((it["minutes"] as Int).toLong()),
            it.filterKeys { k -> k in setOf("description", "price_in_cents", "teacher", "external_url") }.toMutableMap(), it["available_spots"] as Int?)
    }
    private val notifications = maps(seed["notifications"]).sortedBy { it["hours_ago"] as Int }.map {
        linkedMapOf("id" to it["id"], "title" to it["title"], "message" to it["message"],
            "sent_at" to date(ZonedDateTime.now(zone).minusHours((it["hours_ago"] as Int).toLong())))
    }

    private var androidVersion = seed["android_version"] as String
    /** The users by their account's e-mail; the seed's has the seed's profile and subscriptions. */
    private val users = mutableMapOf(account["email"] as String to User((seed["profile"] as Json?)?.let { LinkedHashMap(account + it) },
        maps(seed["sessions"]).filter { it["subscribed"] == true }.associate { it["id"] as Int to it["notes"] as String? }.toMutableMap()))
    private var avatars = 0
    private var orderIds = 0

    /** The SportID stand-in that keeps the account's password (both hosts share the account). */
    var accounts: SportIdAuthStub? = null

    // Set per request (dispatch is synchronized).
    private var base = ""
    private var signedIn = false
    /** The account of the request's token (the seed's for an unknown one), and its user; tests' calls use the last request's. */
    private var owner: Map<String, Any?> = account
    private var user = users.getValue(account["email"] as String)
    private var profile: Json?
        get() = user.profile
        set(value) { user.profile = value }
    /** Session id to the notes of the user's subscription. */
    private val subscriptions get() = user.subscriptions
    private val orders get() = user.orders
    private val pushTokens get() = user.pushTokens

    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = handle(request)
        }
    }

    /** The base URL of the stand-in, for the app's move.api.url setting. */
    val url: String get() = server.url("/").toString()

    fun start(port: Int = 0): MoveApiStub = apply { server.start(port) }

    fun shutdown() = server.shutdown()

    /** For tests only: the outcome of the checkout page for the order of [sessionId] of the last request's user ("paid", "failed", ...). */
    @Synchronized
    fun setPaymentStatus(sessionId: Int, status: String) {
        val order = orderFor(sessionId)
        order["status"] = status
        if ((status == "paid" || status == "complete") && sessionId !in subscriptions) {
            subscribe(sessions.first { it.id == sessionId }, order["notes"] as String?)
        }
    }

    /** For tests only: the lowest app version the API serves. */
    @Synchronized
    fun setAndroidVersion(version: String) {
        androidVersion = version
    }

    /** The push tokens the last request's user registered, with what was sent with them (device, app). */
    @Synchronized
    fun pushTokens(): Map<String, Map<String, Any?>> = LinkedHashMap(pushTokens)

    @Synchronized
    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        base = url.newBuilder().encodedPath("/").query(null).build().toString()
        val auth = request.getHeader("Authorization")
        signedIn = auth != null && auth.startsWith("Bearer ") && auth.length > 7
        owner = auth?.let { accounts?.account(it.removePrefix("Bearer ")) } ?: account
        user = users.getOrPut(owner["email"] as String) { User(null, mutableMapOf()) }
        val segments = url.pathSegments.filter { it.isNotEmpty() }
        val id = segments.firstNotNullOfOrNull { it.toIntOrNull() }
        val route = request.method + " " + segments.joinToString("/") { if (it.toIntOrNull() != null) "{id}" else it }
        val userRoute = segments.firstOrNull() in setOf("calendar", "profile", "orders") ||
            (segments.firstOrNull() == "sessions" && segments.size > 2)
        if (userRoute && !signedIn) return error(401, "Unauthorized")
        if (segments.firstOrNull() == "profile" && route != "POST profile" && profile == null) return error(403, "No profile yet")
        val body by lazy { readBody(request) }

        return when (route) {
            "GET activities" -> paged(url, "activities", findActivities(url).map { activityJson(it, url.queryParameter("expand")) })
            "GET activities/recommended" -> paged(url, "activities", recommended().map(::listedActivityJson))
            "GET activities/{id}" -> activities.find { it["id"] == id }?.let { data(activityJson(it, url.queryParameter("expand"))) } ?: notFound()
            "GET activities/{id}/sessions" -> paged(url, "days", days(sessions.filter { it.activityId == id && it.end > now() }))
            "GET banner" -> data(seed["banner"])
            "GET categories" -> paged(url, "categories", categories.sortedBy { it["order"] as Int? ?: Int.MAX_VALUE })
            "GET sports" -> data(sports.sortedBy { it["name"] as String })
            "GET organisations" -> paged(url, "organisations", organisations
                .filter { contains(it["name"], url.queryParameter("query")) }
                .sortedBy { it["name"] as String }.map { organisationJson(it, true) })
            "GET organisations/{id}" -> organisations.find { it["id"] == id }?.let { data(organisationJson(it, true)) } ?: notFound()
            "GET organisations/{id}/sessions" -> paged(url, "days", days(sessions.filter { activity(it)["organization_id"] == id && it.end > now() }))
            "GET locations/markers" -> data(markers())
            "GET locations/{id}" -> locations.find { it["id"] == id }?.let { data(locationJson(it, true)) } ?: notFound()
            "GET locations/{id}/sessions" -> paged(url, "days", days(sessions.filter { activity(it)["location_id"] == id && it.end > now() }))
            "GET notifications" -> paged(url, "notifications", notifications)
            "GET version" -> data(mapOf("android_version" to androidVersion))
            "PUT push-tokens" -> (body["token"] as? String)?.let { pushTokens[it] = body; noContent() } ?: error(422, "token is missing")
            "DELETE push-tokens" -> { pushTokens.remove(body["token"]); noContent() }

            "GET calendar" -> paged(url, "days", days(subscribed().filter { it.end > now() }))
            "GET calendar/recent" -> paged(url, "sessions", subscribed().filter { it.end <= now() }.sortedByDescending { it.start }.map(::calendarItemJson))
            "GET calendar/upcoming" -> subscribed().filter { it.start > now() }.minByOrNull { it.start }?.let { data(calendarItemJson(it)) }
                ?: error(404, "No upcoming session")

            "GET profile" -> data(profile)
            "POST profile" -> if (profile != null) error(409, "Profile exists") else {
                profile = LinkedHashMap(owner + mapOf("id" to users.keys.indexOf(owner["email"]) + 1, "avatar_url" to null, "newsletter" to (body["newsletter"] == true),
                    "preferences" to null, "postal_code" to null, "date_of_birth" to (owner["date_of_birth"] as String).take(10) + "T00:00:00Z"))
                data(profile)
            }
            "PATCH profile" -> {
                if ("new_password" in body) (accounts ?: return error(503, "No account server"))
                    .changePassword(auth!!.removePrefix("Bearer "), body["old_password"], body["new_password"], "old_password")?.let { return it }
                body.forEach { (key, value) ->
                    when (key) {
                        "date_of_birth" -> profile!![key] = (value as String).take(10) + "T00:00:00Z"
                        "first_name", "last_name", "email", "gender", "country", "postal_code", "newsletter" -> profile!![key] = value
                    }
                }
                data(profile)
            }
            "DELETE profile" -> {
                profile = null
                user.avatar = null
                subscriptions.clear()
                orders.clear()
                noContent()
            }
            "PUT profile/preferences" -> {
                profile!!["preferences"] = linkedMapOf("group_size" to body["group_size"], "location" to body["location"],
                    "personality" to body["personality"], "sports" to (body["sports"] as List<*>? ?: emptyList<Any>()).mapNotNull { sport ->
                        sports.find { it["id"] == ((sport as? Map<*, *>)?.get("id") ?: sport) }
                    }, "training_type" to body["training_type"])
                data(profile)
            }
            "PUT profile/notifications" -> {
                profile!!["newsletter"] = body["newsletter"] == "true"
                data(profile)
            }
            "PUT profile/avatar" -> {
                user.avatar = request.body.readByteArray()
                user.avatarType = request.getHeader("Content-Type") ?: user.avatarType
                user.avatarVersion = ++avatars
                profile!!["avatar_url"] = "{base}avatars/${user.avatarVersion}"
                data(profile)
            }
            "DELETE profile/avatar" -> {
                user.avatar = null
                profile!!["avatar_url"] = null
                data(profile)
            }
            "GET avatars/{id}" -> users.values.find { it.avatarVersion == id && it.avatar != null }
                ?.let { MockResponse().setHeader("Content-Type", it.avatarType).setBody(Buffer().write(it.avatar!!)) } ?: notFound()

            "GET sessions/{id}" -> session(id)?.let { data(sessionJson(it)) } ?: notFound()
            "POST sessions/{id}/subscription" -> session(id)?.let { s ->
                when {
                    s.id in subscriptions -> data(sessionJson(s))
                    (s.fields["price_in_cents"] as Int? ?: 0) > 0 && orders.none { it["session_id"] == s.id && it["status"] in setOf("paid", "complete") } ->
                        error(402, "Payment required")
                    s.spots == 0 -> error(422, "This session is full")
                    else -> { subscribe(s, body["notes"] as String?); data(sessionJson(s)) }
                }
            } ?: notFound()
            "PATCH sessions/{id}/subscription" -> session(id)?.takeIf { it.id in subscriptions }?.let { s ->
                subscriptions[s.id] = body["notes"] as String?
                data(sessionJson(s))
            } ?: error(404, "Not subscribed")
            "DELETE sessions/{id}/subscription" -> session(id)?.let { s ->
                if (subscriptions.containsKey(s.id)) {
                    subscriptions.remove(s.id)
                    s.spots = s.spots?.plus(1)
                }
                data(sessionJson(s))
            } ?: notFound()
            "GET sessions/{id}/payment" -> session(id)?.let { s ->
                data(mapOf("status" to (orders.find { it["session_id"] == s.id }?.get("status") ?: "open")))
            } ?: notFound()
            "POST sessions/{id}/payment" -> session(id)?.let {
                val order = orderFor(it.id)
                order["redirect_url"] = body["redirect_url"]
                data(orderJson(order))
            } ?: notFound()
            "PATCH orders/{id}" -> orders.find { it["id"] == id }?.let {
                it["notes"] = body["notes"]
                data(orderJson(it))
            } ?: notFound()
            "GET checkout/{id}" -> users.values.flatMap { it.orders }.find { it["id"] == id }?.let {
                MockResponse().setHeader("Content-Type", "text/html").setBody(
                    "<html><body><p>Checkout stand-in: order ${it["id"]}, ${it["subtotal_price_in_cents"]} cents, status ${it["status"]}.</p>" +
                        "<p>No payment can be made here.</p>" +
                        // As a checkout does when it is done, it sends the browser back to the order's redirect URL.
                        (it["redirect_url"]?.let { back -> "<p><a href=\"${back.toString().replace("&", "&amp;")}\">Back to the app</a></p>" } ?: "") +
                        "</body></html>")
            } ?: notFound()
            else -> if (request.method == "GET" && segments.size == 2 && segments[0] == "images") image(segments[1]) else notFound()
        }
    }

    private fun now() = ZonedDateTime.now(zone)

    private fun date(time: ZonedDateTime) = time.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    private fun session(id: Int?) = sessions.find { it.id == id }

    private fun activity(session: Session) = activities.first { it["id"] == session.activityId }

    private fun subscribed() = sessions.filter { it.id in subscriptions }

    private fun subscribe(session: Session, notes: String?) {
        subscriptions[session.id] = notes
        session.spots = session.spots?.minus(1)
    }

    private fun contains(text: Any?, query: String?) = query.isNullOrBlank() || (text as String?)?.contains(query.trim(), true) == true

    private fun sportsOf(activity: Map<String, Any?>) = ints(activity["sport_ids"]).mapNotNull { id -> sports.find { it["id"] == id } }

    private fun upcoming(activity: Map<String, Any?>) =
        sessions.filter { it.activityId == activity["id"] && it.start > now() }.minByOrNull { it.start }

    /** name and sport (comma-separated ids or names), filter (Base64 JSON ActivityFilterQuery), bounds "neLat,neLng|swLat,swLng". */
    private fun findActivities(url: HttpUrl): List<Json> {
        val sport = url.queryParameter("sport")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        val filter = url.queryParameter("filter")?.takeIf { it.isNotBlank() }?.let {
            normalize(adapter.fromJson(String(Base64.getMimeDecoder().decode(it.replace(' ', '+')))))
        } as Map<*, *>? ?: emptyMap<String, Any?>()
        val bounds = url.queryParameter("bounds")?.split('|', ',')?.map { it.trim().toDouble() }
        val dates = range<String>(filter["date_range"])?.let { (from, to) -> LocalDate.parse(from.take(10))..LocalDate.parse(to.take(10)) }
        val times = range<String>(filter["time_range"])?.let { (from, to) -> LocalTime.parse(from)..LocalTime.parse(to) }
        // activity_duration: a session's length in minutes; distance "lat,lng,km" (or "lat,lng|km"): a circle around a point.
        val minutes = range<Int>(filter["activity_duration"])?.let { (from, to) -> from..to }
        val circle = (filter["distance"] as String?)?.split(',', '|')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 3 }
        return activities.filter { a ->
            val location = locations.find { it["id"] == a["location_id"] }
            val coming = sessions.filter { it.activityId == a["id"] && it.end > now() }
            val age = filter["age"] as Int?
            val ageRange = a["age_range"] as Map<*, *>?
            (contains(a["name"], url.queryParameter("name")) || contains(organisation(a)["name"], url.queryParameter("name"))) &&
                contains(a["name"], filter["query"] as String?) &&
                (sport.isEmpty() || sportsOf(a).any { s -> sport.any { it == s["id"].toString() || it.equals(s["name"] as String, true) } }) &&
                ints(filter["sports"]).let { it.isEmpty() || ints(a["sport_ids"]).any(it::contains) } &&
                ints(filter["categories"]).let { it.isEmpty() || ints(a["category_ids"]).any(it::contains) } &&
                ints(filter["organizations"]).let { it.isEmpty() || a["organization_id"] in it } &&
                (filter["location"] == null || filter["location"] == a["location_id"]) &&
                (filter["difficulty"] as List<*>?).let { it.isNullOrEmpty() || a["difficulty"] in it || a["difficulty"] == "all" } &&
                (filter["is_free"] != true || (a["price_in_cents"] as Int? ?: 0) == 0) &&
                (filter["is_suitable_for_disability"] != true || a["is_accessible"] == true) &&
                (age == null || ageRange == null || age in (ageRange["from"] as Int)..(ageRange["to"] as Int)) &&
                (dates == null || coming.any { it.start.toLocalDate() in dates }) &&
                (times == null || coming.any { it.start.toLocalTime() in times }) &&
                (minutes == null || coming.any { (it.end.toEpochSecond() - it.start.toEpochSecond()) / 60 in minutes }) &&
                (circle == null || (location != null && kilometres(location, circle[0], circle[1]) <= circle[2])) &&
                (bounds == null || (location != null && (location["latitude"] as Number).toDouble() in bounds[2]..bounds[0] &&
                    (location["longitude"] as Number).toDouble() in bounds[3]..bounds[1]))
        }.sortedBy { upcoming(it)?.start?.toEpochSecond() ?: Long.MAX_VALUE }
    }

    /** Great-circle distance in km from a location's coordinates to (latitude, longitude). */
    private fun kilometres(location: Json, latitude: Double, longitude: Double): Double {
        val lat1 = Math.toRadians((location["latitude"] as Number).toDouble())
        val lat2 = Math.toRadians(latitude)
        val dLng = Math.toRadians(longitude - (location["longitude"] as Number).toDouble())
        val h = Math.pow(Math.sin((lat2 - lat1) / 2), 2.0) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2.0)
        return 2 * 6371.0 * Math.asin(Math.sqrt(h))
    }

    /** Activities with an upcoming session, those of the user's preferred sports first. */
    private fun recommended(): List<Json> {
        val preferred = if (signedIn) ((profile?.get("preferences") as Map<*, *>?)?.get("sports") as List<*>?).orEmpty()
            .map { (it as Map<*, *>)["id"] } else emptyList()
        return activities.filter { upcoming(it) != null }
            .sortedWith(compareBy({ if (ints(it["sport_ids"]).any(preferred::contains)) 0 else 1 }, { upcoming(it)!!.start }))
    }

    private fun markers() = locations.mapNotNull { location ->
        val here = activities.filter { it["location_id"] == location["id"] }
        if (here.isEmpty()) null else linkedMapOf("location_id" to location["id"], "organization_id" to location["organization_id"],
            "icon" to (sportsOf(here.first()).firstOrNull()?.get("icon") ?: "default_icon"),
            "latitude" to location["latitude"], "longitude" to location["longitude"], "activity_amount" to here.size)
    }

    private fun organisation(activity: Map<String, Any?>) = organisations.first { it["id"] == activity["organization_id"] }

    private fun organisationJson(organisation: Json, withLocations: Boolean): Json = LinkedHashMap(organisation).apply {
        this["locations"] = if (withLocations) locations.filter { it["organization_id"] == organisation["id"] }.map { locationJson(it, false) } else emptyList()
    }

    private fun locationJson(location: Json, withOrganisation: Boolean): Json = LinkedHashMap(location).apply {
        remove("organization_id")
        this["organization"] = if (withOrganisation) organisations.find { it["id"] == location["organization_id"] }?.let { organisationJson(it, false) } else null
    }

    private fun upcomingJson(session: Session?) = session?.let {
        linkedMapOf("id" to it.id, "start_date" to date(it.start), "end_date" to date(it.end), "available_spots" to it.spots)
    }

    private fun activityJson(activity: Json, expand: String?): Json = LinkedHashMap(activity).apply {
        keys.removeAll(setOf("organization_id", "location_id", "category_ids", "sport_ids"))
        this["categories"] = ints(activity["category_ids"]).mapNotNull { id -> categories.find { it["id"] == id } }
        this["location"] = locations.find { it["id"] == activity["location_id"] }?.let { locationJson(it, true) }
        this["organization"] = organisationJson(organisation(activity), expand?.contains("organization.locations") == true)
        this["sport"] = sportsOf(activity)
        this["upcoming_session"] = upcomingJson(upcoming(activity))
    }

    private fun listedActivityJson(activity: Json) = linkedMapOf(
        "id" to activity["id"], "image" to activity["image"], "name" to activity["name"],
        "organization_name" to organisation(activity)["name"], "sport" to sportsOf(activity),
        "upcoming_session" to upcomingJson(upcoming(activity)),
        "location" to locations.find { it["id"] == activity["location_id"] }?.let { locationJson(it, true) },
    )

    private fun sessionJson(session: Session): Json = LinkedHashMap(session.fields).apply {
        val activity = activity(session)
        this["id"] = session.id
        this["activity_id"] = session.activityId
        this["start_date"] = date(session.start)
        this["end_date"] = date(session.end)
        this["location"] = locations.find { it["id"] == activity["location_id"] }?.let { locationJson(it, true) }
        this["subscribed"] = signedIn && session.id in subscriptions
        this["available_spots"] = session.spots
    }

    private fun calendarItemJson(session: Session): Json {
        val activity = activity(session)
        return linkedMapOf("id" to session.id, "activity_id" to session.activityId, "activity_name" to activity["name"],
            "start_date" to date(session.start), "end_date" to date(session.end), "organization_name" to organisation(activity)["name"],
            "image" to activity["image"], "subscribed" to (signedIn && session.id in subscriptions),
            "available_spots" to (session.spots ?: 0), "sports" to sportsOf(activity))
    }

    /** Sessions grouped by their (local) day, the earliest first. */
    private fun days(sessions: List<Session>) = sessions.sortedBy { it.start }.groupBy { it.start.toLocalDate() }
        .map { (day, onDay) -> linkedMapOf("date" to "${day}T00:00:00Z", "sessions" to onDay.map(::calendarItemJson)) }

    private fun orderFor(sessionId: Int): Json = orders.find { it["session_id"] == sessionId } ?: run {
        val price = sessions.first { it.id == sessionId }.fields["price_in_cents"] as Int? ?: 0
        val vat = Math.round(price * 21.0 / 121).toInt()
        val id = ++orderIds
        linkedMapOf<String, Any?>("id" to id, "profile_id" to (profile?.get("id") ?: 0), "session_id" to sessionId,
            "checkout_url" to "{base}checkout/$id", "subtotal_price_in_cents" to price - vat, "vat" to vat, "vat_percentage" to 21,
            "transaction_fee" to seed["transaction_fee_in_cents"], "cancellation_terms" to seed["cancellation_terms"], "status" to "open",
            "notes" to null, "redirect_url" to null).also { orders += it }
    }

    private fun orderJson(order: Json) = order.filterKeys { it != "notes" && it != "redirect_url" }

    private fun paged(url: HttpUrl, key: String, items: List<Any?>): MockResponse {
        val perPage = url.queryParameter("per_page")?.toIntOrNull()?.takeIf { it > 0 } ?: 10
        val page = url.queryParameter("page")?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        val pages = (items.size + perPage - 1) / perPage
        val next = if (page < pages) url.newBuilder().setQueryParameter("per_page", "$perPage").setQueryParameter("page", "${page + 1}").build().toString() else null
        return json(200, linkedMapOf("meta" to mapOf("pagination" to linkedMapOf("total" to items.size, "pages" to pages, "next" to next)),
            key to items.drop((page - 1) * perPage).take(perPage)))
    }

    // Every GET images/<name> is answered with a freshly drawn 64 by 64 PNG filled with one colour
    // taken from the low 24 bits of the name's hash. Any name gets a picture, never a 404, so the
    // same name always gives the same colour. No stored image is ever served here, unlike an image
    // host that returns the uploaded picture itself.
    private fun image(name: String): MockResponse {
        val picture = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().apply { color = Color(name.hashCode() and 0xFFFFFF); fillRect(0, 0, 64, 64) }
        val png = ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
        return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png))
    }

    private fun data(value: Any?) = json(200, mapOf("data" to value))

    private fun json(code: Int, value: Any?) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(adapter.toJson(value).replace("{base}", base))

    private fun error(code: Int, title: String) = json(code, mapOf("error_title" to title, "errors" to null))

    private fun notFound() = error(404, "Not found")

    private fun noContent() = MockResponse().setResponseCode(204)

    /** A JSON body, or the fields of a form body (as strings). */
    private fun readBody(request: RecordedRequest): Json {
        val text = request.body.readUtf8()
        if (text.isBlank()) return linkedMapOf()
        return if (request.getHeader("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) {
            text.split('&').associateTo(linkedMapOf()) {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
        } else {
            normalize(adapter.fromJson(text)) as Json
        }
    }

    companion object {
        /** The bundled seed data (seed.json). */
        fun defaultSeed() = MoveApiStub::class.java.getResource("/move-api/seed.json")!!.readText()

        @Suppress("UNCHECKED_CAST")
        private fun maps(value: Any?) = value as List<Json>

        private fun ints(value: Any?) = (value as List<*>?).orEmpty().map { (it as Number).toInt() }

        /** A pair as the app's Moshi writes it: {"first", "second"} or [first, second]. */
        @Suppress("UNCHECKED_CAST")
        private fun <T> range(value: Any?): Pair<T, T>? = when (value) {
            is Map<*, *> -> value["first"] as T to value["second"] as T
            is List<*> -> value[0] as T to value[1] as T
            else -> null
        }

        /** Moshi reads every number as a Double: whole numbers become Int, objects and lists mutable. */
        private fun normalize(value: Any?): Any? = when (value) {
            is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < Int.MAX_VALUE) value.toInt() else value
            is Map<*, *> -> value.entries.associateTo(linkedMapOf<String, Any?>()) { it.key as String to normalize(it.value) }
            is List<*> -> value.mapTo(mutableListOf()) { normalize(it) }
            else -> value
        }
    }
}

/** Starts the stand-in on its own: args [port (default 8080)] [seed file (default the bundled seed.json)]. */
fun main(args: Array<String>) {
    val stub = MoveApiStub(args.getOrNull(1)?.let { File(it).readText() } ?: MoveApiStub.defaultSeed())
    stub.start(args.getOrNull(0)?.toInt() ?: 8080)
    Runtime.getRuntime().addShutdownHook(Thread { stub.shutdown() })
    println("Move API stand-in at ${stub.url}")
    Thread.currentThread().join()
}
