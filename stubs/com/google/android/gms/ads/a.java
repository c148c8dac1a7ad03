// Stand-in for the AdMob ad error, under the name this code calls.
package com.google.android.gms.ads;

public class a {
}
