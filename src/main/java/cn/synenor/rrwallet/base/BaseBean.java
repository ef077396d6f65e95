/*
 * An empty base type with no fields or methods of its own.
 */
package cn.synenor.rrwallet.base;

public class BaseBean {
}
