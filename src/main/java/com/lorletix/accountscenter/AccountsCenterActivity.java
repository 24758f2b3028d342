/*
 * React-hosted activity that turns on immersive mode before handing creation to the base
 * ReactActivity.onCreate.
 */
package com.lorletix.accountscenter;

import android.os.Bundle;

import com.lorletix.react.ReactActivity;

public final class AccountsCenterActivity extends ReactActivity {
    @Override // com.lorletix.react.ReactActivity
    public final void onCreate(Bundle bundle) {
        setImmersiveMode(true);
        super.onCreate(bundle);
    }
}
