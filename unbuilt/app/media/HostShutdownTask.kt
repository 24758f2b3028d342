/*
 * Tears down a React host in one of two stages chosen by kind: a nonzero kind destroys the
 * ReactInstance, while zero stops every attached surface. Each branch fetches the instance from
 * lifecycle with a stage label, raises a soft exception when none exists, and records its progress
 * on host.stateTracker. Both branches return the incoming context unchanged.
 */
package app.media

import android.os.Looper

import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.fabric.SurfaceHandlerBinding
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.ReactInstance

class HostShutdownTask(private val host: ReactHostImpl, private val lifecycle: Lifecycle, private val kind: Int) : Task {
    override fun run(context: TaskContext): TaskContext {
        // Only zero selects the surface stage; every other value destroys the instance.
        if (kind != 0) {
            val instance = lifecycle.getReactInstance(context, "4: Destroying ReactInstance") as ReactInstance?
            if (instance == null) {
                host.raiseSoftException("getOrCreateDestroyTask()", "Skipping ReactInstance.destroy(): ReactInstance null")
            } else {
                host.stateTracker.record("getOrCreateDestroyTask()", "Resetting ReactInstance ptr")
                // The host's reference is dropped before any teardown call, so it stays cleared
                // even if a later step throws.
                host.reactInstance = null
                host.stateTracker.record("getOrCreateDestroyTask()", "Destroying ReactInstance")
    
                // Quit the queue threads that don't run on the main looper
                val reactQueueConfiguration = instance.reactQueueConfiguration
                val uiQueue: MessageQueueThreadImpl = reactQueueConfiguration.uiQueueThread
                // The main looper cannot be quit, so only queues on their own threads are stopped.
                if (uiQueue.looper != Looper.getMainLooper()) {
                  uiQueue.quitSynchronous()
                }
                val jsQueue: MessageQueueThreadImpl = reactQueueConfiguration.jsQueueThread
                if (jsQueue.looper != Looper.getMainLooper()) {
                  jsQueue.quitSynchronous()
                }
    
                // These run after the dedicated queue threads have stopped, so no work left on
                // those threads runs against the invalidated managers.
                instance.turboModuleManager.invalidate()
                instance.fabricUIManager.invalidate()
                instance.javaTimerManager.onInstanceDestroy()
                instance.mHybridData.resetNative()
    
                // Clears the JS context once no other thread holds its lock, so no later caller
                // reaches the reset runtime.
                synchronized(instance.javaScriptContextHolder) {
                    instance.javaScriptContextHolder.clear()
                }
    
            }
            // Runs whether or not an instance was found, so the destroy task reference is always
            // reset.
            host.stateTracker.record("getOrCreateDestroyTask()", "Resetting start/destroy task ref")
            host.destroyTask = null
    
            return context
        } else {
            val instance = lifecycle.getReactInstance(context, "2: Stopping surfaces") as ReactInstance?
                if (instance == null) {
                raiseSoftException(
                    host,
                    "getOrCreateDestroyTask()",
                    "Skipping surface shutdown: ReactInstance null"
                )
            } else {
                host.stateTracker.record("getOrCreateDestroyTask()", "Stopping all React Native surfaces")
                synchronized(host.attachedSurfaces) {
                        for (surface in host.attachedSurfaces) {
                            val binding: SurfaceHandlerBinding = surface.surfaceHandler
                            binding.getSurfaceId()
                            // Each surface is stopped in the UI manager before a stop task for it
                            // is posted.
                            instance.fabricUIManager.stopSurface(binding)
                            Dispatcher.post(SurfaceStopTask(surface))
                        }
                        // Cleared under the same lock, so no surface attached in between goes unstopped.
                        host.attachedSurfaces.clear()
                    }
            }
            return context
        }
    }
}
