/*
 * Callback interface that reports a selected tab position to its implementer.
 */
package app.callback;

public interface RestoreCallback {
    void onTabSelected(int position);
}
