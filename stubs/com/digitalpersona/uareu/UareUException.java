// Stand-in for the DigitalPersona U.are.U SDK, which no package registry serves. It has only what
// common.Fingerprint calls. It lists no reader unless the system property uareu.sample names an
// image file; then it lists one reader whose capture returns that file's bytes.
package com.digitalpersona.uareu;

public class UareUException extends Exception {

    public UareUException(String message) {
        super(message);
    }
}
