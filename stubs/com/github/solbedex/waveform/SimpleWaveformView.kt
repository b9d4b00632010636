/*
 * Stand-in for the waveform library's SimpleWaveformView (not served here): draws one vertical
 * line a frame of the given SoundFile, scaled to the view's height.
 */
package com.github.solbedex.waveform

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.solbedex.waveform.soundfile.SoundFile

class SimpleWaveformView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint().apply { color = Color.rgb(255, 193, 7); strokeWidth = 1f }
    var audioFile: SoundFile? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val gains = audioFile?.frameGains ?: return
        if (gains.isEmpty()) return
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        val max = (gains.maxOrNull() ?: 0).coerceAtLeast(1)
        val mid = paddingTop + h / 2
        for (x in 0 until w.toInt()) {
            val gain = gains[(x * gains.size / w).toInt().coerceAtMost(gains.size - 1)]
            val half = gain * h / 2 / max
            canvas.drawLine(paddingLeft + x.toFloat(), mid - half, paddingLeft + x.toFloat(), mid + half, paint)
        }
    }
}
