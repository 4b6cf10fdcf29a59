// Stand-in for the vivo SDK's ad error.
package com.vivo.ad.model;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
