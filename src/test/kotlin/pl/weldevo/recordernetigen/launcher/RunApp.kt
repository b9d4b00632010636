/*
 * Runs a single Robolectric test that opens MainActivity, prints the visible view trees of the
 * activity window and of the consent dialog, and renders each one to a PNG. main hands the class
 * to JUnitCore, so the Robolectric runner sets up the app just as in a test, and the exit status
 * reports whether run passed. NATIVE graphics mode makes draw produce real pixels in the bitmap.
 */
package pl.weldevo.recordernetigen.launcher

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import pl.weldevo.recorder.AppTestSupport
import pl.weldevo.recorder.main.MainActivity
import java.io.File
import kotlin.system.exitProcess

/**
 * Starts the app outside of `mvn test`: a main() that hosts RecorderApplication and MainActivity
 * in Robolectric, lets the consent step show, prints the visible screen's views with their texts
 * and saves a PNG of it under target/.
 * Run: mvn -q exec:exec@run-app   (after mvn test-compile)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    @Test
    fun run() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        AppTestSupport.waitFor { true }
        val activity = controller.get()
        // as? gives null when no fragment carries the tag, and then the dialog's dump and image
        // are skipped.
        val dialog = activity.supportFragmentManager.findFragmentByTag("GDPR_POP_UP") as? androidx.fragment.app.DialogFragment
        println("== activity")
        dump(activity.window.decorView, 0)
        val dialogView = dialog?.dialog?.window?.decorView
        if (dialogView != null) {
            println("== consent dialog")
            dump(dialogView, 0)
        }
        save(activity.window.decorView, File("target/screen-main.png"))
        if (dialogView != null) save(dialogView, File("target/screen-consent.png"))
        // The activity is taken through pause, stop and destroy, and the app state is reset before
        // the run ends.
        controller.pause().stop().destroy()
        AppTestSupport.reset()
    }

    private fun save(view: View, file: File) {
        // A view not yet laid out has size 0, so 1080 by 1920 is used instead; measure and layout
        // then fix that size before drawing.
        val width = if (view.width > 0) view.width else 1080
        val height = if (view.height > 0) view.height else 1920
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // The quality value 100 is ignored for lossless PNG.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.absolutePath}")
    }

    private fun dump(v: View, depth: Int) {
        // An invisible view is skipped together with its whole subtree.
        if (v.visibility != View.VISIBLE) return
        // Ids without a resource entry make getResourceEntryName throw, and those ids are printed
        // as hex instead.
        val id = if (v.id != View.NO_ID) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "0x" + Integer.toHexString(v.id) } else ""
        val text = if (v is TextView && v.text.isNotEmpty()) " \"${v.text}\"" else ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (if (id.isEmpty()) "" else " #$id") + text)
        // Each level of depth indents by two more spaces.
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(RunApp::class.java)
            result.failures.forEach { println(it.trace) }
            // Prints each failure's trace, then exits with 1 on failure or 0 when run passed.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
