/*
 * Receives a recorder's finished file, its errors, and raw byte chunks with a status.
 */
package com.lorrabex.base.record;

import java.io.File;

public interface RecordListener {

    void onRecordSuccess(File recordFile);
    void onRecordError(Exception ex);
    void recordOfByte(byte[] data, int length, int recordStatus);
}
