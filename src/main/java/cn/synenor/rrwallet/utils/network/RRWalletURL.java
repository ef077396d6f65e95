/*
 * Holds the service endpoint addresses as string constants, grouped into nested classes by area:
 * user, map red packets, shop, anchor and coin. Most entries append a "c=...&a=..." query to one
 * API base, so each call differs only in the controller and action passed as query parameters to a
 * single script. A few entries instead append a path to an H5 page base, and some of these end in
 * a segment such as id/ or token/ with a trailing slash, ready for a value to be appended. Every
 * entry is a static final String built only from literals and other such constants, so it is a
 * compile-time constant that Java inlines into the code that reads it; after changing a base,
 * those callers must be recompiled too.
 */
package cn.synenor.rrwallet.utils.network;

/**
 * @desc 网络访问URL网址
 */
public final class RRWalletURL {
    /**
     * Root of the service. BASE_URL and BASE_H5 repeat this host as their own literals rather than
     * building on this constant, so a host change has to be made in all three.
     */
    private static final String DOMAIN ="https://portal.walletsvc.example/";
    /**
     * Ends in "?", so each appended string starts straight with its first parameter; for example
     * USER.LOGIN becomes ".../Api/index.php?c=user&a=login". Any parameter added later needs a
     * leading "&".
     */
    private static final String BASE_URL ="https://portal.walletsvc.example/Api/index.php?";
    /**
     * Ends in "/", so appended paths must not start with a slash; for example ANCHOR.LIVE becomes
     * ".../h5/index.php/Live/liveList".
     */
    private static final String BASE_H5 ="https://portal.walletsvc.example/h5/index.php/";

    /**
     * 用户相关url
     */
    public static final class USER {
        //登陆
        public static final String LOGIN = BASE_URL + "c=user&a=login";
        //注册
        public static final String REGISTER = BASE_URL + "c=user&a=register";
        //获取验证码
        public static final String GETCODE_REGISTER = BASE_URL + "c=user&a=getCode";
        /**
         * Code request for the forgotten login password flow. It targets a different action from
         * GETCODE_REGISTER and from GETCODE_PAY_FORGET.
         */
        public static final String GETCODE_FORGET=BASE_URL + "c=user&a=forgetPswCode";
        //忘记密码
        public static final String FORGET = BASE_URL + "c=user&a=forgetPsw";
        //修改密码
        public static final String UPDATE_PASS = BASE_URL + "c=user&a=upPsw";
        //修改用户名
        public static final String EDIT_NAME = BASE_URL + "c=user&a=changeName";
        //修改头像
        public static final String EDIT_PHOTO=BASE_URL + "c=user&a=changePhoto";
        /** 验证支付密码是否正确 */
        public static final String CHECK_PAYPASS = BASE_URL+"c=user&a=checkPayPsw";
        /** 忘记支付密码 */
        public static final String GETCODE_PAY_FORGET=BASE_URL + "c=user&a=forgetPayPswCode";
        //设置支付密码
        public static final String PAY_FORGET = BASE_URL + "c=user&a=forgetPayPsw";
        //修改支付密码
        public static final String EDIT_PAYPASS=BASE_URL + "c=user&a=upPayPsw";
        //第三方登陆
        public static final String OTHER_LOGIN = BASE_URL + "c=user&a=thirdLogin";
        //绑定已有账号
        public static final String BIND_USER = BASE_URL + "c=user&a=linkThird";
        //退出登陆
        public static final String LOGOUT = BASE_URL + "c=user&a=logout";
        //绑定手机验证码
        public static final String BIND_PHONE_CODE = BASE_URL + "c=user&a=addPhoneCode";
        //绑定手机
        public static final String BIND_PHONE_ADD = BASE_URL + "c=user&a=addPhone";
        //检查版本更新
        public static final String CHECKUPDATE=BASE_URL+"c=user&a=versionCheck";
        //获取用户信息
        public static final String GET_USER_INFO=BASE_URL+"c=user&a=getInfo";
        //获取推送列表
        public static final String GET_PUSH=BASE_URL+"c=user&a=getPush";
        //获取推送点（未读消息）
        public static final String PUSH_READ=BASE_URL+"c=user&a=getRedPoint";
        //反馈
        public static final String FEEDBACK=BASE_URL+"c=user&a=feedback";
    }

