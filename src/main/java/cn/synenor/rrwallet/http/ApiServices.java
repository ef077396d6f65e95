/*
 * Declares the client's HTTP API as a Retrofit service. Each method maps to one POST against
 * index.php, where the c query parameter picks a server module (user, coin, shop, red or business)
 * and the a parameter picks the action. Most calls send a form-encoded body built from a string
 * map, while the four multipart calls upload prebuilt parts. Each method returns an RxJava 1
 * Observable whose single item is the response body converted to the declared type: either a raw
 * String that the caller must interpret, or a bean or list of beans.
 */
package cn.synenor.rrwallet.http;

import cn.synenor.rrwallet.modules.announcement.AnnouncementBean;
import cn.synenor.rrwallet.modules.discovery.CouponBean;
import cn.synenor.rrwallet.modules.friend.friend.HotFriendBean;
import cn.synenor.rrwallet.modules.friend.friend.search.SearchFriendBean;
import cn.synenor.rrwallet.modules.login.LoginResultBean;
import cn.synenor.rrwallet.modules.map.AssetsBean;
import cn.synenor.rrwallet.modules.map.ConvertManualBean;
import cn.synenor.rrwallet.modules.map.RedPacket.RedEnvelopeBean;
import cn.synenor.rrwallet.modules.transaction.BuyCoin.BuyCoinResultBean;
import cn.synenor.rrwallet.modules.transaction.BuyRecord.CoinRecordBean;
import cn.synenor.rrwallet.modules.transaction.convertrecord.ConvertRecordResultBean;
import cn.synenor.rrwallet.modules.transaction.receiveaddress.ReceiveAddressBean;
import cn.synenor.rrwallet.modules.transaction.transferrecord.TransferRecordBean;
import cn.synenor.rrwallet.modules.usercenter.MoneyBean;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.MerchantBean;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.ad.ADInfoBean;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsCategoryBean;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.redpacket.RedPacketBean;
import cn.synenor.rrwallet.modules.usercenter.systemmessage.SystemMessageBean;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserInfoBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Retrofit generates the implementation through Retrofit.create. The relative paths carry only the
 * script name and the query, so the host and base path come from the Retrofit instance that builds
 * this service.
 */
public interface ApiServices {

    @FormUrlEncoded
    @POST("index.php?c=user&a=getCode")
    Observable<String> getRegisterCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=user&a=register")
    Observable<String> register(@FieldMap Map<String, String> params);

    /**
     * Unlike the String-returning calls, the login reply is mapped straight into LoginResultBean.
     * A body the converter cannot map therefore reaches the subscriber as an error instead of a
     * value.
     */
    @FormUrlEncoded
    @POST("index.php?c=user&a=login")
    Observable<LoginResultBean> loginDefault(@FieldMap Map<String, String> params);

    /**
     * Posts to the same thirdLogin action as thirdLogin further down. The two methods differ only
     * in the declared result: this one gives the raw String instead of LoginResultBean.
     */
    @FormUrlEncoded
    @POST("index.php?c=user&a=thirdLogin")
    Observable<String> loginOAuth2(@FieldMap Map<String, String> params);

