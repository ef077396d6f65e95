/*
 * Feeds a ViewPager of coupon images that wraps around. With two or more coupons it adds a copy of
 * the last coupon before the first and a copy of the first after the last, so the pages run: last,
 * coupons 1..n, first. Each page is a SimpleDraweeView cached by page position in views and reused
 * by later instantiateItem calls. setCoupons replaces the list, and because getItemPosition
 * returns POSITION_NONE, the pager rebuilds all pages.
 */
package cn.synenor.rrwallet.adapters;

import android.support.v4.util.ArrayMap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.synenor.rrwallet.entity.Coupon;
import cn.synenor.rrwallet.fragments.FoundFragment;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现热门内容适配器
 */
public class HotAdapter extends PagerAdapter {
    private FoundFragment foundFragment;
    /**
     * Page views keyed by pager position, kept so the same position reuses its view.
     */
    private ArrayMap<Integer, SimpleDraweeView> views = new ArrayMap<>();
    private ArrayList<Coupon> coupons = new ArrayList<>();

    public HotAdapter(FoundFragment tfoundFragment) {
        foundFragment = tfoundFragment;
    }

    @Override
    public int getCount() {
        int count = coupons.size();
        if (count == 0) {
            count = 0;
        } else if (count == 1) {
            count = 1;
        } else {
            // Adds the two wrap pages; for example, 3 coupons give 5 pages, while 0 or 1 coupons
            // keep their own count.
            count += 2;
        }
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;

    }

    @Override
    public int getItemPosition(Object object) {
        // Rebuild every page when the coupon list changes.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (position == 0 || position == coupons.size() - 1) {
            container.removeView((View) object);
        }
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SimpleDraweeView view;
        // A new view is made the first time a position is seen; after that, the cached one is
        // reused.
        if (views.size() == position || views.get(position) == null) {
            view = new SimpleDraweeView(container.getContext());
            views.put(position, view);
        } else {
            view = views.get(position);
        }
        // Maps the page to a coupon. With 3 coupons, page 0 gives -1, which becomes 2 (the last);
        // pages 1 to 3 give 0 to 2; page 4 gives 3, which equals getCount() - 2 and becomes 0.
        // With one coupon, page 0 gives -1, which becomes 0.
        int index = position - 1;
        if (index == -1) {
            index = coupons.size() - 1;
        } else if (index == getCount() - 2) {
            index = 0;
        }
        view.setImageURI(coupons.get(index).getWarespic());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }

        });
        container.addView(view);
        return view;
    }

    public void setCoupons(List<Coupon> tcoupons) {
        coupons.clear();
        coupons.addAll(tcoupons);
        notifyDataSetChanged();
    }
}
