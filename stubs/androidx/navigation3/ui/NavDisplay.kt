// Stand-in for NavDisplay of androidx.navigation3:navigation3-ui, which no registry here serves:
// it shows the entry of the back stack's last key and hands system back to onBack while the stack
// holds more than one entry (with one entry, back reaches the activity).
package androidx.navigation3.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavEntry

@Composable
fun <T : Any> NavDisplay(
    backStack: List<T>,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    entryProvider: (key: T) -> NavEntry<T>
) {
    BackHandler(enabled = backStack.size > 1, onBack = onBack)
    Box(modifier) {
        entryProvider(backStack.last()).Content()
    }
}
