/*
 * Carries one order from the game's message to the pay plugin: a product id and name, a price and
 * an extension string, each set and read back as is.
 */
package com.ixsatec.unisdk;

/**
 * An order; the price is in fen.
 */
public class PayParams {
	private String productId;
	private String productName;
	/**
	 * Whole fen, so 600 means 600 fen; UnityActivity.pay leaves it at 0 when the message has no
	 * usable price.
	 */
	private int price;
	private String extension;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}
}
