package cn.synenor.rrwallet.entity;

import android.widget.BaseAdapter;

/**
 * Adds no members. Subclasses supply both the BaseAdapter methods and json2Object.
 */
public abstract class RecordBaseAdapter extends BaseAdapter implements Record {

}
