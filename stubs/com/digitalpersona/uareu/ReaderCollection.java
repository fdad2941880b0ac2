// Stand-in for the DigitalPersona U.are.U SDK, which no package registry serves. It has only what
// common.Fingerprint calls. It lists no reader unless the system property uareu.sample names an
// image file; then it lists one reader whose capture returns that file's bytes.
package com.digitalpersona.uareu;

import java.io.File;
import java.util.ArrayList;

public class ReaderCollection extends ArrayList<Reader> {

    public void GetReaders() throws UareUException {
        clear();
        String sample = System.getProperty("uareu.sample");
        if (sample != null && new File(sample).isFile()) {
            add(new Reader(new File(sample)));
        }
    }
}
