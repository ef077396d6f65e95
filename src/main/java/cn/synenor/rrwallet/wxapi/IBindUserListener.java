/*
 * Receives the open id, nickname and avatar URL from WXEntryActivity.
 */
package cn.synenor.rrwallet.wxapi;

/**
 * 微信登录，获取用户信息
 */
public interface IBindUserListener {

    void bindUser(String openId, String nickName, String headpic);
}
