/*
 * Gives the swipe layout's resource id for a list position.
 */
package com.lordator.cat.tools.swipeRefreshLoadListview.com.daimajia.swipe.interfaces;

public interface SwipeAdapterInterface {
    public int getSwipeLayoutResourceId(int position);    
}
