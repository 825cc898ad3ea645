package di

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/** The SportID Koin, which AuthEntryPoint.detach starts when the app starts. */
fun koinInstance(): Koin = GlobalContext.get()
