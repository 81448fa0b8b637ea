/*
 * Phone-number lookup screen: the typed number goes to NetworkModule.api.lookupNumber in a
 * coroutine, and the outcome becomes the list of text lines shown under the button. Every outcome,
 * whether a reply, an HTTP error, a malformed body or a network failure, is turned into lines, so
 * the list always reflects the latest click. The number survives activity recreation, but the
 * results start empty again.
 */
package eu.belralin.kdojeto.android.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import eu.belralin.kdojeto.android.R
import eu.belralin.kdojeto.android.data.NetworkModule
import java.io.IOException
import kotlinx.coroutines.launch

@Composable
fun SearchScreen() {
    // Resources are taken during composition because the click lambda runs outside composition,
    // where stringResource cannot be called.
    val resources = LocalContext.current.resources
    // The scope belongs to this composition, so leaving the screen cancels a lookup still in
    // flight.
    val scope = rememberCoroutineScope()
    var number by rememberSaveable { mutableStateOf("") }
    // Plain remember, unlike the saveable number above, so results are lost when the activity is
    // recreated.
    var results by remember { mutableStateOf(emptyList<String>()) }

    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedTextField(
            value = number,
            onValueChange = { number = it },
            label = { Text(stringResource(R.string.search_number)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            modifier = Modifier.fillMaxWidth()
        )
        Button(onClick = {
            if (number.isBlank()) {
                results = listOf(resources.getString(R.string.search_empty))
                return@Button
            }
            scope.launch {
                results = try {
                    // Surrounding spaces are stripped, so " 777123456 " is sent as "777123456".
                    val response = NetworkModule.api.lookupNumber(number.trim())
                    val reply = response.body()
                    // Success gives two lines: for {"block": true, "text": "Telemarketing"},
                    // "Telemarketing" and then the blocked label.
                    if (response.isSuccessful && reply != null) {
                        val blocked = if (reply.block) R.string.search_blocked else R.string.search_not_blocked
                        listOf(reply.text, resources.getString(blocked))
                    } else {
                        // Any non-2xx reply shows its status code, so 404 appears inside the
                        // server-error message.
                        listOf(resources.getString(R.string.search_error_server, response.code()))
                    }
                } catch (e: JsonDataException) {
                    listOf(resources.getString(R.string.search_error_reply))
                } catch (e: JsonEncodingException) {
                    listOf(resources.getString(R.string.search_error_reply))
                } catch (e: IOException) {
                    listOf(resources.getString(R.string.search_error_network))
                }
            }
        }) {
            Text(stringResource(R.string.search_button))
        }
        results.forEach { Text(it) }
    }
}
