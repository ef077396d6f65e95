/*
 * Checks the announcements tab: eleven notices are added to the backend, the tab's fragment loads
 * the newest ten, a pull-up loads the next page, and tapping the first row opens a WebActivity on
 * the notice's detail page. Rows are read through their data bindings after scrolling, and the
 * linked page is fetched from the backend to check it really holds the notice text.
 */
package cn.synenor.rrwallet.modules.announcement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import backend.Message;

import cn.synenor.rrwallet.AppTest;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.activities.WebActivity;
import cn.synenor.rrwallet.databinding.FragmentListBinding;
import cn.synenor.rrwallet.databinding.ListAnnouncementItemBinding;
import cn.synenor.rrwallet.modules.coupon.CouponTest;
import cn.synenor.rrwallet.modules.dashboard.DashboardActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The announcements tab: newest first, ten a page, a row opens its page. */
public class AnnouncementTest extends AppTest {

    /**
     * RecyclerView only has view holders for laid-out rows, so the list is scrolled to the
     * position and the main looper idled before the holder is looked up; otherwise the lookup can
     * return null.
     */
    private static String titleAt(RecyclerView list, int position) {
        idle();
        list.scrollToPosition(position);
        idle();
        ListAnnouncementItemBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
        return row.txtTitle.getText().toString();
    }

    @Test
    public void announcementsPageAndARowOpensItsPage() throws Exception {
        // Eleven notices are one more than a page of ten, so a second page must exist.
        for (int i = 1; i <= 11; i++) {
            backend.addAnnouncement("通知" + i, "第" + i + "条通知的内容");
        }
        List<Message> notices = backend.state().notices;
        // all also counts notices the backend held before, so the second page holds min(20, all)
        // rows.
        int all = notices.size();
        signIn();
        DashboardActivity dashboard = openDashboard();
        ((RadioButton) dashboard.findViewById(R.id.rbtn_announcement)).performClick();
        FragmentListBinding screen = binding(AnnouncementFragment.newInstance());
        waitUntil("the first page", () -> screen.list.getAdapter().getItemCount() == 10);
        // Newest first: 通知11, added last, heads the list.
        assertEquals("通知11", titleAt(screen.list, 0));
        CouponTest.pullUp(screen.refresh, screen.list);
        waitUntil("the next page", () -> screen.list.getAdapter().getItemCount() == Math.min(20, all));
        // The newest notice sits at index all − 1, so row 10, the eleventh newest, is index all −
        // 11; with all = 11 that is index 0, 通知1.
        assertEquals(notices.get(all - 11).title, titleAt(screen.list, 10));

        // Scrolls back to the top so the first row's holder exists to be clicked.
        titleAt(screen.list, 0);
        screen.list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = nextStarted(dashboard);
        assertEquals(WebActivity.class.getName(), open.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        String link = shadowOf(web.mWebView).getLastLoadedUrl();
        // The link ends in the id of the newest notice, the one shown in row 0.
        assertEquals(backend.url() + "h5/index.php/Notice/detail/id/" + notices.get(all - 1).id, link);
        // Fetches the detail page from the backend and checks it holds the eleventh notice's
        // content.
        try (InputStream page = new URL(link).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("第11条通知的内容"));
        }
    }
}
