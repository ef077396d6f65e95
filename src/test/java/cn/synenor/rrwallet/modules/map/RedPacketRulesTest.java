/*
 * Calls MapViewModel's claim and step-conversion methods directly against the test backend, with
 * no screen, and checks balances and energy afterwards. success and failure each hand the call a
 * fresh Listener and wait for its answer. success returns the first success value and failure
 * returns the failure message, so every check reads as a plain value.
 */
package cn.synenor.rrwallet.modules.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.RedPacket;
import cn.synenor.rrwallet.AppTest;

import java.math.BigDecimal;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;

/** The rules the map's claims and conversions rest on, through the map's own calls. */
public class RedPacketRulesTest extends AppTest {
    private final MapViewModel map = new MapViewModel();

    @Test
    public void aClaimNeedsEnergyOncePerUserAndTheSharesAddUpToThePacket() {
        RedPacket packet = MapTabTest.sendPacket(MapTabTest.NEAR, "1.00", 3);
        String rid = String.valueOf(packet.id);

        String tired = signIn();
        backend.user(tired).manual = 499;
        // 499 is one below the 500 the message names, and the check after it shows that a refused
        // claim takes no energy.
        assertEquals("体力不足，领取红包需要500体力", failure(l -> map.doRedEnvelope(rid, l)));
        assertEquals(499, backend.manual(tired));

        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < 3; i++) {
            String phone = signIn();
            backend.user(phone).manual = 1000;
            // A new user is signed in each round because a user may claim only once; the success
            // value is that user's share as a decimal string.
            BigDecimal share = new BigDecimal((String) success(l -> map.doRedEnvelope(rid, l)));
            assertTrue(share.compareTo(new BigDecimal("0.01")) >= 0);
            assertEquals(share, backend.balance(phone));
            // 1000 - 500 = 500: a successful claim spends exactly 500 energy, and the repeat claim
            // after it spends none.
            assertEquals(500, backend.manual(phone));
            assertEquals("您已经领取过这个红包了", failure(l -> map.doRedEnvelope(rid, l)));
            assertEquals(500, backend.manual(phone));
            total = total.add(share);
        }
        // BigDecimal.equals also compares scale, so the three shares must not only sum to one but
        // carry two decimals, as "1.00" does.
        assertEquals(new BigDecimal("1.00"), total);

        // All shares are gone: a late claim gets nothing and spends nothing.
        backend.user(tired).manual = 500;
        signIn(tired, "123456");
        // A claim on an emptied packet still succeeds, with a share of zero.
        assertEquals(0, new BigDecimal((String) success(l -> map.doRedEnvelope(rid, l))).signum());
        assertEquals(500, backend.manual(tired));
        assertEquals(0, backend.balance(tired).signum());
    }

    @Test
    public void onlyStepsNotYetConvertedBecomeEnergy() {
        String phone = signIn();
        // checkManual takes the pedometer's step count as a string. With nothing converted yet,
        // all 300 steps are convertible, and getNum reads 0 here but 300 after the conversion
        // below.
        ConvertManualBean check = (ConvertManualBean) success(l -> map.checkManual("300", l));
        assertEquals(300, check.getManual());
        assertEquals(0, check.getNum());
        // 301 is one step over the 300 that are convertible.
        assertEquals("可兑换的步数不足", failure(l -> map.convertManual(301, l)));
        success(l -> map.convertManual(300, l));
        assertEquals(300, backend.manual(phone));

        // The pedometer counts again from 0 after a restart: nothing is convertible until it passes 300.
        check = (ConvertManualBean) success(l -> map.checkManual("120", l));
        assertEquals(0, check.getManual());
        assertEquals(300, check.getNum());
        assertEquals(300, backend.manual(phone));
    }

    private static Object success(Consumer<Listener> call) {
        Listener listener = new Listener();
        call.accept(listener);
        // await's value is used as a list, and only its first element is returned.
        return ((List<?>) listener.await()).get(0);
    }

    private static Object failure(Consumer<Listener> call) {
        Listener listener = new Listener();
        call.accept(listener);
        // Waiting for either answer means a call that wrongly succeeds fails the next assert
        // instead of timing out.
        waitUntil("an answer", () -> listener.success.get() != null || listener.failure.get() != null);
        assertEquals(null, listener.success.get());
        return listener.failure.get();
    }
}
