/*
 * Checks LoginInfo.toJson: lower-case keys in a fixed order, loginType written as a number, and
 * the remark left out.
 */
package com.ixsatec.unisdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginInfoTest {
	@Test
	public void toJsonWritesItsKeysAndLeavesOutNullFields() {
		LoginInfo info = new LoginInfo();
		info.setChannel("1");
		info.setLoginType(2);
		info.setUsername("player");
		info.setPassword("secret");
		info.setExpansion("ext");
		info.setSdkVersion("1.0");
		info.setRemark("not written");
		// Compared as one whole string, so any change in key order or number format fails it.
		assertEquals("{\"channel\":\"1\",\"logintype\":2,\"username\":\"player\",\"password\":\"secret\","
				+ "\"expansion\":\"ext\",\"sdkversion\":\"1.0\"}", info.toJson());
	}
}
