/*
 * Exposes four boolean settings from SettingsRepository as StateFlows and writes changes back
 * through the repository. Each toggle launches a coroutine to store the value, and the matching
 * StateFlow changes only when the repository flow emits it. All of this runs in viewModelScope and
 * is cancelled when the ViewModel is cleared.
 */
package eu.belralin.kdojeto.android.ui.screens

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import eu.belralin.kdojeto.android.data.SettingsRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SettingsViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = SettingsRepository(application)
    
    /**
     * WhileSubscribed(5000) keeps collecting for five seconds after the last collector leaves, so
     * a quick resubscribe reuses the running collection. Before the first emission, readers see
     * false.
     */
    val blockSpam: StateFlow<Boolean> = repository.blockSpamFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
        
    val autoUpdates: StateFlow<Boolean> = repository.autoUpdatesFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)
        
    val showNotifications: StateFlow<Boolean> = repository.showNotificationsFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)
        
    val showOverlay: StateFlow<Boolean> = repository.showOverlayFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    /**
     * Returns at once; blockSpam shows the change only after the repository emits it.
     */
    fun toggleBlockSpam(enabled: Boolean) {
        viewModelScope.launch { repository.updateBlockSpam(enabled) }
    }

    fun toggleAutoUpdates(enabled: Boolean) {
        viewModelScope.launch { repository.updateAutoUpdates(enabled) }
    }
    
    fun toggleShowNotifications(enabled: Boolean) {
        viewModelScope.launch { repository.updateShowNotifications(enabled) }
    }
    
    fun toggleShowOverlay(enabled: Boolean) {
        viewModelScope.launch { repository.updateShowOverlay(enabled) }
    }
}
