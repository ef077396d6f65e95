/*
 * Starts and stops LocateService through a Context kept from construction.
 */
package cn.synenor.rrwallet.util;

import android.content.Context;
import android.content.Intent;

import cn.synenor.rrwallet.services.LocateService;

public class ServiceHelper
{

    private Context mContext;

    private Intent mIntent;

    public ServiceHelper(Context context)
    {
        mContext = context;
    }

    public void startLocateService()
    {
        mIntent = new Intent(mContext,LocateService.class);
        mContext.startService(mIntent);
    }

    public void stopLocateService()
    {
        // A fresh intent is built each time, because stopService matches by component and not by
        // the intent instance used to start the service.
        mIntent = new Intent(mContext,LocateService.class);
        mContext.stopService(mIntent);
    }
}
