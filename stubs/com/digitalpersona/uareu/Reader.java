// Stand-in for the DigitalPersona U.are.U SDK, which no package registry serves. It has only what
// common.Fingerprint calls. It lists no reader unless the system property uareu.sample names an
// image file; then it lists one reader whose capture returns that file's bytes.
package com.digitalpersona.uareu;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class Reader {

    public enum Priority { COOPERATIVE }

    public enum ImageProcessing { IMG_PROC_DEFAULT }

    public static class Capabilities {
        public int[] resolutions = {500};
    }

    public static class CaptureResult {
        public Fid image;
    }

    private final File sample;

    Reader(File sample) {
        this.sample = sample;
    }

    public void Open(Priority priority) throws UareUException {
    }

    public Capabilities GetCapabilities() {
        return new Capabilities();
    }

    public CaptureResult Capture(Fid.Format format, ImageProcessing processing, int resolution, int timeout) throws UareUException {
        CaptureResult result = new CaptureResult();
        try {
            result.image = new Fid(Files.readAllBytes(sample.toPath()));
        } catch (IOException e) {
            throw new UareUException(e.getMessage());
        }
        return result;
    }
}
