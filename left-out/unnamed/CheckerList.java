/*
 * Assembles a fixed list of eight constraint controllers from a TrackerSet. Three wrap the set's
 * charging, battery and storage trackers with codes 0, 1 and 4, four share the single network
 * tracker instance, and the last wraps the system ConnectivityManager. The list order is exactly
 * the construction order shown.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.ArrayList;

public final class CheckerList {
   public final ArrayList checks;

   public CheckerList(TrackerSet trackers) {
      StateConstraintController chargingController = new StateConstraintController((StateTracker)trackers.chargingTracker, 0);
      StateConstraintController batteryController = new StateConstraintController((StateTracker)trackers.batteryTracker, 1);
      StateConstraintController storageController = new StateConstraintController((StateTracker)trackers.storageTracker, 4);
      NetworkStateTracker networkTracker = (NetworkStateTracker)trackers.networkTracker;
      StateConstraintController connectedController = new StateConstraintController(networkTracker, 2);
      StateConstraintController unmeteredController = new StateConstraintController(networkTracker, 3);
      NetworkNotRoamingController notRoamingController = new NetworkNotRoamingController(networkTracker);
      NetworkConstraintController networkController = new NetworkConstraintController(networkTracker);
      Context context = (Context)trackers.context;
      int defaultValue = ConstraintDefaults.defaultValue;
      // "connectivity" is the value of Context.CONNECTIVITY_SERVICE; the result is cast to
      // ConnectivityManager and handed only to the last controller.
      ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
      ArrayList list = kotlin.collections.CollectionsKt.arrayListOf(new ConstraintController[]{chargingController, batteryController, storageController, connectedController, unmeteredController, notRoamingController, networkController, new NetworkRequestController(connectivityManager)});
      this.checks = list;
   }
}
