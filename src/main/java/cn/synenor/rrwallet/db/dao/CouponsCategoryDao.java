/*
 * Saves and reads coupon-category records through greenDAO, matching rows by their category value.
 * insertOrUpdate looks for a row with the bean's category and inserts the bean when none exists;
 * otherwise it updates with a clone of the bean. getData returns the first matching row and
 * getAllData returns every row. Each method gets its DAO through GreenDaoManager's
 * getNewSession().
 */
package cn.synenor.rrwallet.db.dao;

import cn.synenor.rrwallet.db.GreenDaoManager;
import cn.synenor.rrwallet.modules.usercenter.merchantmanager.couponsmanager.CouponsCategoryBean;
import cn.rrwallet.dao.CouponsCategoryBeanDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CouponsCategoryDao {

    private static QueryBuilder getQueryBuilder() {
        CouponsCategoryBeanDao couponsCategoryBeanDao = GreenDaoManager.getInstance().getNewSession().getCouponsCategoryBeanDao();
        QueryBuilder<CouponsCategoryBean> queryBuilder = couponsCategoryBeanDao.queryBuilder();
        return queryBuilder;
    }

    /**
     * 数据库插入或更新
     * @param bean              需要保存的实体类
     */
    public static void insertOrUpdate(CouponsCategoryBean bean){
        if(null != bean){
            // greenDAO's unique() returns null when no row matches and throws when more than one
            // does; that exception is outside any try and reaches the caller.
            CouponsCategoryBean couponsCategoryBean = (CouponsCategoryBean) getQueryBuilder().where(CouponsCategoryBeanDao.Properties.Category.eq(bean.getCategory())).build().unique();
            CouponsCategoryBeanDao couponsCategoryBeanDao = GreenDaoManager.getInstance().getNewSession().getCouponsCategoryBeanDao();
            if(null==couponsCategoryBean){
                try {
                    couponsCategoryBeanDao.insert(bean);
                } catch (Exception e) {
                }
            } else {
                // update receives the clone rather than the caller's object; greenDAO matches the
                // row to update by the entity's key.
                bean = (CouponsCategoryBean) bean.clone();
                couponsCategoryBeanDao.update(bean);
            }
        }
    }

    /**
     * 数据库查询
     * @param category       查询条件
     * @return               返回查询结果
     */
    public static CouponsCategoryBean getData(String category) {
        QueryBuilder queryBuilder =  getQueryBuilder().where(CouponsCategoryBeanDao.Properties.Category.eq(category));
        CouponsCategoryBean bean = null;
        try {
            // An empty result makes get(0) throw; the catch turns that into a null return.
            bean = (CouponsCategoryBean) queryBuilder.build().list().get(0);
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * 数据库查询
     * @return               返回查询结果
     */
    public static List<CouponsCategoryBean> getAllData() {
        QueryBuilder queryBuilder =  getQueryBuilder();
        List<CouponsCategoryBean> bean = null;
        try {
            // An empty table yields an empty list; null is returned only if the query itself
            // throws.
            bean = queryBuilder.build().list();
        } catch (Exception e) {
        }
        return bean;
    }
}
