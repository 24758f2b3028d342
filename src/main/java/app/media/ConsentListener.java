/*
 * Callback contract with one hook for connecting and one for disconnecting.
 */
package app.media;

public interface ConsentListener {
   void onConnected();

   void onDisconnected();
}
