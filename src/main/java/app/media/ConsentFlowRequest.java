/*
 * The flow name and extras are fixed at construction; sourceTag stays null until set afterwards.
 */
package app.media;

import java.util.Map;

/**
 * A consent flow to ask the consent host for, by name, with string extras for it (or none).
 */
public final class ConsentFlowRequest {
    public final String flowName;
    /**
     * May be null when there are no extras; the map is kept as given.
     */
    public final Map<String, String> extras;
    public String sourceTag;

    public ConsentFlowRequest(String flowName, Map<String, String> extras) {
        this.flowName = flowName;
        this.extras = extras;
    }
}
