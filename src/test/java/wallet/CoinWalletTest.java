/*
 * Checks that energy and coins added to the wallet form one balance, that spending more than it
 * holds is refused and leaves it unchanged, and that an exact spend empties it.
 */
package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoinWalletTest {

	@Test
	public void oneBalanceThatRefusesToOverspend() {
		Context c = RuntimeEnvironment.getApplication();
		// Robolectric's per-test application starts the wallet empty.
		assertEquals(0, CoinWallet.getCoins(c));
		// energy bought with money and coins won by a share land in the balance that styles spend
		CoinWallet.addEnergy(c, 300);
		CoinWallet.addCoins(c, 20);
		assertEquals(320, CoinWallet.getBalance(c));

		// 321 is one past 300 + 20, so the spend fails.
		assertFalse(CoinWallet.spend(c, 321));
		assertEquals(320, CoinWallet.getEnergy(c));
		// An exact spend succeeds, leaving 0, so even 1 is then refused.
		assertTrue(CoinWallet.spend(c, 320));
		assertEquals(0, CoinWallet.getCoins(c));
		assertFalse(CoinWallet.spend(c, 1));
	}
}
