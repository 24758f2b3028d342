/*
 * Registers service objects with Robolectric's shadow Application, so that a bindService call with
 * the matching intent connects to them; each method returns its host so that the caller can
 * inspect it or send through it.
 */
package com.lorletix.accountscenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lorletix.assistant.service.AssistantServiceStandIn;
import com.meta.rl.trust.service.consent.ConsentServiceStandIn;

/**
 * Registers the stand-ins of the services that the app binds to with Robolectric, so that
 * bindService with their intents connects to them, as on the headset. The start and the tests use it.
 */
public final class Hosts {
    public static ConsentServiceStandIn consent(Application app) {
        ConsentServiceStandIn host = new ConsentServiceStandIn();
        // Action and explicit component must both match the intent the app uses to bind, or its
        // bindService will not reach this host.
        Intent bind = new Intent("com.meta.rl.trust.service.consent.BIND").setClassName("com.meta.rl.trust.service", "com.meta.rl.trust.service.consent.ConsentService");
        // Calling again for the same intent replaces the earlier host, so a second call leaves
        // only the newer host connected.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), host);
        return host;
    }

    public static AssistantServiceStandIn assistant(Application app) {
        AssistantServiceStandIn host = new AssistantServiceStandIn();
        // Same registration as consent, for the assistant service's action and component.
        Intent bind = new Intent("com.lorletix.assistant.ENTRY_SERVICE").setClassName("com.lorletix.assistant", "com.lorletix.assistant.service.AssistantService");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), host);
        return host;
    }
}
