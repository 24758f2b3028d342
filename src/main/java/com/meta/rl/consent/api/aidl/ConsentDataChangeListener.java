package com.meta.rl.consent.api.aidl;

import android.os.IInterface;

/**
 * Hears changes of consent data: transaction 1 carries a ConsentDataUpdate.
 */
public interface ConsentDataChangeListener extends IInterface {
}
