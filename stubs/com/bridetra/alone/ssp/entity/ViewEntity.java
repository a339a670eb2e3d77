// Stand-in for the ad SDK's ad request (ad service, not rebuilt here).
package com.bridetra.alone.ssp.entity;

public class ViewEntity {
	private int type;
	private int direction;
	private int seatId;

	public void setType(int type) {
		this.type = type;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public void setSeatId(int seatId) {
		this.seatId = seatId;
	}

	@Override
	public String toString() {
		return "type=" + type + " direction=" + direction + " seatId=" + seatId;
	}
}
