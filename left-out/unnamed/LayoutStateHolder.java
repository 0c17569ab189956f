/*
 * Holds state for a layout screen. Each $delegate field is a mutable value from
 * androidx.compose.runtime.oO0OO0O, read and written by typed accessors that cast it to
 * SnapshotValue. Plain fields hold the rest: the session, hover text, progress input, the last
 * touch time and a paging flag. The constructor stores the repository and preferences and builds a
 * PreferenceCache over those same preferences. It also creates three LayoutAction instances bound
 * back to this holder.
 */
package unnamed;

public final class LayoutStateHolder {
   public final PreferenceCache cache;
   public final LayoutAction cancelAction;
   public final LayoutAction closeAction;
   public final MutableValue hasError$delegate;
   public final HistoryBuffer history;
   public LayoutHost host;
   public Text hover;
   public final MutableValue isActive$delegate;
   public final MutableValue isCancelled$delegate;
   public final MutableValue isDirty$delegate;
   public final MutableValue isEnabled$delegate;
   public final MutableValue isPaused$delegate;
   public final MutableValue isRefreshing$delegate;
   public final MutableValue isSaving$delegate;
   public final MutableValue loading$delegate;
   public final SyncLock mutationMutex;
   public final Preferences preferences;
   public Input progress;
   public final LayoutRepository repository;
   public ResetCallback resetListener;
   public final LayoutAction retryAction;
   public final MutableValue selection$delegate;
   public ResourceRequest session;
   public final MutableValue status$delegate;
   public boolean suppressPaging;
   public long touch;
   public final MutableValue zoom$delegate;
   public final MutableValue zoomMax$delegate;

   public LayoutStateHolder(ResourceRequest session, LayoutRepository repository, Preferences preferences) {
      this.session = session;
      this.repository = repository;
      this.preferences = preferences;
      this.mutationMutex = new SyncLock();
      // One Boolean.FALSE seeds every flag below that starts false.
      Boolean off = Boolean.FALSE;
      this.loading$delegate = androidx.compose.runtime.oO0OO0O.oO0OOOO0(off);
      this.selection$delegate = androidx.compose.runtime.oO0OO0O.oO0OOOO0(new FloatUtils(0));
      // status$delegate starts null and getSelection casts it to SelectionRange, so callers get
      // null until something is stored.
      this.status$delegate = androidx.compose.runtime.oO0OO0O.oO0OOOO0(null);
      // Despite its name, isPaused$delegate holds a DragStatus starting at DragStatus.None, and
      // getStatus reads it.
      this.isPaused$delegate = androidx.compose.runtime.oO0OO0O.oO0OOOO0(DragStatus.None);
      this.isCancelled$delegate = androidx.compose.runtime.oO0OO0O.oO0OOOO0(off);
      this.isRefreshing$delegate = androidx.compose.runtime.oO0OO0O.oO0OOOO0(off);
      this.hasError$delegate = androidx.compose.runtime.oO0OO0O.oO0OOOO0(off);
      this.isEnabled$delegate = androidx.compose.runtime.oO0OO0O.oO0OOOO0(off);
      // Paging starts suppressed, and isActive is the only flag that starts true.
      this.suppressPaging = true;
      this.isActive$delegate = androidx.compose.runtime.oO0OO0O.oO0OOOO0(Boolean.TRUE);
      this.cache = new PreferenceCache(preferences);
      this.isSaving$delegate = androidx.compose.runtime.oO0OO0O.oO0OOOO0(off);
      this.isDirty$delegate = androidx.compose.runtime.oO0OO0O.oO0OOOO0(off);
      // Default reset listener; the field is not final, so it can be replaced later.
      this.resetListener = new CallbackSwitch(13);
      // The three actions share this holder and differ only by the integer selector passed in.
      this.cancelAction = new LayoutAction(this, 2);
      this.retryAction = new LayoutAction(this, 3);
      this.closeAction = new LayoutAction(this, 4);
      this.history = new HistoryBuffer();
      // No touch recorded yet.
      this.touch = Timestamp.UNSET;
      // Both packed sizes start unspecified until setSize or setOffset writes them.
      long unspecified = PackedSize.UNSPECIFIED;
      this.zoom$delegate = androidx.compose.runtime.oO0OO0O.oO0OOOO0(new PackedSize(unspecified));
      this.zoomMax$delegate = androidx.compose.runtime.oO0OO0O.oO0OOOO0(new PackedSize(unspecified));
   }

   public final DragStatus getStatus() {
      return (DragStatus)((SnapshotValue)this.isPaused$delegate).getValue();
   }

   public final boolean isLoading() {
      // Unboxes the stored Boolean, which starts at FALSE.
      return (Boolean)((SnapshotValue)this.loading$delegate).getValue();
   }

   // Returns the input only while it is attached.
   public final Input getProgress() {
      // Reads the field once, so the null check and the attachment check see the same object.
      Input current = this.progress;
      if (current != null && current.isAttached()) {
         return current;
      }

      // A detached input and no input both give callers null.
      return null;
   }

   public final void setSize(long size) {
      // setSize writes zoom$delegate, wrapping the packed long in a new PackedSize on each call.
      PackedSize value = new PackedSize(size);
      ((SnapshotValue)this.zoom$delegate).setValue(value);
   }

   public final SelectionRange getSelection() {
      return (SelectionRange)((SnapshotValue)this.status$delegate).getValue();
   }

   public final void setOffset(long offset) {
      // setOffset writes the second packed value, zoomMax$delegate.
      PackedSize value = new PackedSize(offset);
      ((SnapshotValue)this.zoomMax$delegate).setValue(value);
   }
}