    /**
     * 领取红包、地图红包
     */
    public static final class MAP {
        //领取红包红包
        public static final String GRAB_RED = BASE_URL + "c=red&a=getRedPacket";
        //获取红包信息
        public static final String RED_INFO = BASE_URL + "c=red&a=redPacketInfo";
        //地图发红包
        public static final String RED_ENVELOPES = BASE_URL + "c=red&a=mapRed";
        //获取最新教程
        public static final String STEP = BASE_URL + "c=red&a=getManual";
        //获取步骤后领取红包
        public static final String DO_SETP = BASE_URL + "c=red&a=doManual";
        //检查当前位置红包
        public static final String CHECK = BASE_URL + "c=red&a=checkManual";
        //获取分享的红包链接
        public static final String SHRE = BASE_URL + "c=red&a=getShare";
        //红包分享
        public static final String RED_SHRE = BASE_H5+"Red/share/id/";
    }

    /**
     * 商户
     */
    public static final class SHOP {
        //商家申请
        public static final String BUSINESS_APPLY = BASE_URL + "c=business&a=businessApply";
        //商家信息
        public static final String BUSINESS_INFO = BASE_URL + "c=business&a=businessInfo";
        //添加广告
        public static final String BUSINESS_AD_ADD = BASE_URL + "c=business&a=addAd";
        //获取广告
        public static final String BUSINESS_AD_LIST = BASE_URL + "c=business&a=getAd";
        //获取商家退出红包记录
        public static final String GET_RED = BASE_URL + "c=business&a=getRed";
        //商家发红包
        public static final String ADD_RED = BASE_URL + "c=red&a=sendRedPacket";
        //获取商家添加的优惠券
        public static final String GET_WARE = BASE_URL + "c=business&a=getWares";
        //商家添加优惠券
        public static final String ADD_WARE =BASE_URL +"c=business&a=addWares";
        //删除优惠券
        public static final String DEL_WARE =BASE_URL +"c=business&a=delWare";

        //获取商家优惠券消费记录
        public static final String GET_USER_COUPON=BASE_URL +"c=business&a=waresLog";

        //根据二维码获取优惠券详细
        public static final String COUPON_INFO=BASE_URL +"c=shop&a=wareInfo";
        //兑换优惠券
        public static final String COUPON_BUY=BASE_URL +"c=shop&a=consume";
        //优惠券步骤领取
        public static final String COUPON_ENT=BASE_URL +"c=shop&a=useWare";

        //优惠券查看
        public static final String VIEW_WARES=BASE_URL +"c=shop&a=viewWares";
        //获取用户优惠券列表
        public static final String COUPON=BASE_URL +"c=shop&a=userWares";
        //众筹列表
        public static final String CROWDFUNDING=BASE_H5+"Crowd/crowdList";
        //注册商户的链接
        public static final String Registration=BASE_H5+"Registration/Registration/";
        //邀请好友连接
        public static final String FRIEND_INVITATION=BASE_H5+"Invitation/Invitation/token/";
    }

    /**
     * 主播请求
     */
    public static final class ANCHOR {
        //主播申请
        public static final String APPLY = BASE_URL + "c=anchor&a=anchorApply";
        //主播信息
        public static final String INFO = BASE_URL + "c=anchor&a=anchorInfo";
        //直播列表
        public static final String LIVE = BASE_H5 + "Live/liveList";
    }

    /**
     * 货币相关
     */
    public static final class RRC {

        //转账
        public static final String TRANSFER=BASE_URL +"c=coin&a=transfer";
        //获取用户地址
        public static final String ADDRESS=BASE_URL +"c=coin&a=getAddress";
        //获取币数量
        public static final String GET_RRC_NUM=BASE_URL +"c=user&a=getMoney";
        //转账记录
        public static final String  TRANSFER_RECORD=BASE_URL +"c=coin&a=transLog";
        //购买
        public static final String BUY=BASE_URL +"c=shop&a=buyCoin";
        //购买记录
        public static final String BUY_RECORD =BASE_URL +"c=shop&a=buyCoinLog";

        /**
         * Uses the coin controller, as TRANSFER and ADDRESS do, while GET_RRC_NUM in this group
         * goes to the user controller.
         */
        public static final String PRICE=BASE_URL +"c=coin&a=getPrice";

        /**
         * The consumeLog action on the shop controller, the same controller that COUPON_BUY uses
         * for its consume action.
         */
        public static final String SHOP_RECORD=BASE_URL +"c=shop&a=consumeLog";

        /**
         * Although it is grouped with the coin endpoints, this targets the red controller, the
         * same one used by MAP.GRAB_RED and SHOP.ADD_RED.
         */
        public static final String GET_RRC_RECORD=BASE_URL +"c=red&a=redPacketLog";
    }
}
