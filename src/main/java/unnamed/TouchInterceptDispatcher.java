/*
 * Fans a RecyclerView's item-touch callbacks out to a list of listeners. The first listener that
 * intercepts owns the rest of the gesture, and the owner is kept in activeListener. Every later
 * event goes to the owner until an up or a cancel clears it. While interceptDisallowed is true,
 * both entry points do nothing.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import toolkit.ui.widget.recyclerview.AppRecyclerView;

public final class TouchInterceptDispatcher implements RecyclerView.OnItemTouchListener
{
	public       RecyclerView.OnItemTouchListener activeListener;
	public boolean      interceptDisallowed;
	public final AppRecyclerView         recyclerView;
	public final ArrayList<RecyclerView.OnItemTouchListener> listeners;
	
	public TouchInterceptDispatcher(AppRecyclerView recyclerView)
	{
		this.recyclerView = recyclerView;
		this.listeners = new ArrayList<RecyclerView.OnItemTouchListener>();
		this.interceptDisallowed = false;
	}
	
	@Override
	public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent)
	{
		if (this.interceptDisallowed)
		{
			return;
		}
		final RecyclerView.OnItemTouchListener activeListener = this.activeListener;
		if (activeListener == null)
		{
			// With no owner, every event except ACTION_DOWN (0) is offered to the listeners, so a
			// listener can claim a gesture part way through.
			if (motionEvent.getAction() != 0)
			{
				this.dispatchToListeners(motionEvent);
			}
		}
		else
		{
			activeListener.onTouchEvent(this.recyclerView, motionEvent);
			final int action = motionEvent.getAction();
			// ACTION_UP (1) or ACTION_CANCEL (3) ends the gesture. The owner is released only
			// after it has received that final event.
			if (action == 3 || action == 1)
			{
				this.activeListener = null;
			}
		}
	}
	
	@Override
	public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent)
	{
		return !this.interceptDisallowed && this.dispatchToListeners(motionEvent);
	}
	
	public final boolean dispatchToListeners(MotionEvent motionEvent)
	{
		final int action = motionEvent.getAction();
		final ArrayList<RecyclerView.OnItemTouchListener> collection = this.listeners;
		final int size = collection.size();
		for (int i = 0; i < size; ++i)
		{
			final RecyclerView.OnItemTouchListener touchListener = collection.get(i);
			// A listener that intercepts a cancel does not become the owner, and the loop moves
			// on. The search stops at the first claim, so list order sets priority.
			if (touchListener.onInterceptTouchEvent(this.recyclerView, motionEvent) && action != 3)
			{
				this.activeListener = touchListener;
				return true;
			}
		}
		return false;
	}
	
	@Override
	public final void onRequestDisallowInterceptTouchEvent(boolean b)
	{
		final ArrayList<RecyclerView.OnItemTouchListener> collection = this.listeners;
		final int size = collection.size();
		for (int i = 0; i < size; ++i)
		{
			// Disallow requests are passed to every listener but leave interceptDisallowed
			// unchanged.
			collection.get(i).onRequestDisallowInterceptTouchEvent(b);
		}
	}
}
