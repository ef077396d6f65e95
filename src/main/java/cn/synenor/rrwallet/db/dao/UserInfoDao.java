package cn.synenor.rrwallet.db.dao;

import cn.synenor.rrwallet.db.GreenDaoManager;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserInfoBean;

/**
 * The signed-in user's record, kept under the user id the login stored.
 */
public class UserInfoDao {

    /**
     * @return the record, or null when there is none for this id
     */
    public static UserInfoBean getData(String userId) {
        return GreenDaoManager.getInstance().getNewSession().getUserInfoBeanDao().load(userId);
    }

    public static void insertOrUpdate(UserInfoBean bean) {
        GreenDaoManager.getInstance().getNewSession().getUserInfoBeanDao().insertOrReplace(bean);
    }
}
