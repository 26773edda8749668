package callbacks;

/** What the scan popups report to their screen. */
public interface PopupScanningListener {
    void onDismiss();

    /**
     * Carries the outcome of the popup's action.
     */
    void onAction(boolean success);
}
