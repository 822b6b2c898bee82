/*
 * Stand-in for the app store's billing, which can't be had here: it answers unpaid, and only a
 * test's own setOwned call marks an item bought.
 */
package billing;

import java.util.HashSet;
import java.util.Set;

public final class AppStore {
	private static final Set<String> owned = new HashSet<String>();

	public static boolean isOwned(String item) {
		return owned.contains(item);
	}

	// There is no store to pay, so a purchase ends with what is already owned
	public static boolean purchase(String item) {
		return isOwned(item);
	}

	public static void setOwned(String item) {
		owned.add(item);
	}
}
