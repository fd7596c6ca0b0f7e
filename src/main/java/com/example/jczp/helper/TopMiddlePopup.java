/*
 * Drop-down list popup that is anchored under a view and fills the full width. The six-argument
 * constructor inflates top_popup, then initWidget sizes the list panel for the given type and
 * setPopup sets the window size, animation and background. show builds the list adapter on its
 * first call and then drops the popup under the anchor. Type 1 pins a quarter-width panel to the
 * left, type 2 pins it to the right, and any other type keeps the layout's own sizing.
 */
package com.example.jczp.helper;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.example.jczp.R;
import com.example.jczp.adapter.PopupAdapter;

import java.util.List;

public class TopMiddlePopup extends PopupWindow {
	private Context myContext;
	private List<String> myItems;
	private int myWidth;
	private int myType;
	private OnItemClickListener myOnItemClickListener;
	private PopupAdapter adapter;
	/**
	 * Starts true and is cleared on the first show, so the adapter is built only once.
	 */
	private boolean myIsDirty = true;
	private ListView myLv;
	private LinearLayout popupLL;
	private View myMenuView;
	private LayoutInflater inflater = null;
	private int myHeight;

	/**
	 * Sets up no views, so show() needs the six-argument constructor.
	 */
	public TopMiddlePopup(Context context) {

	}

	public TopMiddlePopup(Context context, int width, int height,
			OnItemClickListener onItemClickListener, List<String> items,
			int type) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		myMenuView = inflater
				.inflate(R.layout.top_popup, null);
		myContext = context;
		myItems = items;
		myOnItemClickListener = onItemClickListener;
		myType = type;
		this.myWidth = width;
		this.myHeight = height;
		initWidget();
		setPopup();
	}

	private void initWidget() {

		myLv = (ListView) myMenuView.findViewById(R.id.popup_lv);
		popupLL = (LinearLayout) myMenuView.findViewById(R.id.popup_layout);
		// The caller's listener receives item clicks directly; the popup does not dismiss itself
		// on a click.
		myLv.setOnItemClickListener(myOnItemClickListener);	
		
		
		if (myType == 1) {// 左边
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) popupLL.getLayoutParams(); 
			// With width 1080, the panel is 270 wide and has an 810 right margin, so it sits at
			// the left edge.
			layoutParams.width = (int) (myWidth * 1.0/4);
			layoutParams.setMargins(0, 0, (int) (myWidth * 3.0/4), 0);
			popupLL.setLayoutParams(layoutParams);
		} else if (myType == 2) {// 右边
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) popupLL.getLayoutParams(); 
			layoutParams.width = (int) (myWidth * 1.0/4);
			// This mirrors type 1: an 810 left margin pushes the 270-wide panel to the right edge.
			layoutParams.setMargins((int) (myWidth * 3.0/4), 0, 0, 0);
			popupLL.setLayoutParams(layoutParams);
		}

	}

	private void setPopup() {
		this.setContentView(myMenuView);
		// The window is full width, with only the panel inside sized by type; the height comes
		// from the caller.
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(myHeight);
		// Focusable, so the popup takes key and touch focus while it is shown.
		this.setFocusable(true);
		if (myType == 1) {
			this.setAnimationStyle(R.style.AnimTopLeft);
		} else if (myType == 2) {
			this.setAnimationStyle(R.style.AnimTopRight);
		} else {
			this.setAnimationStyle(R.style.AnimTopMiddle);
		}
		// A semi-transparent black backdrop fills the window area around the panel.
		ColorDrawable dw = new ColorDrawable(0x33000000);
		this.setBackgroundDrawable(dw);
	}

	public void show(View view) {
		// The adapter is created lazily from the item list held since construction; later shows
		// reuse it.
		if (myIsDirty) {
			myIsDirty = false;
			adapter = new PopupAdapter(myContext,
					myItems, myType);
			myLv.setAdapter(adapter);
		}
		// Offsets of 0 place the popup directly under the anchor's bottom-left corner.
		showAsDropDown(view, 0, 0);
	}
}
