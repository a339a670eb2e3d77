/*
 * Carries the same login fields as LoginInfo and serializes them under the same JSON keys, but as
 * a final class whose methods are all final. Only a private constructor is declared, so only code
 * inside this class can create an instance. Once one exists, the setters and getters read and
 * write the fields that toJson reads.
 */
package com.ixsatec.unisdk;

import org.json.JSONObject;

public final class LoginRecord {
    private String     channel;
    private String     expansion;
    private int        loginType;
    private String     password;
    private String     remark;
    private String     username;
    private String     version;
    private String     sdkVersion;
    
    /**
     * Stores each argument as given, with no defaults, so a null argument leaves its field null.
     */
    private LoginRecord( int loginType, String remark, String channel, String username, String password, String expansion, String sdkVersion,String version ) {
       this.loginType  = loginType;
       this.remark     = remark;
       this.channel	   = channel;
       this.username   = username;
       this.password   = password;
       this.expansion  = expansion;
       this.sdkVersion = sdkVersion;
       this.version    = version;
    }

    /**
     * Writes seven of the eight fields, while remark is kept only for getRemark. Keys are
     * lowercase, so loginType goes under "logintype". A null string drops its key, and on any
     * exception the stack trace is printed and an empty string is returned.
     */
    public final String toJson()  {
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
    	}catch(Exception e) {
    		e.printStackTrace();
    	}
    	
        return json;
    }
    
    public final void setLoginType( int logintype ) {
    	this.loginType = logintype;
    }
    
    public final void setRemark( String remark ) {
    	this.remark = remark;
    }
    
    public final int getLoginType() {
    	return this.loginType;
    }
    
    public final void setUsername( String username ) {
    	this.username = username;
    }
    
    public final String getRemark() {
    	return this.remark;
    }
    
    public final void setPassword( String password ) {
    	this.password = password;
    }
    
    public final String getUsername() {
    	return this.username;
    }
    
    public final void setExpansion( String expansion ) {
    	this.expansion = expansion;
    }
    
    public final String getPassword() {
    	return this.password;
    }
    
    public final void setChannel( String channel ) {
    	this.channel = channel;
    }
    
    public final String getExpansion() {
    	return this.expansion;
    }
    
    public final void setSdkVersion( String sdkVersion ) {
    	this.sdkVersion = sdkVersion;
    }
    
    public final String getChannel() {
    	return this.channel;
    }
    
    public final void setVersion( String version ) {
    	this.version = version;
    }
    
    public final String getSdkVersion() {
    	return this.sdkVersion;
    }
    
    public final String getVersion() {
    	return this.version;
    }
}
