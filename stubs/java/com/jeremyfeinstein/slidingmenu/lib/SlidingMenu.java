package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stands in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib), which no registry serves: only
 * what MainActivity calls. attachToActivity moves the window's content into this view and puts it
 * in the window, so findViewById finds the views of the menu set by setMenu. A swipe to the right
 * that starts at the left edge shows the menu over the content, which is dimmed by the fade
 * degree; a tap beside the menu or a swipe to the left hides it. Only the left menu and the margin
 * touch mode exist.
 */
public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int TOUCHMODE_MARGIN = 2;
	public static final int SLIDING_WINDOW = 0;

	private View mMenu;
	private Drawable mShadow;
	private int mShadowWidth;
	private int mBehindOffset;
	private float mFadeDegree;
	private final int mMargin;
	private final int mTouchSlop;
	private boolean mShowing;
	private float mDownX, mDownY;

	public SlidingMenu(Context context) {
		super(context);
		mMargin = (int) (48 * getResources().getDisplayMetrics().density);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMode(int mode) {
	}

	public void setTouchModeAbove(int mode) {
	}

	public void setShadowWidthRes(int resId) {
		mShadowWidth = getResources().getDimensionPixelSize(resId);
	}

	public void setShadowDrawable(int resId) {
		mShadow = getResources().getDrawable(resId);
	}

	/** The width of content left visible beside the open menu. */
	public void setBehindOffsetRes(int resId) {
		mBehindOffset = getResources().getDimensionPixelSize(resId);
	}

	public void setFadeDegree(float fadeDegree) {
		mFadeDegree = fadeDegree;
	}

	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		View content = decor.getChildAt(0);
		decor.removeView(content);
		addView(content, 0);
		decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(int layoutResId) {
		if (mMenu != null)
			removeView(mMenu);
		mMenu = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.rightMargin = mBehindOffset;
		mMenu.setClickable(true);
		mMenu.setVisibility(INVISIBLE);
		addView(mMenu, params);
	}

	private void show(boolean showing) {
		mShowing = showing;
		mMenu.setVisibility(showing ? VISIBLE : INVISIBLE);
		invalidate();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mMenu == null)
			return false;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			return mShowing && ev.getX() > mMenu.getRight();
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - mDownX;
			boolean horizontal = Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY);
			return horizontal && (mShowing ? dx < 0 : mDownX <= mMargin && dx > 0);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mMenu == null)
			return false;
		if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
			float dx = ev.getX() - mDownX;
			if (!mShowing && mDownX <= mMargin && dx > mTouchSlop)
				show(true);
			else if (mShowing && (dx < -mTouchSlop || mDownX > mMenu.getRight()))
				show(false);
		}
		return true;
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		if (child == mMenu && mShowing) {
			canvas.drawColor(Color.argb((int) (mFadeDegree * 255), 0, 0, 0));
			if (mShadow != null) {
				mShadow.setBounds(mMenu.getRight(), 0, mMenu.getRight() + mShadowWidth, getHeight());
				mShadow.draw(canvas);
			}
		}
		return super.drawChild(canvas, child, drawingTime);
	}
}
