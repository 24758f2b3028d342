/*
 * Pairs a subscriber with the message name it handles; Start hands five of these to the service
 * connection's subscribe once the service is bound.
 */
package common;

import com.lorletix.assistant.api.IOculusAssistantSubscriber;

/**
 * A subscriber and the name of the assistant message that it handles.
 */
public final class DictationMessage {
    public final IOculusAssistantSubscriber subscriber;
    public final String name;

    public DictationMessage(IOculusAssistantSubscriber subscriber, String name) {
        this.subscriber = subscriber;
        this.name = name;
    }
}
