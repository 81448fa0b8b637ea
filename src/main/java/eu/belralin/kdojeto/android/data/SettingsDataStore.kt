package eu.belralin.kdojeto.android.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

// The delegate keeps one DataStore for the process, as DataStore allows only one per file.
private val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

fun getDataStore(context: Context): DataStore<Preferences> = context.applicationContext.settingsDataStore
