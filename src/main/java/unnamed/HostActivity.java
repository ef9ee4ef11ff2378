package unnamed;

import androidx.activity.ComponentActivity;

/** The Hilt-hosting activity base (androidx ComponentActivity) that injectors and view-model factories see. */
public abstract class HostActivity extends ComponentActivity {
}
