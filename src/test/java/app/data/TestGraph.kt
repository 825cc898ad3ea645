package app.data

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkErrors
import app.network.TestNetwork
import converter.MoshiTypeConverter
import converters.JsonConverters
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.quanoro.country_data.WorldInitializer
import nu.veldezo.move.core.data.database.MoveDatabase
import okhttp3.OkHttpClient
import resource.MoveResource
import stubs.moveapi.MoveApiStub

/**
 * The app's data graph as AppComponent builds it (Moshi, Retrofit, the Move database with both
 * converter sets) against the Move API stand-in, signed in (the SportID token's bearer header).
 */
class TestGraph(seed: String = MoveApiStub.defaultSeed()) {
    val context: Application = ApplicationProvider.getApplicationContext()
    val stub = MoveApiStub(seed).start()
    val moshi = TestNetwork.moshi
    private val client = OkHttpClient.Builder()
        .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer test-token").build()) }
        .build()
    private val retrofit = TestNetwork.retrofit(stub.url, client)
    val database: MoveDatabase = Room.databaseBuilder(context, MoveDatabase::class.java, "database_move.db")
        .addTypeConverter(JsonConverters(moshi))
        .addTypeConverter(MoshiTypeConverter(moshi))
        .fallbackToDestructiveMigration()
        .build()

    init {
        NetworkErrors.moshi = moshi
        WorldInitializer().create(context)
    }

    inline fun <reified T> api(): T = retrofitApi(T::class.java)

    fun <T> retrofitApi(type: Class<T>): T = retrofit.create(type)

    fun close() {
        database.close()
        stub.shutdown()
    }
}

/** The data of the flow's outcome; fails the test on an error. */
fun <T> Flow<MoveResource<T>?>.data(): T = runBlocking {
    when (val result = first { it != null && it !is MoveResource.Loading }) {
        is MoveResource.Success -> result.data
        is MoveResource.Error -> throw AssertionError("error ${result.error.code}")
        else -> throw AssertionError()
    }
}

/** The error code of the flow's outcome; fails the test on a success. */
fun <T> Flow<MoveResource<T>?>.errorCode(): Int = runBlocking {
    when (val result = first { it != null && it !is MoveResource.Loading }) {
        is MoveResource.Error -> result.error.code
        else -> throw AssertionError("expected an error")
    }
}

fun <T> Flow<T>.now(): T = runBlocking { first() }
