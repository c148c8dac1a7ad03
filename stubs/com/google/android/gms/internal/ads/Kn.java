// Stand-in for an AdMob internal class, under the names this code calls: o holds its callback.
package com.google.android.gms.internal.ads;

public class Kn {
    public Object o;
}
