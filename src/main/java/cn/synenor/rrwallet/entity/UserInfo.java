/*
 * Plain holder that User.backUser fills with name, image and phone.
 */
package cn.synenor.rrwallet.entity;

public class UserInfo {
  public String name;
  public String img;
  public String phone;
}
