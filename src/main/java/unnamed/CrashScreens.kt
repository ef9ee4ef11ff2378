package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The crash report screen (CrashReportActivity) and the theme it is drawn in. */
object CrashScreens {
    /**
     * The app theme with the system's dark setting and dynamic colour by default (the crash screen
     * reads no settings: they may be what failed).
     */
    @Composable
    @JvmStatic
    fun withTheme(
        dark: Boolean = isSystemInDarkTheme(),
        dynamicColor: Boolean = true,
        typography: Typography? = null,
        content: @Composable () -> Unit,
    ) {
        AgendaCards.theme(dark, dynamicColor, false, typography, content)
    }

    /** The report (selectable, scrollable) with Share (then close) and Restart. */
    @Composable
    @JvmStatic
    fun crashReportScreen(report: String, onShare: () -> Unit, onRestart: () -> Unit) {
        Column(
            modifier = Modifier.fillMaxSize().safeDrawingPadding().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(stringResource(de.pelrelor.calendula.R.string.crash_report_title), style = MaterialTheme.typography.headlineSmall)
            Text(
                stringResource(de.pelrelor.calendula.R.string.crash_report_message),
                style = MaterialTheme.typography.bodyMedium,
            )
            SelectionContainer(modifier = Modifier.weight(1f).fillMaxWidth()) {
                Text(
                    report,
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    fontFamily = FontFamily.Monospace,
                    fontSize = 12.sp,
                )
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp, androidx.compose.ui.Alignment.End)) {
                OutlinedButton(onClick = onShare) { Text(stringResource(de.pelrelor.calendula.R.string.crash_report_share)) }
                Button(onClick = onRestart) { Text(stringResource(de.pelrelor.calendula.R.string.crash_report_restart)) }
            }
        }
    }
}

/** Static composable lambdas of the lowered screens. */
object ComposableContents {
    /** The crash screen's background surface has no content of its own (the screen is drawn over it). */
    @JvmField
    val surfaceContent: @Composable () -> Unit = {}

    /** A progress indicator in the middle (the alert screen while it loads). */
    @JvmField
    val progressContent: @Composable () -> Unit = {
        androidx.compose.foundation.layout.Box(
            Modifier.fillMaxSize(), contentAlignment = androidx.compose.ui.Alignment.Center
        ) { androidx.compose.material3.CircularProgressIndicator() }
    }
}
