// Stand-in for the AdMob load error, under the names this code calls: c() is its message.
package com.google.android.gms.ads;

public class d extends a {
    private final String message;

    public d(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
