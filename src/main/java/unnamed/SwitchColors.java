/*
 * Holds eight packed color longs covering the thumb and track in checked, unchecked and both
 * disabled states. Equality, hashing and text all walk these fields in the same declared order.
 */
package unnamed;

public final class SwitchColors {
    public long checkedThumbColor;
    public long uncheckedThumbColor;
    public long disabledCheckedThumbColor;
    public long disabledUncheckedThumbColor;
    public long checkedTrackColor;
    public long uncheckedTrackColor;
    public long disabledCheckedTrackColor;
    public long disabledUncheckedTrackColor;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SwitchColors other)) return false;
        // Value is not used.
        int stable = ColorFormatter.stable;
        // Fields are compared one by one with ColorUtils.areEqual, and the first mismatch returns
        // false. Any new field must be added both here and in hashCode so that equal objects keep
        // equal hashes.
        if (!ColorUtils.areEqual(this.checkedThumbColor, other.checkedThumbColor)) return false;
        if (!ColorUtils.areEqual(this.uncheckedThumbColor, other.uncheckedThumbColor)) return false;
        if (!ColorUtils.areEqual(this.disabledCheckedThumbColor, other.disabledCheckedThumbColor)) return false;
        if (!ColorUtils.areEqual(this.disabledUncheckedThumbColor, other.disabledUncheckedThumbColor)) return false;
        if (!ColorUtils.areEqual(this.checkedTrackColor, other.checkedTrackColor)) return false;
        if (!ColorUtils.areEqual(this.uncheckedTrackColor, other.uncheckedTrackColor)) return false;
        if (!ColorUtils.areEqual(this.disabledCheckedTrackColor, other.disabledCheckedTrackColor)) return false;
        if (!ColorUtils.areEqual(this.disabledUncheckedTrackColor, other.disabledUncheckedTrackColor)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        long checkedThumb = this.checkedThumbColor;
        // Value is not used.
        int stable = ColorFormatter.stable;
        // The first field's hash is multiplied by 31. Each middle field is folded in through
        // HashMixer.mix with the running result and 31, and the last field's hash is added without
        // a further multiply.
        int result = Long.hashCode(checkedThumb) * 31;
        result = HashMixer.mix(this.uncheckedThumbColor, result, 31);
        result = HashMixer.mix(this.disabledCheckedThumbColor, result, 31);
        result = HashMixer.mix(this.disabledUncheckedThumbColor, result, 31);
        result = HashMixer.mix(this.checkedTrackColor, result, 31);
        result = HashMixer.mix(this.uncheckedTrackColor, result, 31);
        result = HashMixer.mix(this.disabledCheckedTrackColor, result, 31);
        return Long.hashCode(this.disabledUncheckedTrackColor) + result;
    }

    @Override
    public final String toString() {
        // Every color is formatted first. The Errors helpers then append label and value pairs in
        // field order and end with a closing parenthesis, giving text of the form
        // SwitchColors(checkedThumbColor=..., ..., disabledUncheckedTrackColor=...).
        String checkedThumb = ColorFormatter.format(this.checkedThumbColor);
        String uncheckedThumb = ColorFormatter.format(this.uncheckedThumbColor);
        String disabledCheckedThumb = ColorFormatter.format(this.disabledCheckedThumbColor);
        String disabledUncheckedThumb = ColorFormatter.format(this.disabledUncheckedThumbColor);
        String checkedTrack = ColorFormatter.format(this.checkedTrackColor);
        String uncheckedTrack = ColorFormatter.format(this.uncheckedTrackColor);
        String disabledCheckedTrack = ColorFormatter.format(this.disabledCheckedTrackColor);
        String disabledUncheckedTrack = ColorFormatter.format(this.disabledUncheckedTrackColor);
        java.lang.StringBuilder sb = Errors.startBuilder("SwitchColors(checkedThumbColor=", checkedThumb, ", uncheckedThumbColor=", uncheckedThumb,
                ", disabledCheckedThumbColor=");
        Errors.appendAll(sb, disabledCheckedThumb, ", disabledUncheckedThumbColor=", disabledUncheckedThumb, ", checkedTrackColor=");
        Errors.appendAll(sb, checkedTrack, ", uncheckedTrackColor=", uncheckedTrack, ", disabledCheckedTrackColor=");
        return Errors.appendAllAndBuild(sb, disabledCheckedTrack, ", disabledUncheckedTrackColor=", disabledUncheckedTrack, ")");
    }
}
