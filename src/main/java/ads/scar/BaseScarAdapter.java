/*
 * Shared load path for full-screen ads. b wraps the query info and adConfig.a() in an AdRequest,
 * stores the load callback in loadCallbackHolder, and hands the request to the subclass's
 * loadAdRequest. The loaded ad comes back later through setAd. Subclass constructors must set
 * loadCallbackHolder before b runs.
 */
package ads.scar;

import android.content.Context;

import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.e_2;

import o8.AdRequest;

/**
 * Base adapter for ads flow
 */
public abstract class BaseScarAdapter<T> implements fg.a_2 {

  public Context context;

  public T ad;

  public fg.c_2 adConfig;

  public c9.a_2 queryInfo;

  public LoadCallbackHolder loadCallbackHolder;

  public e_2 errorHandler;

  public BaseScarAdapter(Context context, fg.c_2 adConfig,
      c9.a_2 queryInfo, e_2 errorHandler) {
    this.context = context;
    this.adConfig = adConfig;
    this.queryInfo = queryInfo;
    this.errorHandler = errorHandler;
  }

  @Override
  public void b(fg.b_2 loadCallback) {
    if(queryInfo != null) {
      AdInfo adInfo = new AdInfo((QueryInfo) (Object) queryInfo, adConfig.a());
      AdRequest adRequest = new AdRequest.Builder().setAdInfo(adInfo).d();
      // Stored before loading starts so the holder can report success when the load completes.
      loadCallbackHolder.setLoadCallback(loadCallback);
      loadAdRequest(adRequest, loadCallback);
    } else {
      errorHandler.handleError(c_2.g(adConfig));
    }
  }

  public void setAd(T ad) {
    this.ad = ad;
  }

  public abstract void loadAdRequest(AdRequest adRequest, fg.b_2 loadCallback);
}
