package start

import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: runs the program under Robolectric against the stubs, prints the
 * texts on screen and writes target/start.png. Its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Launcher {

    companion object {
        @JvmStatic
        @BeforeClass
        fun hosts() = AppStart.startHosts()
    }

    @Test
    fun start() {
        val activity = AppStart.launch()
        AppStart.settle(activity)
        println("== ${activity.javaClass.name}")
        AppStart.texts(activity).forEach(::println)
        val png = File("target/start.png")
        AppStart.writePng(activity, png)
        println("== screen written to ${png.absolutePath}")
    }
}