    /**
     * This method and resetPwd target the forgetPswCode and forgetPsw actions. The interface keeps
     * no state between the two, so anything the second call needs from the first must be carried
     * in its params by the caller.
     */
    @FormUrlEncoded
    @POST("index.php?c=user&a=forgetPswCode")
    Observable<String> sendSmsForResetPwd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=user&a=forgetPsw")
    Observable<String> resetPwd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=user&a=addPhoneCode")
    Observable<String> sendSMS(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=user&a=addPhone")
    Observable<String> bindPhone(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=user&a=linkThird")
    Observable<String> bindSocialAccount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=user&a=getMoney")
    Observable<MoneyBean> getMoney(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=coin&a=getAddress")
    Observable<ReceiveAddressBean> getWalletAddress(@FieldMap Map<String, String> params);

    /**
     * A list result arrives as a single emission holding the whole list, not as one emission per
     * element.
     */
    @FormUrlEncoded
    @POST("index.php?c=coin&a=transLog")
    Observable<List<TransferRecordBean>> getTransferRecord(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=shop&a=buyCoinLog")
    Observable<List<CoinRecordBean>> getCoinRecord(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=coin&a=transfer")
    Observable<String> doTransfer(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=red&a=getManual")
    Observable<AssetsBean> getManual(@FieldMap Map<String, String> params);

    /**
     * checkManual returns a parsed ConvertManualBean, but the doManual action that follows is
     * declared as convertManual and returns a raw String.
     */
    @FormUrlEncoded
    @POST("index.php?c=red&a=checkManual")
    Observable<ConvertManualBean> checkManual(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("index.php?c=red&a=doManual")
    Observable<String> convertManual(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=user&a=getPush")
    Observable<List<SystemMessageBean>> getSystemMessage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=user&a=feedback")
    Observable<String> feedback(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=user&a=upPsw")
    Observable<String> updatePsw(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=user&a=forgetPayPsw")
    Observable<String> forgetPayPsw(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=user&a=checkPayPsw")
    Observable<String> checkPayPsw(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=user&a=forgetPayPswCode")
    Observable<String> forgetPayPswCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=user&a=upPayPsw")
    Observable<String> setNewPayPsw(@FieldMap Map<String, String> params);

    /**
     * The Java name differs from the server action: giveManual posts to energyTransfer in the user
     * module.
     */
    @FormUrlEncoded
    @POST("index.php?c=user&a=energyTransfer")
    Observable<String> giveManual(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=red&a=sendRedPacket")
    Observable<String> sendRedPacket(@FieldMap Map<String, String> params);

    /**
     * The names cross over here: getRedPacket posts to mapRed and returns a list, while
     * doRedEnvelope below posts to the getRedPacket action and returns a String.
     */
    @FormUrlEncoded
    @POST("index.php?c=red&a=mapRed")
    Observable<List<RedEnvelopeBean>> getRedPacket(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=red&a=getRedPacket")
    Observable<String> doRedEnvelope(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=red&a=redPacketInfo")
    Observable<String> getRedPacketInfo(@FieldMap Map<String, String> params);

    /**
     * Written fully qualified because the imported RedPacketBean is the merchant-side class used
     * by getRedPacketList. The record list parses into a different class of the same simple name.
     */
    @FormUrlEncoded
    @POST("index.php?c=red&a=redPacketLog")
    Observable<List<cn.synenor.rrwallet.modules.transaction.BuyRecord.RedPacketBean>> getRedPacketRecord(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=shop&a=wareInfo")
    Observable<CouponBean> getWareInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=shop&a=viewWares")
    Observable<List<CouponBean>> getWares(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=shop&a=buyCoin")
    Observable<BuyCoinResultBean> buyCoin(@FieldMap Map<String, String> params);

    @Multipart
    @POST("index.php?c=business&a=businessApply")
    Observable<String> merchantApply(@Part MultipartBody.Part idFont,
                                     @Part MultipartBody.Part idBack,
                                     @Part MultipartBody.Part shopLicense,
                                     @Part MultipartBody.Part userInfo);

    @FormUrlEncoded
    @POST("index.php?c=business&a=businessInfo")
    Observable<MerchantBean> getBusinessInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=user&a=getInfo")
    Observable<UserInfoBean> getUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=business&a=getWares")
    Observable<List<CouponBean>> getMerChantCoupons(@FieldMap Map<String, String> params);

    /**
     * Unlike the neighbouring list calls, this log comes back as an unparsed String.
     */
    @FormUrlEncoded
    @POST("index.php?c=business&a=waresLog")
    Observable<String> getMerChantCouponsConvertLog(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=shop&a=userCoupon")
    Observable<List<CouponBean>> getUserCoupon(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=shop&a=userWares")
    Observable<List<CouponBean>> getUserWares(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=shop&a=useWare")
    Observable<String> useTicket(@FieldMap Map<String, String> params);

    /**
     * The consume action answers with a single CouponBean, not the String that useTicket gets from
     * useWare.
     */
    @FormUrlEncoded
    @POST("index.php?c=shop&a=consume")
    Observable<CouponBean> payForTicket(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=user&a=searchUser")
    Observable<List<SearchFriendBean>> searchUser(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=user&a=changeUserInfo")
    Observable<String> updateUserInfo(@FieldMap Map<String, String> params);

    @Multipart
    @POST("index.php?c=user&a=changePhoto")
    Observable<String> upLoadUserPhoto(@Part MultipartBody.Part photo, @Part MultipartBody.Part uid);

    @FormUrlEncoded
    @POST("index.php?c=user&a=changeName")
    Observable<String> editUserName(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=business&a=getRed")
    Observable<List<RedPacketBean>> getRedPacketList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=business&a=getAd")
    Observable<List<ADInfoBean>> getADInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=business&a=delWare")
    Observable<String> deleteCoupon(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=shop&a=couponCategory")
    Observable<List<CouponsCategoryBean>> getCouponType(@FieldMap Map<String, String> params);

    /**
     * The method name says category, but it posts to the nearbyCoupons action.
     */
    @FormUrlEncoded
    @POST("index.php?c=shop&a=nearbyCoupons")
    Observable<List<CouponBean>> getCategoryCoupons(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?c=shop&a=noticeInfo")
    Observable<List<AnnouncementBean>> getAnnouncement(@FieldMap Map<String, String> params);

    /**
     * Has the same shape as addCoupons: one file part followed by one part holding the remaining
     * form data, each named by its own headers.
     */
    @Multipart
    @POST("index.php?c=business&a=addAd")
    Observable<String> addAD(@Part MultipartBody.Part formFile,
                             @Part MultipartBody.Part formsData);

    @Multipart
    @POST("index.php?c=business&a=addWares")
    Observable<String> addCoupons(@Part MultipartBody.Part formFile,
                                  @Part MultipartBody.Part formsData);

    /**
     * 获取兑换比例
     */
    @FormUrlEncoded
    @POST("index.php?c=coin&a=getPrice")
    Observable<String> getPrice(@FieldMap Map<String, String> params);

    /**
     * The convert record list is read from consumeLog, the same shop module whose consume action
     * payForTicket calls.
     */
    @FormUrlEncoded
    @POST("index.php?c=shop&a=consumeLog")
    Observable<List<ConvertRecordResultBean>> getConvertRecord(@FieldMap Map<String, String> params);

    /**
     * 第三方登录并注册
     */
    @FormUrlEncoded
    @POST("index.php?c=user&a=thirdLogin")
    Observable<LoginResultBean> thirdLogin(@FieldMap Map<String, String> params);

    /**
     * The version check reply stays a raw String, so the caller parses whatever the server sends.
     */
    @FormUrlEncoded
    @POST("index.php?c=user&a=versionCheck")
    Observable<String> checkVersion(@FieldMap Map<String, String> params);

    /**
     * Posts to the user module's friendsRecommendation action and parses the reply as a list of
     * HotFriendBean.
     */
    @FormUrlEncoded
    @POST("index.php?c=user&a=friendsRecommendation")
    Observable<List<HotFriendBean>> getHotUser(@FieldMap Map<String, String> params);


}
