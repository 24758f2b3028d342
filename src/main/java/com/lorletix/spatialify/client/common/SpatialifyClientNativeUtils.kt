/*
 * Exposes two native surface operations from the spatialifyclient library through one lazily
 * created shared instance: reading a surface's size and setting its buffer size.
 */
package com.lorletix.spatialify.client.common

import X.NativeLoader
import android.util.Size
import android.view.Surface

internal class SpatialifyClientNativeUtils {

    companion object {
        val instance: SpatialifyClientNativeUtils by lazy { SpatialifyClientNativeUtils() }

        init {
            // Runs at class initialization, so the library loads before any instance calls the
            // external functions.
            NativeLoader.loadLibrary("spatialifyclient")
        }
    }

    fun getSurfaceSize(surface: Surface): Size? {
        // A non-Size native result, including null, becomes null.
        return nativeGetSurfaceSize(surface) as? Size
    }

    fun setSurfaceBufferSize(
        surface: Surface,
        width: Int,
        height: Int,
        flags: Int = -1,
    ): Boolean = nativeSetSurfaceBufferSize(surface, width, height, flags)

    private external fun nativeGetSurfaceSize(surface: Any): Any?
    private external fun nativeSetSurfaceBufferSize(
        surface: Any,
        width: Int,
        height: Int,
        flags: Int,
    ): Boolean
}
