package com.netease.nim.uikit.contact;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.common.ui.Rows;
import com.netease.nimlib.NimState;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

/**
 * Stand-in for the NetEase IM UI kit's contact list: the logged-in account's friends (avatar and
 * name, plus the custom button when the ContactEventListener wants it). Taps go to the listener set
 * on NimUIKit at the time of the tap. Redrawn on resume and whenever the IM state changes.
 */
public class ContactsFragment extends Fragment {
    private LinearLayout list;
    private final Runnable reloadTask = new Runnable() {
        @Override
        public void run() {
            reload();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(getContext());
        list = Rows.column(getContext());
        scroll.addView(list);
        NimState.changeListeners.add(reloadTask);
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NimState.changeListeners.remove(reloadTask);
    }

    public void reload() {
        if (list == null || getContext() == null) {
            return;
        }
        list.removeAllViews();
        ContactEventListener listener = NimUIKit.getContactEventListener();
        for (final String account : NIMClient.getService(FriendService.class).getFriendAccounts()) {
            LinearLayout row = Rows.row(getContext());
            View head = Rows.head(getContext(), account);
            head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NimUIKit.getContactEventListener() != null) {
                        NimUIKit.getContactEventListener().onAvatarClick(getContext(), account);
                    }
                }
            });
            row.addView(head);
            row.addView(Rows.text(getContext(), NimUserInfoCache.getInstance().getUserDisplayName(account), 16, 0xff333333), Rows.fill());
            if (listener != null && listener.isVisiableCstBtn()) {
                String countdown = listener.getButtonCountdown(account);
                Button button = new Button(getContext());
                button.setText(countdown == null ? "赠送" : countdown);
                button.setEnabled(countdown == null);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NimUIKit.getContactEventListener() != null) {
                            NimUIKit.getContactEventListener().onCstBtnClick(getContext(), account);
                        }
                    }
                });
                row.addView(button);
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NimUIKit.getContactEventListener() != null) {
                        NimUIKit.getContactEventListener().onItemClick(getContext(), account);
                    }
                }
            });
            row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (NimUIKit.getContactEventListener() != null) {
                        NimUIKit.getContactEventListener().onItemLongClick(getContext(), account);
                    }
                    return true;
                }
            });
            list.addView(row);
        }
        if (list.getChildCount() == 0) {
            list.addView(Rows.text(getContext(), "暂无好友", 14, 0xff999999));
        }
    }
}
