// Stand-in for the ad SDK's AdListener: a() when an ad has loaded, c() when it has closed, d() as
// the SDK's other callback; each does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void a(){
	}

	public void c(){
	}

	public void d(){
	}
}
