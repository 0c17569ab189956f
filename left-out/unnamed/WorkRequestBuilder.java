/*
 * Builds work requests. The constructor gives each builder a random UUID, a TrackedState keyed by
 * that UUID's string with the worker class name, and a tag set. build then turns these into
 * one-time work when kind is 0 and into periodic work for any other kind.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public final class WorkRequestBuilder extends WorkRequestBuilderBase {
   public final int kind;

   public WorkRequestBuilder(Class workerClass, int kind) {
      super();
      this.kind = kind;
      this.id = UUID.randomUUID();
      this.workSpec = new TrackedState(((UUID) this.id).toString(), 0, workerClass.getName(), null, null, null, 0L, 0L, 0L, null, 0, 0, 0L, 0L, 0L, 0L, false, 0, 0, 0L, 0, 0, null, 16777210);
      // LinkedHashSet keeps insertion order, and the worker class name is always its first tag.
      Collection tagSet = new LinkedHashSet<>(CapacityUtils.mapCapacity(1));
      tagSet.add(workerClass.getName());
      this.tags = tagSet;
   }

   @Override  // unnamed.WorkRequestBuilderBase
   public final BuiltWork build() {
      BuiltWork result = null;
      switch(this.kind) {
         case 0: {
            return new OneTimeWork((UUID) this.id, (TrackedState) this.workSpec, (Set) this.tags);
         }
         default: {
            break;
         }
      }

      // Periodic work is built only when the spec is not expedited. Otherwise ErrorLogger.warn is
      // called and null is returned if that call returns.
      if(!((TrackedState) this.workSpec).expedited) {
         result = new PeriodicWork((UUID) this.id, (TrackedState) this.workSpec, (Set) this.tags);
      }
      else {
         ErrorLogger.warn("PeriodicWorkRequests cannot be expedited");
      }

      return result;
   }
}
