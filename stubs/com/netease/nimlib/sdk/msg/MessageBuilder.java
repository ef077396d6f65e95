package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.NimState;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Stand-in for the NIM SDK's message factory: messages from the logged-in account. */
public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return create(sessionId, sessionType, MsgTypeEnum.text, text, null);
    }

    public static IMMessage createLocationMessage(String sessionId, SessionTypeEnum sessionType, LocationAttachment location) {
        return create(sessionId, sessionType, MsgTypeEnum.location, "[位置]", location);
    }

    private static IMMessage create(String sessionId, SessionTypeEnum type, MsgTypeEnum msgType, String content,
                                    LocationAttachment attachment) {
        NimState.Account me = NimState.me();
        return new IMMessage(sessionId, type, msgType, content, attachment, me == null ? null : me.id, NimState.now());
    }
}
