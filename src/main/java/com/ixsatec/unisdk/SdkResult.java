/*
 * The outcome handed to the game listener's onCallback along with a message.
 */
package com.ixsatec.unisdk;

public enum SdkResult {
	SUCCESS, FAILURE, CANCEL
}
