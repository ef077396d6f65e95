package com.netease.nim.uikit.recent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.common.ui.Rows;
import com.netease.nimlib.NimState;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

/**
 * Stand-in for the NetEase IM UI kit's recent-contacts list: one row per session of the logged-in
 * account (avatar, name, last message, unread count), latest first. A tap goes to the callback,
 * which also hears when the list loads and when the total unread count changes. Redrawn whenever
 * the IM state changes.
 */
public class RecentContactsFragment extends Fragment {
    private RecentContactsCallback callback;
    private LinearLayout list;
    private int unreadCount = -1;
    private final Runnable reloadTask = new Runnable() {
        @Override
        public void run() {
            reload();
        }
    };

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(getContext());
        list = Rows.column(getContext());
        scroll.addView(list);
        NimState.changeListeners.add(reloadTask);
        reload();
        return scroll;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NimState.changeListeners.remove(reloadTask);
    }

    private void reload() {
        if (getContext() == null) {
            return;
        }
        list.removeAllViews();
        // The sessions are read synchronously on the main thread and the whole list is rebuilt on
        // every reload, whereas the UI kit queries them asynchronously.
        List<RecentContact> recents = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        int total = 0;
        for (final RecentContact recent : recents) {
            total += recent.getUnreadCount();
            LinearLayout row = Rows.row(getContext());
            String name;
            if (recent.getSessionType() == SessionTypeEnum.Team) {
                Team team = NIMClient.getService(TeamService.class).queryTeamBlock(recent.getContactId());
                name = team == null ? recent.getContactId() : team.getName();
                row.addView(Rows.head(getContext(), null));
            } else {
                name = NimUserInfoCache.getInstance().getUserDisplayName(recent.getContactId());
                row.addView(Rows.head(getContext(), recent.getContactId()));
            }
            LinearLayout texts = Rows.column(getContext());
            texts.addView(Rows.text(getContext(), name, 16, 0xff333333));
            // The second line is the recent's content as stored; getDigestOfAttachment and
            // getDigestOfTipMsg are never called here, while the UI kit asks the callback for
            // those digests.
            texts.addView(Rows.text(getContext(), recent.getContent(), 13, 0xff999999));
            row.addView(texts, Rows.fill());
            if (recent.getUnreadCount() > 0) {
                row.addView(Rows.text(getContext(), String.valueOf(recent.getUnreadCount()), 12, 0xffff3333));
            }
            // Only a tap is handled; the UI kit's long-press menu for deleting or pinning a
            // session has no counterpart here.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onItemClick(recent);
                    }
                }
            });
            list.addView(row);
        }
        if (recents.isEmpty()) {
            list.addView(Rows.text(getContext(), "暂无会话", 14, 0xff999999));
        }
        if (callback != null) {
            callback.onRecentContactsLoaded();
            if (total != unreadCount) {
                callback.onUnreadCountChange(total);
            }
        }
        unreadCount = total;
    }
}
