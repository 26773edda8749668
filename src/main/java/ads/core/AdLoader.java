package ads.core;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rb.a_2;
import rb.b_2;
import rb.c_2;
import rb.d_2;
import rb.e_2;
import rb.f_2;

/**
 * Singleton bọc adManager (rb.c_2)
 */
public final class AdLoader {

  /**
   * Created lazily with no synchronization. The Context passed on the first getInstance call is
   * the one kept; later contexts are ignored.
   */
  public static AdLoader instance;
  public final c_2 adManager;

  public AdLoader(Context context) {
    adManager = f_2.a(context);
  }

  /**
   * Lấy instance của AdLoader (Singleton pattern)
   *
   * @param context Context của ứng dụng
   * @return AdLoader instance
   */
  public static AdLoader getInstance(Context context) {
    if (instance == null) {
      instance = new AdLoader(context);
    }
    return instance;
  }

  /**
   * @return kết quả của adManager.e()
   */
  public boolean isReady() {
    return adManager.e();
  }

  /**
   * Gửi yêu cầu qua adManager; khi thành công gọi f_2.b,
   * kết quả (có thể null) được trả về callback
   *
   * @param activity Activity hiện tại
   * @param callback Callback nhận kết quả
   */
  public void showAd(Activity activity, AdCallback callback) {
    // Tạo cấu hình cho yêu cầu
    a_2.a_3 builder = new a_2.a_3(activity);
    builder.c = 1;
    builder.a.add("YOUR_DEVICE_ID");

    a_2 adRequest = builder.b();

    // Tạo yêu cầu với Builder
    d_2.a_2 fullScreenBuilder = new d_2.a_2();
    fullScreenBuilder.c = adRequest;

    d_2 fullScreenAdRequest = fullScreenBuilder.a();

    // The callback can be reached by two paths. After the first listener fires, f_2.b delivers a
    // result that may be null. The second listener delivers a non-null result directly.
    adManager.d(activity, fullScreenAdRequest, new c_2.c_3() {
      @Override
      public void a() {
        f_2.b(activity, new b_2.a_2() {
          @Override
          public void a(@Nullable e_2 config) {
            callback.onResult(config);
          }
        });
      }
    }, new c_2.b_2() {
      @Override
      public void a(@NonNull e_2 context) {
        callback.onResult(context);
      }
    });
  }

  /**
   * Interface callback để nhận kết quả của showAd
   */
  public interface AdCallback {
    /**
     * @param configResult Kết quả, có thể null
     */
    void onResult(e_2 configResult);
  }
}
