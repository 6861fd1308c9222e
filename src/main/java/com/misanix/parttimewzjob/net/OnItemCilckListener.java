package com.misanix.parttimewzjob.net;

/**
 * A tap on the list row at postion.
 */
public interface OnItemCilckListener {
    void setOnItemCilckListener(int postion);
}
