/*
 * Declares, as string constants, the names of two custom permissions defined under the app's own
 * package.
 */
package cn.synenor.rrwallet;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "cn.synenor.rrwallet.permission.JPUSH_MESSAGE";
    public static final String RECEIVE_MSG = "cn.synenor.rrwallet.permission.RECEIVE_MSG";
  }
}
