package app.sportid

import app.network.Resource

/** The data of a successful call, or null after showing the call's error (quanebex.unwrapResource). */
fun <T> Resource<T>.unwrapResource(): T? = quanebex.unwrapResource(this)
