// Stand-in for the ad SDK's AdSize: the one banner size the code names.
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize BANNER = new AdSize();
}
