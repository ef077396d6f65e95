package cn.synenor.rrwallet.entity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Implementations turn the msg string into entries. Each implementation defines what nextid and
 * the returned int mean.
 */
interface Record {


  /**
   *转换数组成为实例
   * @param msg
   * @param nextid
   */
  int json2Object(SwipeRefreshLayout refreshLayout, String msg, int nextid);
}
