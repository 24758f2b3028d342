/*
 * Single callback; each consent message arrives as a plain Object, whatever its kind.
 */
package common;

/**
 * Hears one message from the consent host: the answer to a consent-flow query, or a change of
 * consent data.
 */
public interface ConsentListener {
    void onResult(Object result);
}
