/*
 * Factory for error objects whose domain is "GMA". Each static method pairs a d_2 code with a
 * message and extra arguments; the placement-based methods also pass along the placement's c() and
 * d() values. Messages for a missing ad and missing query metadata are built by formatting
 * templates a and b with placement.c().
 */
package com.unity3d.scar.adapter.common;

public class c_2 extends n_2 {
    public static final String a = "Cannot show ad that is not loaded for placement %s";

    public static final String b = "Missing queryInfoMetadata for ad %s";

    /**
     * With only a code and a String, Java picks the (d_2, String, Object...) constructor, so error
     * becomes the message and args is empty.
     */
    public static c_2 b(String error) {
        return new c_2(d_2.SCAR_UNSUPPORTED, error);
    }

    public static c_2 c(fg.c_2 placement, String error) {
        return new c_2(d_2.INTERNAL_LOAD_ERROR, error, placement.c(), placement.d(), error);
    }

    public static c_2 a(fg.c_2 placement) {
        String message = String.format(a,  placement.c());
        return new c_2(d_2.AD_NOT_LOADED_ERROR, message, placement.c(), placement.d(), message);
    }

    public static c_2 g(fg.c_2 placement) {
        String message = String.format(b,  placement.c());
        return new c_2(d_2.QUERY_NOT_FOUND_ERROR, message, placement.c(), placement.d(), message);
    }

    public static c_2 d(fg.c_2 placement, String error) {
        return new c_2(d_2.INTERNAL_SHOW_ERROR, error, placement.c(), placement.d(), error);
    }

    public static c_2 e(String error) {
        // Resolves to the String overload, so error is both the message and the single extra
        // argument.
        return new c_2(d_2.INTERNAL_SIGNALS_ERROR, error, error);
    }

    public static c_2 f(String placementId, String quriyId, String error) {
        return new c_2(d_2.NO_AD_ERROR, error, placementId, quriyId, error);
    }

    public c_2(d_2 code, Object... args) {
        // This overload passes a null message to the superclass and keeps every argument in args.
        super(code, null, args);
    }

    public c_2(d_2 code, String message, Object... args) {
        super(code, message, args);
    }

    @Override
    public String getDomain() {
        return "GMA";
    }
}
