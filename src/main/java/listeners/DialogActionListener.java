/*
 * Click handler for dialog buttons; it acts on the dialog it was built with and chooses its
 * behavior by action number.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Dialog buttons, picked by number: 1 ("stay") closes the dialog.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogActionListener(int action, Dialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Any other action number does nothing on click.
        if (action == 1) {
            dialog.dismiss();
        }
    }
}
