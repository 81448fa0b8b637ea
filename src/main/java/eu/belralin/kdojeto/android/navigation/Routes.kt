/*
 * Two argument-free serializable keys that a navigation back stack can hold.
 */
package eu.belralin.kdojeto.android.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
data object SettingsRoute : NavKey

@Serializable
data object SearchRoute : NavKey
