package com.evtevio.Timesofstyles.PAYTM;

/** The checksum server's answer. */
public class Checksum {
    private String checksumHash;

    public String getChecksumHash() {
        return checksumHash;
    }
}
