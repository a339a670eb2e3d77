package com.ixsatec.unisdk;

/**
 * The game's listener for the events that UniSDK hands on.
 */
public interface SdkListener {
	void onLoginResult(LoginInfo loginInfo);

	void onLogout();

	void onResult(int code, String payresponse);

	/**
	 * The two overloads are separate calls, and an implementation has to handle both.
	 */
	void onSwitchAccount();

	void onSwitchAccount(LoginInfo loginInfo);

	void onCallback(SdkResult code, String message);
}
