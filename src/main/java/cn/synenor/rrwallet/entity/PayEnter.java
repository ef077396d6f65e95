/*
 * Base for payment flows that first require a pay password and then collect password entry in
 * PayEnterActivity. startPay checks the stored user's paypsw flag. If the flag is set, it asks the
 * subclass for a request Bundle and starts PayEnterActivity for a result. If not, it sends the
 * user to EditPayActivity. The host activity must forward its onActivityResult here, and onResult
 * then receives the returned data.
 */
package cn.synenor.rrwallet.entity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.activities.EditPayActivity;
import cn.synenor.rrwallet.activities.PayEnterActivity;
import cn.synenor.rrwallet.db.dao.UserInfoDao;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserInfoBean;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.BaseActivity;

public abstract class PayEnter extends VirtualKey {
  public PayEnter(BaseActivity activity) {
    this.activity = activity;
  }protected PayEnter() {
  }


  protected BaseActivity activity;
  private static final int ATION_PAY = 0xEEEF;

  /**
   * 选择支付方式
   */
  public final void startPay(String url, String... parms) {
    UserInfoBean userInfoBean = UserInfoDao.getData(SharePreferUtil.getUserId());
    // Only 1 counts as set; any other value leads to the password setup screen.
    if (userInfoBean.getPaypsw() == 1) {
      Bundle params = goToPass(parms);
      // Returning null from goToPass cancels the payment without any message.
      if (params != null) {
        Intent intent = new Intent(activity, PayEnterActivity.class);
        intent.setData(Uri.parse(url));
        intent.putExtra("reback", this);
        intent.putExtra("params", params);
        activity.startActivityForResult(intent, ATION_PAY);
      }
    } else {
      Toast.makeText(activity, R.string.system_error_pay,Toast.LENGTH_SHORT).show();
      activity.startActivity(new Intent(activity, EditPayActivity.class));
    }
  }
  /**
   * 请将参数放在params里面
   */
  protected abstract Bundle goToPass(String... params);

  protected abstract void onResult(Intent datas) ;

  /**
   * Only results carrying ATION_PAY and RESULT_OK reach onResult; cancelled or unrelated results
   * are dropped.
   */
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == ATION_PAY && resultCode == activity.RESULT_OK){
      onResult(data);
    }
  }
}
