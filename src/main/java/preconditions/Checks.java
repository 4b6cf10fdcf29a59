/*
 * Argument guard that fails fast with IllegalArgumentException when the context is null.
 */
package preconditions;

import android.content.Context;

public final class Checks {

    public static void checkContext(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
    }
}
