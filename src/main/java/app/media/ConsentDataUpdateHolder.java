/*
 * Wraps one ConsentDataUpdate in a final field and adds no behavior.
 */
package app.media;

import com.meta.rl.consent.api.aidl.ConsentDataUpdate;

public final class ConsentDataUpdateHolder {
   public final ConsentDataUpdate update;

   public ConsentDataUpdateHolder(ConsentDataUpdate update) {
      this.update = update;
   }
}
