package eu.belralin.kdojeto.android

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.net.InetAddress
import java.net.URI
import java.time.Duration
import mockwebserver3.MockWebServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

// Reads and drives a composed screen through its merged semantics tree (Compose's ui-test is not served).

fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

fun Activity.nodes(): List<SemanticsNode> {
    fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
    return all(composeRoot(window.decorView)!!.semanticsOwner.rootSemanticsNode)
}

fun SemanticsNode.texts(): List<String> =
    (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
        .map { it.text }

fun Activity.texts() = nodes().flatMap { it.texts() }

/** The clickable node that shows [text]. */
fun Activity.control(text: String) = nodes().first { text in it.texts() && SemanticsActions.OnClick in it.config }

fun Activity.click(text: String) {
    control(text).config[SemanticsActions.OnClick].action!!()
    idle()
}

fun Activity.type(text: String) {
    nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    idle()
}

/** Lets work on other threads (DataStore, network) finish until [condition] holds. */
fun waitUntil(condition: () -> Boolean) {
    repeat(100) {
        if (condition()) return
        Thread.sleep(50)
        idle()
    }
    throw AssertionError("condition not met in time")
}

fun matomoHits() = ShadowLog.getLogsForTag("Matomo").map { it.msg }

/** A server on 127.0.0.1 at the port of the URL that the system property [urlProperty] names. */
fun serverFor(urlProperty: String) = MockWebServer().apply {
    start(InetAddress.getByName("127.0.0.1"), URI(System.getProperty(urlProperty)).port)
}
