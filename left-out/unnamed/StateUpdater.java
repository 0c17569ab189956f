/*
 * Abstract atomic accessors for ListenableCell, CellWaiter and CellFuture. They read the waiter
 * list, set waiter links and threads, and compare-and-set the listener, next and generic field
 * slots, so each subclass picks its own atomic mechanism.
 */
package unnamed;

public abstract class StateUpdater {

    public abstract CellWaiter getWaiters(ListenableCell cell);

    public abstract void setNext(CellWaiter waiter, CellWaiter next);

    public abstract boolean compareAndSetCell(ListenableCell cell, CellListener expect, CellListener update);

    public abstract CellListener compareAndSetHead(ListenableCell cell, CellListener update);

    public abstract void setThread(CellWaiter waiter, Thread thread);

    public abstract boolean compareAndSetNext(CellFuture future, CellWaiter expect, CellWaiter update);
    public abstract boolean compareAndSetField(CellFuture future, Object expect, Object update);
}
