// Stand-in for the payment platform's order item (billing service, not rebuilt here).
package com.bridetra.platform.single.item;

public class GamePropsInfo {
	private String propsId;
	private String price;

	public GamePropsInfo(String propsId, String price, String title, String userData) {
		this.propsId = propsId;
		this.price = price;
	}

	public String getPropsId() {
		return propsId;
	}

	public String getPrice() {
		return price;
	}
}
