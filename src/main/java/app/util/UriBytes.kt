package app.util

import android.net.Uri
import holder.ApplicationHolder

/** The content at this uri, read through the application's content resolver; null when it can't be opened. */
fun Uri.bytes(): ByteArray? = ApplicationHolder.application.contentResolver.openInputStream(this)?.use { it.readBytes() }
