package com.netease.nim.uikit.contact;

import android.content.Context;

/**
 * Stand-in for the (customised) NetEase IM UI kit's contact-list listener: row, long-press and
 * avatar taps, plus the optional per-contact button with its countdown text.
 */
public interface ContactEventListener {
    void onItemClick(Context context, String account);

    void onItemLongClick(Context context, String account);

    void onAvatarClick(Context context, String account);

    void onCstBtnClick(Context context, String account);

    boolean isVisiableCstBtn();

    /** Text for the contact's button while it counts down, or null when the button is ready. */
    String getButtonCountdown(String account);
}
