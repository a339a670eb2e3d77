// Stand-in for the payment platform's settings (billing service, not rebuilt here).
package com.bridetra.platform.single;

public class DKPlatformSettings {
	public enum SdkMode {
		SDK_PAY
	}
}
