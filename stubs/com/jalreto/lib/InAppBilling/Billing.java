/*
 * Stand-in for the in-app billing library, which is not rebuilt here. There is no store, so every
 * request is answered unpaid; only a test's own call may set paid.
 */
package com.jalreto.lib.InAppBilling;

public final class Billing {

	public interface Listener {
		void onPurchaseAnswer(String productId, boolean paid);
	}

	public static Listener listener;
	public static boolean paid;

	public static void requestPurchase(String productId) {
		if (listener != null) listener.onPurchaseAnswer(productId, paid);
	}
}
