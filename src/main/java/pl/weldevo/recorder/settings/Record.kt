package pl.weldevo.recorder.settings

import android.media.MediaMetadataRetriever
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One recording: its file name (the key), size, duration in milliseconds, the duration as text
 * (length), and its date in full and in the sortable short form.
 */
@Entity
data class Record(
    @PrimaryKey val name: String,
    val size: Int,
    val sizeString: String,
    val duration: Int,
    val length: String,
    val date: String,
    val shortDate: String
) {
    /** The duration as minutes and seconds, e.g. 125000 ms gives "02:05". */
    fun getDurationText(): String = formatDuration(duration)

    /** The file name, which the player resolves inside the records folder. */
    fun getPath(): String = name

    companion object {
        /**
         * Lets Java callers write Record.empty() and Record.fromFile(file).
         */
        @JvmStatic
        fun empty(): Record = Record("", 0, formatSize(0), 0, formatDuration(0), "", "")

        /** A record of the file: its name, size, duration (0 when it can't be read) and date. */
        @JvmStatic
        fun fromFile(file: File): Record {
            // Kept as Long for formatSize; the text size reads the full length.
            val size = file.length()
            val duration = readDuration(file)
            val modified = Date(file.lastModified())
            // Locale.US keeps ASCII digits; the yyyy.MM.dd form sorts as text in time order.
            return Record(
                file.name, size.toInt(), formatSize(size), duration, formatDuration(duration),
                SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US).format(modified),
                SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US).format(modified)
            )
        }

        private fun readDuration(file: File): Int {
            // Directories and missing files give 0 without opening a retriever.
            if (!file.isFile) return 0
            val retriever = MediaMetadataRetriever()
            return try {
                retriever.setDataSource(file.absolutePath)
                // The duration comes as milliseconds in text; missing or non-numeric gives 0.
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
            } catch (e: RuntimeException) {
                0
            } finally {
                // Released on every path, including after an exception.
                retriever.release()
            }
        }

        fun formatDuration(duration: Int): String {
            // Whole seconds only: 125999 ms gives "02:05"; minutes widen past 99, 6000000 ms gives
            // "100:00".
            val seconds = duration / 1000
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
        }

        /** Binary units, e.g. 1536 gives "1.5 Kb". */
        fun formatSize(size: Long): String {
            // Gb is the top unit: 2^41 bytes stays "2048 Gb".
            val units = arrayOf("byte", "Kb", "Mb", "Gb")
            var value = size.toDouble()
            var unit = 0
            while (value >= 1024 && unit < units.size - 1) {
                value /= 1024
                unit++
            }
            // At most two decimals, trailing zeros dropped; the separator follows the default
            // locale.
            return DecimalFormat("#.##").format(value) + " " + units[unit]
        }
    }
}
