/*
 * Describes one run of the input text in a given SegmentMode, covering the characters from start
 * for length chars. byteLength gives the encoded size. In BYTE mode the run is encoded with the
 * charset chosen by eciIndex, and in other modes it is the char count. toString prints the mode
 * and then, for ECI, the charset's display name, or else the run's text with non-printable
 * characters shown as dots.
 */
package unnamed;

public final class DataSegment {
    public final SegmentSource data;
    /**
     * Indexes the encoders array of the input's CharsetList; BYTE and ECI segments use it to pick
     * a charset.
     */
    public final int eciIndex;
    public final int length;
    public final SegmentMode mode;
    public final int start;

    public DataSegment(SegmentSource source, SegmentMode mode, int start, int eciIndex, int length) {
        this.data = source;
        this.mode = mode;
        this.start = start;
        this.eciIndex = eciIndex;
        this.length = length;
    }

    public final int byteLength() {
        if (this.mode == SegmentMode.BYTE) {
            EncodingInput input = (EncodingInput) this.data.input;
            // The end index is start plus length, so start 3 and length 4 cover chars 3 to 6.
            String strSubstring = ((String) input.text).substring(this.start, this.length + this.start);
            // Counts encoded bytes, not chars, so one non-ASCII char can count as two or more; for
            // example é in UTF-8 gives 2.
            return strSubstring.getBytes(((CharsetList) input.charsets).encoders[this.eciIndex].charset()).length;
        }
        // For every mode except BYTE the size is the char count.
        return this.length;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        SegmentMode segmentMode = this.mode;
        sb.append(segmentMode);
        sb.append('(');
        EncodingInput input = (EncodingInput) this.data.input;
        if (segmentMode == SegmentMode.ECI) {
            sb.append(((CharsetList) input.charsets).encoders[this.eciIndex].charset().displayName());
        } else {
            String strSubstring = ((String) input.text).substring(this.start, this.length + this.start);
            StringBuilder sb2 = new StringBuilder();
            for (int i = 0; i < strSubstring.length(); i++) {
                // Only chars from space to tilde print as they are; a tab or é, for example, shows
                // as a dot.
                if (strSubstring.charAt(i) < ' ' || strSubstring.charAt(i) > '~') {
                    sb2.append('.');
                } else {
                    sb2.append(strSubstring.charAt(i));
                }
            }
            sb.append(sb2.toString());
        }
        sb.append(')');
        return sb.toString();
    }
}
