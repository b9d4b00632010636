/*
 * Stand-in for the waveform library's SoundFile (not served here). It does not decode audio: it
 * reads the file's bytes and keeps one level a frame (the mean byte magnitude of each block of
 * SAMPLES_PER_FRAME bytes), which is enough to draw a waveform-like outline.
 */
package com.github.solbedex.waveform.soundfile

import java.io.File
import java.io.FileNotFoundException

class SoundFile private constructor(val frameGains: IntArray) {

    interface ProgressListener {
        /** Returns false to stop reading. */
        fun reportProgress(fractionComplete: Double): Boolean
    }

    companion object {
        const val SAMPLES_PER_FRAME = 1024

        @JvmStatic
        fun create(fileName: String, progressListener: ProgressListener?): SoundFile {
            val file = File(fileName)
            if (!file.isFile) throw FileNotFoundException(fileName)
            val bytes = file.readBytes()
            val frames = (bytes.size + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME
            val gains = IntArray(frames)
            for (frame in 0 until frames) {
                val start = frame * SAMPLES_PER_FRAME
                val end = minOf(start + SAMPLES_PER_FRAME, bytes.size)
                var sum = 0L
                for (i in start until end) sum += Math.abs(bytes[i].toInt())
                gains[frame] = (sum / (end - start)).toInt()
                if (progressListener != null && !progressListener.reportProgress((frame + 1).toDouble() / frames)) break
            }
            return SoundFile(gains)
        }
    }
}
