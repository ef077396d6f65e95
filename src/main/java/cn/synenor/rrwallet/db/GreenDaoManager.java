package cn.synenor.rrwallet.db;

import cn.rrwallet.dao.DaoMaster;
import cn.rrwallet.dao.DaoSession;
import cn.synenor.rrwallet.InitApplication;

/**
 * Opens the app's database once, on first use.
 */
public class GreenDaoManager {
    private static final String DB_NAME = "rrwallet.db";
    private static GreenDaoManager instance;
    private final DaoMaster daoMaster;

    private GreenDaoManager() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(InitApplication.getApplication(), DB_NAME);
        daoMaster = new DaoMaster(helper.getWritableDb());
    }

    public static synchronized GreenDaoManager getInstance() {
        if (instance == null) {
            instance = new GreenDaoManager();
        }
        return instance;
    }

    /**
     * A session that shares no cached entities with earlier ones.
     */
    public DaoSession getNewSession() {
        return daoMaster.newSession();
    }
}
