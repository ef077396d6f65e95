/*
 * Pairs an image resource id with a name resource id.
 */
package cn.synenor.rrwallet.entity;

public class MyMenu {
    public MyMenu(int imgRes, int nameRes) {
        this.imgRes = imgRes;
        this.nameRes = nameRes;
    }

    public int imgRes;
    public int nameRes;
}
