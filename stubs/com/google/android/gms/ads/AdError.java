// Stand-in for AdMob's AdError: its code, domain and message.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getDomain() {
        // A fixed domain here, while AdMob errors carry the domain of their source.
        return "com.google.android.gms.ads";
    }

    public String getMessage() {
        return message;
    }
}
