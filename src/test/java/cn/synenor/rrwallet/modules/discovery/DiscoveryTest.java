package cn.synenor.rrwallet.modules.discovery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import backend.Merchant;
import backend.Money;
import backend.State;
import backend.User;
import backend.Ware;

import cn.synenor.rrwallet.AppTest;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.databinding.FragmentDiscoveryBinding;
import cn.synenor.rrwallet.databinding.ListCouponItemBinding;
import cn.synenor.rrwallet.modules.dashboard.DashboardActivity;
import cn.synenor.rrwallet.modules.transaction.convertrecord.ConvertRecordActivity;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

/** The discovery tab: categories, the coupons near the fix, by category, and the reminder. */
public class DiscoveryTest extends AppTest {
    private static int places;

    /** A spot (lng,lat) more than 10 km from every other test's, so their coupons stay out of the list. */
    public static synchronized String newPlace() {
        return String.format(Locale.ROOT, "100.000,%.3f", 20 + 0.2 * ++places);
    }

    /** A point about 300 m east of place. */
    public static String near(String place) {
        String[] p = place.split(",");
        return String.format(Locale.ROOT, "%.3f,%s", Double.parseDouble(p[0]) + 0.003, p[1]);
    }

    /** A coupon of an approved merchant at coords, ending days from now, as business/addWares makes it. */
    public static Ware addWare(String name, int type, String category, String price, int stock, int one, int days, String coords) {
        State state = backend.state();
        synchronized (state) {
            User owner = state.newUser(newPhone(), "123456");
            Merchant merchant = new Merchant();
            merchant.id = state.nextId();
            merchant.user = owner;
            merchant.name = name + "店";
            merchant.phone = owner.phone;
            merchant.address = "东长安街1号";
            merchant.status = 1;
            state.merchants.add(merchant);
            Ware ware = new Ware();
            ware.id = state.nextId();
            ware.merchant = merchant;
            ware.name = name;
            ware.info = name + "说明";
            ware.type = type;
            ware.category = category;
            ware.price = Money.of(new BigDecimal(price));
            ware.up = stock;
            ware.remain = stock;
            ware.one = one;
            ware.endtime = State.now() + days * 86400L;
            ware.addtime = State.now();
            ware.couponAddress = name + "门口";
            ware.coords = coords;
            ware.warespic = state.url + "Resouce/sys/notice.png";
            state.wares.add(ware);
            return ware;
        }
    }

    /** The names of the coupons a list shows, top down. */
    public static List<String> names(RecyclerView list) {
        idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ListCouponItemBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(i).itemView);
            names.add(row.getCoupon().getName());
        }
        return names;
    }

    /** Lets the location service report its next fix (one a second). */
    public static void nextFix() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void categoriesAndTheCouponsNearTheFix() {
        String place = newPlace();
        System.setProperty("rrwallet.location", place + ",北京市,东城区");
        addWare("涮肉", 2, "1", "5", 10, 1, 7, near(place));
        addWare("商场", 1, "3", "8", 10, 1, 7, place);
        addWare("远处", 2, "1", "5", 10, 1, 7, newPlace());
        addWare("售罄", 2, "1", "5", 10, 1, 7, near(place)).remain = 0;
        addWare("过期", 2, "1", "5", 10, 1, -1, near(place)).endtime -= 600;
        // Ended yesterday: still open through its end day.
        addWare("末日", 2, "1", "5", 10, 1, -1, near(near(place))).endtime += 600;
        signIn();
        DashboardActivity dashboard = openDashboard();
        ((RadioButton) dashboard.findViewById(R.id.rbtn_discovery)).performClick();
        DiscoveryFragment discovery = DiscoveryFragment.newInstance();
        FragmentDiscoveryBinding screen = binding(discovery);
        // The categories and the coupons come in answers of their own.
        waitUntil("the categories and the coupons near the fix", () -> screen.rgoupCategory.getChildCount() > 0
                && screen.listCoupon.getAdapter().getItemCount() > 0);

        // "附近" first, then the server's categories; the open coupons within reach, nearest first.
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < screen.rgoupCategory.getChildCount(); i++) {
            tabs.add(((RadioButton) screen.rgoupCategory.getChildAt(i)).getText().toString());
        }
        List<String> expected = new ArrayList<>();
        expected.add("附近");
        expected.addAll(backend.state().categories.values());
        assertEquals(expected, tabs);
        assertEquals(List.of("商场", "涮肉", "末日"), names(screen.listCoupon));
        assertEquals("北京市.东城区", ((Button) discovery.getView().findViewById(R.id.btn_title_left)).getText().toString());
        assertEquals(View.GONE, screen.txtRemind.getVisibility());

        // A category from the row.
        ((RadioButton) screen.rgoupCategory.getChildAt(1)).performClick();
        nextFix();
        waitUntil("the 美食 coupons", () -> names(screen.listCoupon).equals(List.of("涮肉", "末日")));

        // A category from the folded grid, with none nearby: the reminder.
        ((View) screen.ibtnShowCategory.getParent()).performClick();
        idle();
        assertEquals(View.VISIBLE, screen.listCouponCategory.getVisibility());
        screen.listCouponCategory.findViewHolderForAdapterPosition(4).itemView.performClick();
        nextFix();
        waitUntil("the reminder", () -> screen.txtRemind.getVisibility() == View.VISIBLE);
        assertEquals(0, screen.listCoupon.getAdapter().getItemCount());
        assertEquals(4, screen.rgoupCategory.indexOfChild(screen.rgoupCategory.findViewById(screen.rgoupCategory.getCheckedRadioButtonId())));

        discovery.getView().findViewById(R.id.ibtn_title_right).performClick();
        assertEquals(ConvertRecordActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
    }
}
