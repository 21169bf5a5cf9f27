package com.alberia.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Reads and drives a Compose screen through its semantics tree, as the tests see it. */
object Screen {
    /** Runs the main looper over a few frames, so posted work, recomposition and layout settle. */
    fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    /** Idles, letting background work finish too, until the condition holds (or gives up after 30 s, for slow machines). */
    fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return condition()
    }

    private fun root(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    fun nodes(activity: Activity): List<SemanticsNode> {
        idle()
        val root = root(activity.window.decorView) ?: return emptyList()
        // Robolectric draws no frames, and Compose lays out changed content (a new route, lazy
        // list items) on the draw pass; the test runs that layout itself.
        root.measureAndLayoutForTest()
        idle()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    /** Every window's nodes: a dialog is a window of its own. Each root is laid out as above. */
    fun allNodes(): List<SemanticsNode> {
        idle()
        val global = WindowManagerGlobal.getInstance()
        val roots = global.viewRootNames.mapNotNull { root(global.getRootView(it)) }
        roots.forEach { it.measureAndLayoutForTest() }
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    fun find(activity: Activity, text: String): SemanticsNode =
        nodes(activity).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            ?: error("no \"$text\" on screen: ${texts(activity)}")

    fun byTag(activity: Activity, tag: String): SemanticsNode =
        nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } ?: error("no tag $tag")

    fun click(activity: Activity, text: String) = click(find(activity, text))

    fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    fun type(node: SemanticsNode, value: String) {
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }
}
