/*
 * Four boolean settings are read as DataStore flows, each turning a missing key into a fixed
 * default, and written by suspend functions that each set one key. Reads and writes both go
 * through getDataStore(context), so a value saved by an update function reaches collectors of the
 * matching flow once DataStore has stored it.
 */
package eu.belralin.kdojeto.android.data

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

// Exposes the app's boolean settings from DataStore and updates them
class SettingsRepository(private val context: Context) {

    /**
     * A read that fails with IOException is replaced by empty preferences, so collectors get the
     * default false instead of an error; any other exception still ends the flow.
     */
    val blockSpamFlow: Flow<Boolean> = getDataStore(context).data
        .catch { exception ->
            if (exception is IOException) {
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }.map { preferences ->
            preferences[PreferencesKeys.BLOCK_SPAM] ?: false
        }

    val showNotificationsFlow: Flow<Boolean> = getDataStore(context).data
        .catch {
            emit(emptyPreferences())
        }.map { preferences ->
            preferences[PreferencesKeys.SHOW_NOTIFICATIONS] ?: true
        }

    val showOverlayFlow: Flow<Boolean> = getDataStore(context).data
        .catch {
            emit(emptyPreferences())
        }.map { preferences ->
            preferences[PreferencesKeys.SHOW_OVERLAY] ?: true
        }

    val autoUpdatesFlow: Flow<Boolean> = getDataStore(context).data
        .catch { exception ->
            if (exception is IOException) {
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }.map { preferences ->
            preferences[PreferencesKeys.AUTO_UPDATES] ?: true
        }

    /**
     * edit runs as an atomic read-modify-write and suspends until the change is written; other
     * keys keep their values.
     */
    suspend fun updateBlockSpam(enabled: Boolean) {
        getDataStore(context).edit { preferences ->
            preferences[PreferencesKeys.BLOCK_SPAM] = enabled
        }
    }

    suspend fun updateAutoUpdates(enabled: Boolean) {
        getDataStore(context).edit { preferences ->
            preferences[PreferencesKeys.AUTO_UPDATES] = enabled
        }
    }

    suspend fun updateShowNotifications(enabled: Boolean) {
        getDataStore(context).edit { preferences ->
            preferences[PreferencesKeys.SHOW_NOTIFICATIONS] = enabled
        }
    }

    suspend fun updateShowOverlay(enabled: Boolean) {
        getDataStore(context).edit { preferences ->
            preferences[PreferencesKeys.SHOW_OVERLAY] = enabled
        }
    }

    /**
     * These strings are the stored key names; renaming one leaves earlier saved values unread, so
     * the flows fall back to their defaults.
     */
    private object PreferencesKeys {
        val BLOCK_SPAM = booleanPreferencesKey("block_spam")
        val AUTO_UPDATES = booleanPreferencesKey("auto_updates")
        val SHOW_NOTIFICATIONS = booleanPreferencesKey("show_notifications")
        val SHOW_OVERLAY = booleanPreferencesKey("show_overlay")
    }
}
