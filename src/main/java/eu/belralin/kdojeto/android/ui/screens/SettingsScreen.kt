/*
 * Settings screen with four switches, each bound to one flow of SettingsViewModel. A tap calls the
 * matching toggle method with the new value, but the switch redraws only when that flow emits. The
 * displayed state therefore always comes from the view model, never from the widget.
 */
package eu.belralin.kdojeto.android.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import eu.belralin.kdojeto.android.R

@Composable
fun SettingsScreen(viewModel: SettingsViewModel = viewModel()) {
    // collectAsState with no initial value needs a StateFlow, so each switch starts from the
    // flow's current value and recomposes when it changes.
    val blockSpam by viewModel.blockSpam.collectAsState()
    val showOverlay by viewModel.showOverlay.collectAsState()
    val showNotifications by viewModel.showNotifications.collectAsState()
    val autoUpdates by viewModel.autoUpdates.collectAsState()

    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.settings_title), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.settings_preferences_title), style = MaterialTheme.typography.titleMedium)
        // The view model method is passed as the callback and receives the new value; the row
        // stays as it is until the flow reports the change.
        SettingSwitch(
            stringResource(R.string.settings_block_spam_title),
            stringResource(R.string.settings_block_spam_subtitle),
            blockSpam,
            viewModel::toggleBlockSpam
        )
        SettingSwitch(
            stringResource(R.string.settings_identify_unknown_title),
            stringResource(R.string.settings_identify_unknown_subtitle),
            showOverlay,
            viewModel::toggleShowOverlay
        )
        SettingSwitch(
            stringResource(R.string.settings_notification),
            stringResource(R.string.settings_notification_text),
            showNotifications,
            viewModel::toggleShowNotifications
        )
        // Passing null as the subtitle leaves out the second line of text.
        SettingSwitch(stringResource(R.string.settings_auto_updates), null, autoUpdates, viewModel::toggleAutoUpdates)
    }
}

// The whole row toggles, so its texts and the switch state read as one control.
@Composable
private fun SettingSwitch(title: String, subtitle: String?, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // toggleable calls onCheckedChange with the opposite of checked, so a tap on a row showing off
    // sends true.
    Row(
        Modifier
            .fillMaxWidth()
            .toggleable(value = checked, role = Role.Switch, onValueChange = onCheckedChange),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 makes the texts take all the width the switch leaves, which keeps the switch at
        // the row's end.
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            if (subtitle != null) {
                Text(subtitle, style = MaterialTheme.typography.bodyMedium)
            }
        }
        // A null callback makes the Switch itself non-interactive, so one tap is handled only by
        // the row and toggles once, not twice.
        Switch(checked = checked, onCheckedChange = null)
    }
}
