package com.meta.rl.consent.api.aidl;

import android.os.IInterface;

/**
 * Hears the consent host's answer to a consent-flow query: transaction 1 carries a
 * ConsentFlowQueryResult.
 */
public interface ConsentFlowQueryCallback extends IInterface {
}
