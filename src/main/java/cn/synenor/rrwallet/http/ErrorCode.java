/*
 * Collects the negative integer error codes that results are compared against; several of them
 * mean lost login state, so a handler must test each one separately.
 */
package cn.synenor.rrwallet.http;

public interface ErrorCode {


    int SIGN_IN_FIRST = -1001;

    int SESSION_INVALID = -1010;//登录SESSION信息已经失效，请重新登录

    int HASH_INVALID = -1017;

    int SIGN_UP_AGAIN = -10103;//登录过期（长时间不操作、账号在其他地方登录被踢返回）

    int TOKEN_INVALID = -10102;//token过期

    int LOGGED_IN_ON_ANOTHER_DEVICE = -10009;//您的帐号已经在另一台设备上登录，您被强制下线。
    // 如果密码泄露，请及时修改密码。

    int NO_NETWORK = -10086;//无网络连接

    int NO_GET_RESPONSE = -10087;

    int PHONE_PIN_INCORRECT = -10401;//手机或密码错误

    int SOLVE_THE_CAPTCHA_FIRST = -10202;//	验证码错误，请您点击图片重新验证
}
