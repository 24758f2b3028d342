/*
 * Immutable record of a PendingIntent, its extras, a label and an enabled flag. The constructor
 * takes them in a different order from the fields.
 */
package app.media;

import android.app.PendingIntent;
import android.os.Bundle;

public final class PendingIntentData {
   public final boolean enabled;
   public final String label;
   public final PendingIntent pendingIntent;
   public final Bundle extras;

   public PendingIntentData(PendingIntent pendingIntent, Bundle extras, String label, boolean enabled) {
      this.enabled = enabled;
      this.label = label;
      this.pendingIntent = pendingIntent;
      this.extras = extras;
   }
}
