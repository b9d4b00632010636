/*
 * Mutable holder for one set of recorder settings. The eleven-argument constructor rejects null
 * strings. The overload taking a bit mask and a marker first replaces each flagged argument with a
 * default, then delegates to it, and the no-argument constructor sets every bit. Equality, hashing
 * and toString cover the eleven stored fields and leave out the id, which is never stored.
 */
package pl.weldevo.recorder.settings2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Settings {

    /**
     * Each of the three String parameters must be non-null or construction throws; the other eight
     * are primitives.
     */
    public Settings(String defaultName, int outputFormat, int audioEncoder, String defaultFolder, boolean sortingModeAsc, int sortingBy, int audioSamplingRate, int encodingBitRate, String currentRecordName, boolean noiseSuppression, boolean muteIncomingCalls) {
        Intrinsics.checkParameterIsNotNull(defaultName, "defaultName");
        Intrinsics.checkParameterIsNotNull(defaultFolder, "defaultFolder");
        Intrinsics.checkParameterIsNotNull(currentRecordName, "currentRecordName");

        this.outputFormat = outputFormat;
        this.audioEncoder = audioEncoder;
        this.defaultFolder = defaultFolder;
        this.defaultName = defaultName;
        this.sortingModeAsc = sortingModeAsc;
        this.sortingBy = sortingBy;
        this.audioSamplingRate = audioSamplingRate;
        this.encodingBitRate = encodingBitRate;
        this.currentRecordName = currentRecordName;
        this.noiseSuppression = noiseSuppression;
        this.muteIncomingCalls = muteIncomingCalls;
    }

    // The id is not stored: it always reads as 0 and writes are ignored.
    public final int getId() {
        return 0;
    }

    public final void setId(int value) {
    }

    private String defaultName;

    public final String getDefaultName() {
        return defaultName;
    }

    public final void setDefaultName(String value) {
        // The non-null rule also holds after construction: passing null throws and keeps the old
        // value.
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        defaultName = value;
    }

    private int outputFormat;

    public final int getOutputFormat() {
        return outputFormat;
    }

    public final void setOutputFormat(int value) {
        outputFormat = value;
    }

    private int audioEncoder;

    public final int getAudioEncoder() {
        return audioEncoder;
    }

    public final void setAudioEncoder(int value) {
        audioEncoder = value;
    }

    private String defaultFolder;

    public final String getDefaultFolder() {
        return defaultFolder;
    }

    public final void setDefaultFolder(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        // Same null check as setDefaultName; a rejected value leaves defaultFolder unchanged.
        defaultFolder = value;
    }

    private boolean sortingModeAsc;

    public final boolean getSortingModeAsc() {
        return sortingModeAsc;
    }

    public final void setSortingModeAsc(boolean value) {
        sortingModeAsc = value;
    }

    private int sortingBy;

    public final int getSortingBy() {
        return sortingBy;
    }

    public final void setSortingBy(int value) {
        sortingBy = value;
    }

    private int audioSamplingRate;

    public final int getAudioSamplingRate() {
        return audioSamplingRate;
    }

    public final void setAudioSamplingRate(int value) {
        audioSamplingRate = value;
    }

    private int encodingBitRate;

    public final int getEncodingBitRate() {
        return encodingBitRate;
    }

    public final void setEncodingBitRate(int value) {
        encodingBitRate = value;
    }

    private String currentRecordName;

    public final String getCurrentRecordName() {
        return currentRecordName;
    }

    public final void setCurrentRecordName(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        // Same null check; the current record name can never become null through this setter.
        currentRecordName = value;
    }

    private boolean noiseSuppression;

    public final boolean getNoiseSuppression() {
        return noiseSuppression;
    }

    public final void setNoiseSuppression(boolean value) {
        noiseSuppression = value;
    }

    private boolean muteIncomingCalls;

    public final boolean getMuteIncomingCalls() {
        return muteIncomingCalls;
    }

    public final void setMuteIncomingCalls(boolean value) {
        muteIncomingCalls = value;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Settings(String defaultName, int outputFormat, int audioEncoder, String defaultFolder, boolean sortingModeAsc, int sortingBy, int audioSamplingRate, int encodingBitRate, String currentRecordName, boolean noiseSuppression, boolean muteIncomingCalls, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "REC_" : defaultName,
                (mask & 2) != 0 ? 2 : outputFormat,
                (mask & 4) != 0 ? 3 : audioEncoder,
                (mask & 8) != 0 ? "records" : defaultFolder,
                (mask & 16) != 0 ? false : sortingModeAsc,
                (mask & 32) != 0 ? 0 : sortingBy,
                (mask & 64) != 0 ? 48000 : audioSamplingRate,
                (mask & 128) != 0 ? 384000 : encodingBitRate,
                (mask & 256) != 0 ? "" : currentRecordName,
                (mask & 512) != 0 ? false : noiseSuppression,
                (mask & 1024) != 0 ? false : muteIncomingCalls);
    }

    /**
     * Mask 2047 replaces every argument, so the nulls passed here never reach the null checks. The
     * result holds "REC_", 2, 3, "records", false, 0, 48000, 384000, "", false, false.
     */
    public Settings() {
        this(null, 0, 0, null, false, 0, 0, 0, null, false, false, 2047, null);
    }

    /**
     * Lists the eleven stored fields in declaration order; the id is not shown.
     */
    public String toString() {
        return "Settings(defaultName=" + this.defaultName + ", outputFormat=" + this.outputFormat + ", audioEncoder=" + this.audioEncoder + ", defaultFolder=" + this.defaultFolder + ", sortingModeAsc=" + this.sortingModeAsc + ", sortingBy=" + this.sortingBy + ", audioSamplingRate=" + this.audioSamplingRate + ", encodingBitRate=" + this.encodingBitRate + ", currentRecordName=" + this.currentRecordName + ", noiseSuppression=" + this.noiseSuppression + ", muteIncomingCalls=" + this.muteIncomingCalls + ")";
    }

    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, counting a null string as 0
        // and true as 1. This covers the same eleven fields that equals compares, so equal objects
        // hash alike.
        int result = ((((defaultName != null?defaultName.hashCode():0) * 31+ outputFormat)* 31+ audioEncoder)*31+ (defaultFolder != null?defaultFolder.hashCode():0))*31;
        int withSorting = (result+ (sortingModeAsc?1:0))* 31+ sortingBy;
        int withAudio = (withSorting* 31+ audioSamplingRate)* 31+ encodingBitRate;
        result = withAudio* 31+ (currentRecordName != null?currentRecordName.hashCode():0);
        int withNoise = (result* 31+(noiseSuppression?1:0))* 31;
        return withNoise + (muteIncomingCalls?1:0);
    }

    /**
     * The same instance is equal at once. Otherwise other must be a Settings whose eleven fields
     * all match, with strings compared by the null-aware areEqual.
     */
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof Settings) {
                Settings that = (Settings)other;
                if(!Intrinsics.areEqual(defaultName, that.defaultName) || outputFormat != that.outputFormat || audioEncoder != that.audioEncoder || !Intrinsics.areEqual(defaultFolder, that.defaultFolder) || sortingModeAsc != that.sortingModeAsc || sortingBy != that.sortingBy || audioSamplingRate != that.audioSamplingRate || encodingBitRate != that.encodingBitRate || !Intrinsics.areEqual(currentRecordName, that.currentRecordName) || noiseSuppression != that.noiseSuppression || muteIncomingCalls != that.muteIncomingCalls) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }
}
