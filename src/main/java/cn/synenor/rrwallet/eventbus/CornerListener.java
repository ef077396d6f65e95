/*
 * Declares an empty public class with no fields, methods or state.
 */
package cn.synenor.rrwallet.eventbus;

public class CornerListener {
}
