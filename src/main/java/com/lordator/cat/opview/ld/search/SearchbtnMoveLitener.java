/*
 * Drags the contents of one frame with the finger. On ACTION_DOWN it records the touch point; on
 * each ACTION_MOVE it scrolls f_move by the distance from that point, negated because scrollBy
 * moves the view's content window rather than the content. It never consumes the event, so the
 * view's own touch handling still runs.
 */
package com.lordator.cat.opview.ld.search;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public class SearchbtnMoveLitener implements View.OnTouchListener {
	private Button move_btn;
	private FrameLayout f_move;
	private FrameLayout fra_layout_search;
	boolean isInit=false;
	boolean mAnimate=false;
     float startX;
     float startY;
     float nowX;
     float nowY;
     int startScrollX;
     int startScrollY;


	public SearchbtnMoveLitener(Button button, FrameLayout f_move,
			FrameLayout fra_layout_search) {
		this.move_btn=button;
		this.f_move=f_move;
		this.fra_layout_search=fra_layout_search;
		
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
        // The first touch records fra_layout_search's starting scroll offsets, once only.
        if(!isInit)
        {
            startScrollX = fra_layout_search.getScrollX();//获取到ScrollerView的中滚动条、scrollBar的值
            startScrollY = fra_layout_search.getScrollY();
            isInit = true;
        }
        // While mAnimate is true every touch is ignored before any coordinates are read.
        if(mAnimate)
        {
                return false;
        }
        //持有对应的Action
        int action = event.getAction();
        
        nowX = event.getX();
        nowY = event.getY();
        
        switch (action)
        {
                case MotionEvent.ACTION_DOWN://按下时的初始值
                        startX = event.getX();
                        startY = event.getY();
                        break;
                case MotionEvent.ACTION_MOVE://获取两次Action_Move之间的差值
                	// dx and dy are measured from the ACTION_DOWN point, not from the previous
                	// move, so each move scrolls by the whole distance so far. For example, a
                	// touch down at x=100 followed by moves at 110 and 120 calls scrollBy with -10
                	// and then -20, 30 px in total.
                	int dx = (int) (nowX - startX);
                    int dy = (int) (nowY - startY);
                    
                    int tempScrollX = fra_layout_search.getScrollX() - dx;
                    // maxScrollX is the frame's width inside its padding minus the button width,
                    // which is the room the button has to travel.
                    int maxScrollX = fra_layout_search.getWidth()-fra_layout_search.getPaddingLeft()-fra_layout_search.getPaddingRight()-move_btn.getWidth();
                    int tempScrollY = fra_layout_search.getScrollY() - dy;
                    int maxScrollY = fra_layout_search.getHeight()-fra_layout_search.getPaddingTop()-fra_layout_search.getPaddingBottom()-move_btn.getHeight();
                    // scrollBy传的是dx和dy，偏移量需要取反
                    f_move. scrollBy(-dx, -dy);//滚动一段距离，使ScrollView的滚动条滚动
                    int s = fra_layout_search.getWidth()/20;
                    int cs = -fra_layout_search.getScrollX();
                    break;
        }
		// Because ACTION_DOWN is left unconsumed, later ACTION_MOVE events reach this listener
		// only if the view itself accepts the gesture.
		return false;
	}
        

}
