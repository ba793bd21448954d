/*
 * Lets list-loading code switch its screen between list and placeholder without touching the
 * screen's views.
 */
package listeners;

/** An app list screen: shows its empty or loading view in place of the list, or the list again. */
public interface DownloadListener {
    void showEmptyState();

    void hideEmptyState();
}
