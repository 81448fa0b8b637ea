/*
 * Hosts an edge-to-edge Compose UI with two destinations whose navigation state is one back stack.
 * The navigation suite items replace the stack, and NavDisplay renders its top entry. Effects
 * keyed on that top entry report screens to analytics, and a one-time effect checks for updates.
 */
package eu.belralin.kdojeto.android

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.ui.NavDisplay
import eu.belralin.kdojeto.android.navigation.SearchRoute
import eu.belralin.kdojeto.android.navigation.SettingsRoute
import eu.belralin.kdojeto.android.ui.screens.SearchScreen
import eu.belralin.kdojeto.android.ui.screens.SettingsScreen
import eu.belralin.kdojeto.android.ui.theme.KdoJeToTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            KdoJeToTheme {
                MainApp()
            }
        }
    }
}

@Composable
fun MainApp() {
    // The stack starts with SettingsRoute, so Settings is the first screen shown.
    val backStack = rememberNavBackStack(SettingsRoute)
    // The top entry is the visible screen. last() needs a non-empty stack: the tab clicks add
    // right after clearing, and onBack never pops the final entry.
    val currentRoute = backStack.last()
    val context = LocalContext.current

    // Runs once when the app UI is first composed
    LaunchedEffect(Unit) {
        UpdateHelper.checkForUpdates(context)
    }

    // Reports each newly shown screen to analytics
    LaunchedEffect(currentRoute) {
        // Known routes get fixed names and any other key falls back to toString. For example,
        // SearchRoute is reported with path "/Search" and title "Search".
        val routeName = when (currentRoute) {
            is SearchRoute -> "Search"
            is SettingsRoute -> "Settings"
            else -> currentRoute.toString()
        }
        MatomoHelper.trackScreen(context, "/$routeName", routeName)
    }

    NavigationSuiteScaffold(
        navigationSuiteItems = {
            item(
                icon = { },
                label = { Text(stringResource(R.string.nav_settings)) },
                selected = currentRoute == SettingsRoute,
                onClick = {
                    if (currentRoute != SettingsRoute) {
                        // Clearing first means tab switches build no history, so the stack holds
                        // only the chosen route.
                        backStack.clear()
                        backStack.add(SettingsRoute)
                    }
                }
            )
            item(
                icon = { },
                label = { Text(stringResource(R.string.nav_search)) },
                selected = currentRoute == SearchRoute,
                onClick = {
                    if (currentRoute != SearchRoute) {
                        backStack.clear()
                        backStack.add(SearchRoute)
                    }
                }
            )
        }
    ) {
        NavDisplay(
            backStack = backStack,
            modifier = Modifier
                .fillMaxSize()
                .safeDrawingPadding(),
            onBack = {
                if (backStack.size > 1) {
                    backStack.removeAt(backStack.size - 1)
                }
            },
            entryProvider = entryProvider {
                // Maps each route key to its screen; NavDisplay shows the entry for the key on top
                // of the stack.
                entry<SearchRoute> {
                    SearchScreen()
                }
                entry<SettingsRoute> {
                    SettingsScreen()
                }
            }
        )
    }
}
