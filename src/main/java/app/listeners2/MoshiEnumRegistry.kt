package app.listeners2

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter

/** Registers an enum whose unknown JSON values read as the given fallback constant. */
object MoshiEnumRegistry {

    @JvmStatic
    fun <T : Enum<T>> register(builder: Moshi.Builder, type: Class<T>, fallback: T): Moshi.Builder =
        builder.add(type, EnumJsonAdapter.create(type).withUnknownFallback(fallback).nullSafe())
}
