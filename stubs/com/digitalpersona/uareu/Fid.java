// Stand-in for the DigitalPersona U.are.U SDK, which no package registry serves. It has only what
// common.Fingerprint and form.master.EmployeeMaster call. It lists no reader unless the system
// property uareu.sample names an image file; then it lists one reader whose capture returns that
// file's bytes.
package com.digitalpersona.uareu;

public class Fid {

    public enum Format { ANSI_381_2004 }

    public final byte[] data;

    Fid(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
