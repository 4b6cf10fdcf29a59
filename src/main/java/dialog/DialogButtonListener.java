/*
 * Button callback that gets both the dialog it belongs to and the clicked view.
 */
package dialog;

import android.app.AlertDialog;
import android.view.View;

public interface DialogButtonListener {

    void onClick(AlertDialog alertDialog, View view);
}
