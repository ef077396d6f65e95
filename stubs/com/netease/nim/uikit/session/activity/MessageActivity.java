package com.netease.nim.uikit.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.netease.nim.uikit.LocationProvider;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.common.ui.Rows;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.NimState;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

/**
 * Stand-in for the NetEase IM UI kit's chat screens (P2P and team): the session's messages, a text
 * box with 发送, a 位置 button when the app set a LocationProvider (a tapped location message goes
 * to its openMap), and one button per action of the app's SessionCustomization. Opening the
 * screen clears the session's unread count.
 */
public class MessageActivity extends Activity {
    private String sessionId;
    private SessionTypeEnum sessionType;
    private LinearLayout messages;
    private final Runnable reloadTask = new Runnable() {
        @Override
        public void run() {
            reload();
        }
    };

    public static void start(Context context, String sessionId, SessionTypeEnum type, SessionCustomization customization) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra("account", sessionId);
        intent.putExtra("type", type);
        intent.putExtra("customization", customization);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId = getIntent().getStringExtra("account");
        sessionType = (SessionTypeEnum) getIntent().getSerializableExtra("type");
        SessionCustomization customization = (SessionCustomization) getIntent().getSerializableExtra("customization");

        LinearLayout root = Rows.column(this);
        String title;
        if (sessionType == SessionTypeEnum.Team) {
            Team team = NIMClient.getService(TeamService.class).queryTeamBlock(sessionId);
            title = team == null ? sessionId : team.getName();
        } else {
            title = NimUserInfoCache.getInstance().getUserDisplayName(sessionId);
        }
        root.addView(Rows.text(this, title, 18, 0xff333333));
        ScrollView scroll = new ScrollView(this);
        messages = Rows.column(this);
        scroll.addView(messages);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout actions = Rows.row(this);
        final LocationProvider provider = NimUIKit.getLocationProvider();
        if (provider != null) {
            actions.addView(button("位置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    provider.requestLocation(MessageActivity.this, new LocationProvider.Callback() {
                        @Override
                        public void onSuccess(double longitude, double latitude, String address) {
                            send(MessageBuilder.createLocationMessage(sessionId, sessionType,
                                    new LocationAttachment(longitude, latitude, address)));
                        }
                    });
                }
            }));
        }
        if (customization != null && customization.actions != null) {
            for (final BaseAction action : customization.actions) {
                action.setContainer(this, sessionId, sessionType);
                // Each action becomes a plain text button of its title in one row, where the UI
                // kit shows actions with icons in a separate panel.
                actions.addView(button(getString(action.getTitleId()), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        action.onClick();
                    }
                }));
            }
        }
        root.addView(actions);

        LinearLayout input = Rows.row(this);
        final EditText edit = new EditText(this);
        input.addView(edit, Rows.fill());
        input.addView(button("发送", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(edit.getText())) {
                    send(MessageBuilder.createTextMessage(sessionId, sessionType, edit.getText().toString()));
                    edit.setText("");
                }
            }
        }));
        root.addView(input);
        setContentView(root);

        NimState.changeListeners.add(reloadTask);
        reload();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread count is only cleared once per resume, whereas the UI kit marks the session
        // as the one being chatted in, so messages arriving while the screen stays open are
        // already read.
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, sessionType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NimState.changeListeners.remove(reloadTask);
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    private void send(IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }

    private void reload() {
        messages.removeAllViews();
        // Every message of the session is redrawn on each state change, with no paging, where the
        // UI kit loads older history in pages.
        for (IMMessage message : NimState.messages(sessionId, sessionType)) {
            String from = NimUserInfoCache.getInstance().getUserDisplayName(message.getFromAccount());
            if (message.getMsgType() == MsgTypeEnum.location) {
                final LocationAttachment location = (LocationAttachment) message.getAttachment();
                TextView row = Rows.text(this, from + "：[位置] " + location.getAddress(), 15, 0xff3366cc);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NimUIKit.getLocationProvider() != null) {
                            NimUIKit.getLocationProvider().openMap(MessageActivity.this, location.getLongitude(),
                                    location.getLatitude(), location.getAddress());
                        }
                    }
                });
                messages.addView(row);
            } else {
                // Messages other than location ones show only their content text, whereas the UI
                // kit draws images, audio and other types with their own views.
                messages.addView(Rows.text(this, from + "：" + message.getContent(), 15, 0xff333333));
            }
        }
    }
}
