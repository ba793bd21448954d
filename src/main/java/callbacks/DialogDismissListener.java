/*
 * Single-method callback, so a lambda can stand for it where an ad step must finish first.
 */
package callbacks;

/** Called when an ad (or what stands for it) is done and the screen may move on. */
public interface DialogDismissListener {
    void onDismiss();
}
