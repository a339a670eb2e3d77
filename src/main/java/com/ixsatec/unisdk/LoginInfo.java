/*
 * Holds one set of login fields and turns them into a flat JSON string through toJson, with the
 * getters and setters reading and writing the same fields that toJson reads. Objects come from the
 * public no-argument constructor, which leaves every string null and loginType at 0, and are then
 * filled through the setters. The eight-argument constructor is private.
 */
package com.ixsatec.unisdk;

import org.json.JSONObject;

public class LoginInfo {
	String channel;
	String expansion;
	int loginType;
	String password;
	String remark;
	String username;
	String version;
	String sdkVersion;

	private static int TYPE_0 = 0;
	private static int TYPE_1 = 1;
	private static int TYPE_2 = 2;
	private static int TYPE_3 = 3;
	private static int TYPE_4 = 4;
	private static int TYPE_5 = 5;
	private static int TYPE_6 = 6;
	private static int TYPE_7 = 7;
	private static int TYPE_8 = 8;
	private static int TYPE_9 = 9;

	/**
	 * Each default set in the first six statements is replaced by the matching argument below, so
	 * the object ends up holding exactly the values passed in.
	 */
	private LoginInfo(int loginType, String remark, String channel,
			String username, String password, String expansion,
			String sdkVersion, String version) {
		this.loginType = TYPE_1;
		this.username = "";
		this.password = "";
		this.sdkVersion = "";
		this.version = "20000";
		this.expansion = "";
		this.loginType = loginType;
		this.remark = remark;
		this.channel = channel;
		this.username = username;
		this.password = password;
		this.expansion = expansion;
		this.sdkVersion = sdkVersion;
		this.version = version;
	}

	public LoginInfo() {
	}

	/**
	 * Builds a JSONObject with lowercase keys such as "logintype" and "sdkversion", and never
	 * writes remark. A null string field is left out, because putting null removes the key. Any
	 * exception prints its stack trace and yields an empty string instead of being thrown.
	 */
	public String toJson() {
		String json = "";
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("channel", channel);
			jsonObj.put("logintype", loginType);
			jsonObj.put("username", username);
			jsonObj.put("password", password);
			jsonObj.put("expansion", expansion);
			jsonObj.put("sdkversion", sdkVersion);
			jsonObj.put("version", version);
			json = jsonObj.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	public void setLoginType(int logintype) {
		this.loginType = logintype;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getLoginType() {
		return this.loginType;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getRemark() {
		return this.remark;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUsername() {
		return this.username;
	}

	public void setExpansion(String expansion) {
		this.expansion = expansion;
	}

	public String getPassword() {
		return this.password;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getExpansion() {
		return this.expansion;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public String getChannel() {
		return this.channel;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getSdkVersion() {
		return this.sdkVersion;
	}

	public String getVersion() {
		return this.version;
	}
}
