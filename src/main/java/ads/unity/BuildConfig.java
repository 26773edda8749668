package ads.unity;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
  public static final String ADAPTER_VERSION_PACKAGE = "com.unity3d.scar.adapter.v2000";
  public static final boolean DEBUG = false;
}
