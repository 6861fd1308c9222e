/*
 * Called with the adapter position of the tapped row, never NO_POSITION from HomeListAdapter.
 */
package com.misanix.parttimewzjob.net;

/**
 * A tap on the list row at position.
 */
public interface OnItemCilckListener {
    void onItemClick(int position);
}
