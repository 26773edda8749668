package ads.scar;

/**
 * Holds the callback notified when the ad finished loading.
 */
public class LoadCallbackHolder {

  /**
   * Null until BaseScarAdapter.b sets it. Listeners check for null before notifying.
   */
  public fg.b_2 loadCallback;

  public void setLoadCallback(fg.b_2 loadCallback) {
    this.loadCallback = loadCallback;
  }
}
