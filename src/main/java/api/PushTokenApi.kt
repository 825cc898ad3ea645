package api

import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.PUT

/** Registers the device's Firebase push token; body {"token", "device": "android", "app"}. */
interface PushTokenApi {

    @PUT("push-tokens")
    suspend fun updatePushToken(@Body body: Map<String, @JvmSuppressWildcards Any?>)

    @HTTP(method = "DELETE", path = "push-tokens", hasBody = true)
    suspend fun deletePushToken(@Body body: Map<String, @JvmSuppressWildcards Any?>)
}
