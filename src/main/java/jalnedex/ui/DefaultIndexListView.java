package jalnedex.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that shows the sections of its IndexListAdapter's indexer in a bar along its right
 * side; touching a section there moves the list to the section's first item. The bar is hidden in
 * search mode.
 */
public class DefaultIndexListView extends ListView
{
	private boolean inSearchMode = false;
	private final IndexScroller scroller;

	public DefaultIndexListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		scroller = new IndexScroller(getResources().getDisplayMetrics().density);
	}

	public IndexScroller getScroller()
	{
		return scroller;
	}

	public void setInSearchMode(boolean inSearchMode)
	{
		this.inSearchMode = inSearchMode;
		invalidate();
	}

	private AlphabetSectionIndexer getIndexer()
	{
		ListAdapter adapter = getAdapter();
		if (inSearchMode || !(adapter instanceof IndexListAdapter))
			return null;
		AlphabetSectionIndexer indexer = ((IndexListAdapter) adapter).getIndexer();
		if (indexer == null || indexer.getSections() == null || indexer.getSections().length == 0)
			return null;
		return indexer;
	}

	@Override
	public void draw(Canvas canvas)
	{
		super.draw(canvas);
		AlphabetSectionIndexer indexer = getIndexer();
		if (indexer != null)
			scroller.draw(canvas, indexer.getSections(), getWidth(), getHeight());
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
			scroller.lastTouchDownEventX = ev.getX();
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		if (getIndexer() != null && scroller.contains(ev.getX(), getWidth()))
			return true;
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		AlphabetSectionIndexer indexer = getIndexer();
		if (indexer != null && scroller.onTouchEvent(ev, getWidth()))
		{
			int section = scroller.getSectionAt(ev.getY(), indexer.getSections().length, getHeight());
			int position = indexer.getPositionForSection(section);
			if (position >= 0)
				setSelection(position);
			return true;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * The section bar: where it lies, how it is drawn, and where the list was last touched.
	 */
	public static class IndexScroller
	{
		private final float barWidth;
		private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private boolean indexing = false;
		private float lastTouchDownEventX = -1;

		IndexScroller(float density)
		{
			barWidth = 28 * density;
			barPaint.setColor(Color.argb(64, 0, 0, 0));
			textPaint.setColor(Color.WHITE);
			textPaint.setTextAlign(Paint.Align.CENTER);
			textPaint.setTextSize(12 * density);
		}

		/** The x of the last touch-down on the list, -1 before any. */
		public float getLastTouchDownEventX()
		{
			return lastTouchDownEventX;
		}

		boolean contains(float x, int width)
		{
			return x >= width - barWidth;
		}

		int getSectionAt(float y, int sectionCount, int height)
		{
			int section = (int) (y * sectionCount / height);
			return Math.max(0, Math.min(sectionCount - 1, section));
		}

		/** True while the touch belongs to the bar: from a touch-down on it until it is let go. */
		boolean onTouchEvent(MotionEvent ev, int width)
		{
			switch (ev.getActionMasked())
			{
			case MotionEvent.ACTION_DOWN:
				indexing = contains(ev.getX(), width);
				return indexing;
			case MotionEvent.ACTION_MOVE:
				return indexing;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				boolean was = indexing;
				indexing = false;
				return was;
			}
			return false;
		}

		void draw(Canvas canvas, Object[] sections, int width, int height)
		{
			float left = width - barWidth;
			canvas.drawRect(left, 0, width, height, barPaint);
			float sectionHeight = (float) height / sections.length;
			for (int i = 0; i < sections.length; i++)
			{
				float y = sectionHeight * i + (sectionHeight - textPaint.ascent() - textPaint.descent()) / 2;
				canvas.drawText(String.valueOf(sections[i]), left + barWidth / 2, y, textPaint);
			}
		}
	}
}
