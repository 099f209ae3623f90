package io.confluent.parallelconsumer.offsets;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * Ways of encoding a partition's incomplete offsets into commit metadata. The magic byte opens the
 * encoded data and tells which encoding follows.
 */
@Getter
@RequiredArgsConstructor
public enum OffsetEncoding {
    /** One bit per offset after the committed one: set when the offset is complete. */
    BITSET(Version.V1, (byte) 'b'),
    /** Lengths of the alternating runs of incomplete and complete offsets. */
    RUN_LENGTH(Version.V1, (byte) 'r'),
    BITSET_V2(Version.V2, (byte) 'B'),
    RUN_LENGTH_V2(Version.V2, (byte) 'R');

    /** Revisions of the encoded format. */
    public enum Version {
        V1,
        V2
    }

    private final Version version;

    private final byte magicByte;
}
