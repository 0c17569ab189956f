/*
 * Keeps a RecyclerView's rows in a plain List and, after each insert, removal, move or
 * replacement, calls the notifier held in oO0OO00_4, converting list indexes with
 * toAdapterPosition and widening refresh ranges by offsetHolder.getCount(). attachTouchHelper
 * builds the touch and mouse selection machinery for a RecyclerView and stores the result in
 * touchHelper. From then on, bindViewHolder hands each bound holder that helper plus an
 * IntResolver tied to this adapter. containsRange reorders the list by adjacent swaps and, if
 * selectionHolder is set, refreshes both ends with a "Selection-Changed" payload. Holders bound
 * before attachTouchHelper runs get no helper.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public abstract class ItemListAdapter extends BaseAdapter implements ValidityCheck {
   /**
    * Stores the caller's list itself, not a copy, so outside edits to that list change the rows
    * without any notification.
    */
   public List items;
   /**
    * Stays null until attachTouchHelper runs; while it is null, bindViewHolder gives holders no
    * resolver or helper.
    */
   public TouchHelper touchHelper;
   /**
    * When set, containsRange passes its resolver's integer to its touch helper's select and
    * refreshes the moved rows with a payload.
    */
   public BaseViewHolder selectionHolder;

   /**
    * Leaves items unset, so it must be assigned before any list method here is called.
    */
   public ItemListAdapter() {
   }

   public ItemListAdapter(Context context, ArrayList<?> list) {
      this.context = context;
      this.inflater = LayoutInflater.from(context);
      // A null list becomes an empty ArrayList, so items is never null after this constructor.
      if (list == null) {
         list = new ArrayList();
      }

      this.items = list;
   }

   @Override
   public boolean canMove(int position) {
      // Rows that isFixedItem marks cannot be dragged; removeItemAt also refuses them.
      return !this.isFixedItem(position);
   }

   @Override
   public boolean containsRange(int oldPos, int newPos) {
      List<?> list = this.items;
      int size = list.size();
      // Out-of-range positions or a move onto the same position return false with no change and no
      // notification.
      if (newPos >= 0 && oldPos < size && oldPos >= 0 && newPos < size && oldPos != newPos) {
         int index;
         List swapList;
         // Moving forward bubbles the item one slot at a time: oldPos 1 to newPos 3 swaps (1,2)
         // then (2,3), so the rows formerly at 2 and 3 each shift back by one.
         if (oldPos < newPos) {
            index = oldPos;

            while(true) {
               if (index >= newPos) {
                  break;
               }

               swapList = this.items;
               Collections.swap(swapList, index, index + 1);
               ++index;
            }
         } else {
            // This check always holds here because oldPos exceeds newPos; the loop then walks back
            // from oldPos, e.g. oldPos 3 to newPos 1 swaps (3,2) then (2,1) and stops once index
            // equals 2.
            index = newPos + 1;
            if (index <= oldPos) {
               index = oldPos;

               while(true) {
                  swapList = this.items;
                  Collections.swap(swapList, index, index - 1);
                  if (index == newPos + 1) {
                     break;
                  }

                  --index;
               }
            }
         }

         // Notifications use adapter positions, not list indexes, since toAdapterPosition may
         // shift them.
         int fromPosition = this.toAdapterPosition(oldPos);
         int toPosition = this.toAdapterPosition(newPos);
         RecyclerView.oO0OO0Oo notifier = this.oO0OO00_4;
         notifier.oO0OO0Oo(fromPosition, toPosition);
         BaseViewHolder selHolder = this.selectionHolder;
         if (selHolder != null) {
            if (selHolder.touchHelper != null) {
               Integer binder = selHolder.resolver.resolveInteger();
               selHolder.touchHelper.select(binder);
            }

            // The source and target rows each get a one-row oO0OOO0 call carrying the
            // "Selection-Changed" payload, even when the holder has no touch helper.
            notifier.oO0OOO0(fromPosition, 1, "Selection-Changed");
            notifier.oO0OOO0(toPosition, 1, "Selection-Changed");
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final Object get(int position) {
      List list = this.items;
      return list.get(position);
   }

   @Override
   public int getItemCount() {
      List list = this.items;
      return list.size();
   }

   @Override
   public final void bindViewHolder(androidx.recyclerview.widget.oOooo holder, int position) {
      this.bindViewHolder((BaseViewHolder)holder, position);
   }

   @Override
   public boolean isMoveEnabled() {
      // Adapters that also implement AdapterParent report moves as disabled.
      return !(this instanceof AdapterParent);
   }

   public boolean isItemVisible(int position) {
      return true;
   }

   public void setItems(List<?> itemList) {
      // Null clears the current list in place rather than replacing it, so a list shared with the
      // caller is emptied too; either way one notifyDataChanged follows.
      if (itemList == null) {
         List list = this.items;
         list.clear();
      } else {
         this.items = itemList;
      }

      this.notifyDataChanged();
   }

   @Override
   public final void bindViewHolder(BaseViewHolder holder, int position) {
      super.bindViewHolder(holder, position);
      TouchHelper h = this.touchHelper;
      if (h != null) {
         // Each bind gets a fresh IntResolver bound to this adapter, which containsRange later
         // queries through selectionHolder.
         IntResolver resolver = new IntResolver();
         resolver.adapter = this;
         holder.resolver = resolver;
         holder.touchHelper = h;
      }

   }

   public final void addItem(Object item) {
      List list = this.items;
      list.add(item);
      list = this.items;
      // The new item's adapter position comes from the last list index, where add placed it.
      int adapterPosition = this.toAdapterPosition(list.size() - 1);
      RecyclerView.oO0OO0Oo notifier = this.oO0OO00_4;
      notifier.oO0OOO(adapterPosition, 1);
      // Rows after the insertion are counted so the following oO0OOO0 covers them plus
      // offsetHolder.getCount() more; with 5 items and adapterPosition 4, count is 0.
      int count = this.getItemCount() - (adapterPosition + 1);
      notifier.oO0OOO0(adapterPosition, this.offsetHolder.getCount() + count, null);
   }

   public final void addItemFirst(Object item) {
      List list = this.items;
      list.add(0, item);
      int adapterPosition = this.toAdapterPosition(0);
      RecyclerView.oO0OO0Oo notifier = this.oO0OO00_4;
      notifier.oO0OOO(adapterPosition, 1);
      // Same refresh as addItem but from the front: with 5 items and adapterPosition 0, count is
      // 4.
      int count = this.getItemCount() - (adapterPosition + 1);
      notifier.oO0OOO0(adapterPosition, this.offsetHolder.getCount() + count, null);
   }

   // Builds the touch helper for the recycler view and wires up all of its listeners.
   public final TouchHelper attachTouchHelper(RecyclerView recyclerView) {
      ItemKeys itemKeys = new ItemKeys();
      RecyclerRef recyclerRef = new RecyclerRef();
      recyclerRef.recyclerView = recyclerView;
      StoragePolicy storagePolicy = new StoragePolicy();
      TouchHelperBuilder builder = new TouchHelperBuilder(recyclerView, itemKeys, recyclerRef, storagePolicy);
      // This IntRangeFilter over this adapter becomes the item filter later read by the helper,
      // the touch handlers and the area host.
      IntRangeFilter filter = new IntRangeFilter(this);
      builder.itemFilter = filter;
      StoragePolicy builderStorage = builder.storagePolicy;
      String helperId = builder.helperId;
      ItemKeys builderKeys = builder.itemKeys;
      TouchHelper helper = new TouchHelper(helperId, builderKeys, filter, builderStorage);
      RecyclerView builderRecycler = builder.recyclerView;
      // A null RecyclerView in the builder throws NullPointerException here, before any listener
      // is attached.
      Objects.requireNonNull(builderRecycler);
      RecyclerAction recyclerAction = new RecyclerAction(1, builderRecycler);
      RecyclerView.oO0OO0O adapter = builder.adapter;
      new AdapterChangeWatcher(helper, builderKeys, adapter, recyclerAction);
      ItemsObserver itemsObserver = helper.itemsObserver;
      adapter.oO0OO00_4.registerObserver(itemsObserver);
      RecyclerHost host = new RecyclerHost(builderRecycler);
      HostController hostController = new HostController(host);
      GestureListener gestureListener = new GestureListener();
      Context builderContext = builder.context;
      GestureDetector detector = new GestureDetector(builderContext, gestureListener);
      TouchTracker.ItemFilter itemFilter = builder.itemFilter;
      ItemLocator locator = new ItemLocator(builderRecycler);
      ItemCallbacks itemCallbacks = builder.itemCallbacks;
      TouchInputHandler touchHandler = new TouchInputHandler(helper, itemFilter, locator, hostController, itemCallbacks);
      ListenerRouter router = new ListenerRouter();
      ListenerWrapper gestureWrapper = new ListenerWrapper(1, detector);
      ListenerRouter gateRouter = new ListenerRouter();
      TouchGate touchGate = new TouchGate();
      ListenerWrapper gateWrapper = new ListenerWrapper(0, touchGate);
      gateRouter.register(new InputKey(0), gateWrapper);
      builderRecycler.oO0OOOo(router);
      builderRecycler.oO0OOOo(gestureWrapper);
      builderRecycler.oO0OOOo(gateRouter);
      // resetGroup is hooked to the helper through trackerListener and to router key 0 through
      // touchListener, then given each component built so far; areaHelper joins it later.
      ResetGroup resetGroup = new ResetGroup();
      helper.addListener(resetGroup.trackerListener);
      router.register(new InputKey(0), resetGroup.touchListener);
      resetGroup.add(helper);
      resetGroup.add(builder.itemCallbacks.resetTarget);
      resetGroup.add(touchHandler);
      resetGroup.add(gestureWrapper);
      resetGroup.add(router);
      resetGroup.add(gateRouter);
      resetGroup.add(touchGate);
      resetGroup.add(gateWrapper);
      TapCallback tapCallback = builder.tapCallback;
      // Builder callbacks that are still null get defaults here, before the touch, mouse and drag
      // handlers below read them.
      builder.tapCallback = tapCallback == null ? new TapCallback(29) : tapCallback;
      LongPressCallback longPressCallback = builder.longPressCallback;
      builder.longPressCallback = longPressCallback == null ? new DefaultLongPressCallback() : longPressCallback;
      ContextClickCallback contextClickCallback = builder.contextClickCallback;
      builder.contextClickCallback = contextClickCallback == null ? new ContextClickCallback() : contextClickCallback;
      TouchTracker.ItemFilter touchFilter = builder.itemFilter;
      IndexedAction handlerAction = new IndexedAction(15, touchHandler);
      TapCallback touchTapCallback = builder.tapCallback;
      LongPressCallback touchLongPress = builder.longPressCallback;
      IndexedTask builderTask = new IndexedTask(26, builder);
      IndexedAction gateAction = new IndexedAction(16, touchGate);
      ItemKeys touchKeys = builder.itemKeys;
      RecyclerRef touchRef = builder.recyclerRef;
      EventCallback eventCallback = builder.eventCallback;
      TouchEventHandler touchEvents = new TouchEventHandler(helper, touchKeys, touchRef, touchFilter, handlerAction, touchTapCallback, touchLongPress, eventCallback, builderTask, gateAction);
      int[] touchToolTypes = builder.touchToolTypes;
      int length = touchToolTypes.length;
      int i = 0;
      HandlerRegistry registry;
      // registry is read at the top of each pass, so it is assigned even when touchToolTypes is
      // empty and the mouse mappings below can use it.
      while (true) {
         registry = gestureListener.handlers;
         if (i >= length) {
            break;
         }

         // Each touch tool type maps to touchEvents in the gesture listener's registry and to
         // touchHandler in router.
         int toolType = touchToolTypes[i];
         InputKey key = new InputKey(toolType);
         ((HashMap) registry.map).put(key, touchEvents);
         router.register(key, touchHandler);
         i++;
      }

      ContextClickCallback mouseContextClick = builder.contextClickCallback;
      LongPressCallback mouseLongPress = builder.longPressCallback;
      ItemKeys mouseKeys = builder.itemKeys;
      RecyclerRef mouseRef = builder.recyclerRef;
      MouseEventHandler mouseEvents = new MouseEventHandler(helper, mouseKeys, mouseRef, mouseContextClick, mouseLongPress, eventCallback);
      // Mouse tool types map only to mouseEvents in the registry, not to router.
      for (int toolType : builder.mouseToolTypes) {
         InputKey key = new InputKey(toolType);
         ((HashMap) registry.map).put(key, mouseEvents);
      }

      // secondaryKey is mapped to mouseEvents here and to dragHandler in router below, alongside
      // key 3.
      InputKey secondaryKey = new InputKey(1, 8194);
      ((HashMap) registry.map).put(secondaryKey, mouseEvents);
      // These getClass calls only throw NullPointerException if the builder's keys or filter are
      // null.
      builderKeys.getClass();
      builder.itemFilter.getClass();
      TouchTracker.ItemFilter hostFilter = builder.itemFilter;
      ItemKeys hostKeys;
      AreaHost areaHost = new AreaHost(builderRecycler, builder.areaConfig, hostKeys = builder.itemKeys, hostFilter);
      AreaFilter areaFilter = builder.areaFilter;
      ItemCallbacks areaCallbacks = builder.itemCallbacks;
      // areaHelper shares hostController with touchHandler, is added to resetGroup and is handed
      // to dragHandler.
      AreaSelectionHelper areaHelper = new AreaSelectionHelper(areaHost, hostController, hostKeys, helper, areaFilter, eventCallback, areaCallbacks);
      resetGroup.add(areaHelper);
      RecyclerRef dragRef = builder.recyclerRef;
      TapCallback dragTapCallback = builder.tapCallback;
      PointerDragHandler dragHandler = new PointerDragHandler(dragRef, dragTapCallback, areaHelper);
      router.register(new InputKey(3), dragHandler);
      router.register(secondaryKey, dragHandler);
      // Storing the helper makes every later bindViewHolder attach it to holders.
      touchHelper = helper;
      return helper;
   }

   public final Object getLastItem() {
      List list = this.items;
      // An empty list yields null rather than throwing.
      if (list.isEmpty()) {
         return null;
      } else {
         list = this.items;
         return list.get(list.size() - 1);
      }
   }

   public final boolean isEmpty() {
      List list = this.items;
      return list.isEmpty();
   }

   public final void removeItem(Object item) {
      List list = this.items;
      // indexOf matches by equals and finds only the first occurrence; absent items are ignored.
      int index = list.indexOf(item);
      if (index != -1) {
         this.removeItemAt(index);
      }

   }

   public final Object removeItemAt(int position) {
      // Fixed rows are kept and null is returned, the same result as removing a stored null item.
      if (this.isFixedItem(position)) {
         return null;
      } else {
         List list = this.items;
         Object item = list.remove(position);
         int newPos = this.toAdapterPosition(position);
         RecyclerView.oO0OO0Oo notifier = this.oO0OO00_4;
         notifier.oO0OooO0(newPos, 1);
         // There is no +1 here because the item is already gone: with 4 items left and newPos 2,
         // count is 2.
         int count = this.getItemCount() - newPos;
         notifier.oO0OOO0(newPos, this.offsetHolder.getCount() + count, null);
         return item;
      }
   }

   public final void replaceItem(Object item) {
      List list = this.items;
      // The first stored element equal to item is replaced by the given instance, and only that
      // row is refreshed.
      int index = list.indexOf(item);
      if (index != -1) {
         list = this.items;
         list.set(index, item);
         this.notifyItemChangedAt(this.toAdapterPosition(index));
      }

   }
}
