package common;

import com.digitalpersona.uareu.Fid;
import com.digitalpersona.uareu.Reader;
import com.digitalpersona.uareu.ReaderCollection;
import com.digitalpersona.uareu.UareUException;
import com.digitalpersona.uareu.UareUGlobal;

/**
 * Wraps the first attached fingerprint reader. The reader is opened lazily by Capture and stays
 * open after a successful open.
 */
public class Fingerprint {

    ReaderCollection readerCollection;
    Reader reader;

    public Fingerprint() {
        try {
            readerCollection = UareUGlobal.GetReaderCollection();

        } catch (UareUException ex) {
            System.out.println(ex.getMessage());
        }
    }

    /**
     * Rescans attached readers and opens the first one. When none is found or it does not open,
     * reader stays null, so Capture keeps retrying; so does a collection that could not be had.
     */
    private void refreshReader() {
        try {
            if (readerCollection == null) {
                readerCollection = UareUGlobal.GetReaderCollection();
            }
            readerCollection.GetReaders();
            if (readerCollection.size() > 0) {
                readerCollection.get(0).Open(Reader.Priority.COOPERATIVE);
                reader = readerCollection.get(0);
            } else {
                System.out.println("No readers.");
            }

        } catch (UareUException ex) {
            System.out.println(ex.getMessage());
        }
    }

    /**
     * Returns the captured image in ANSI 381 format, or null when no reader opened within the
     * retries or capture failed.
     */
    public Fid Capture() {
        try {
            // Try up to 10 times, one second apart, to find and open a reader
            int count = 0;
            while (reader == null && count < 10) {
                refreshReader();
                Thread.sleep(1000);
                count++;
            }
            if (reader != null) {
                // Uses the reader's first listed resolution and waits at most 5000 ms for a
                // finger.
                Reader.CaptureResult cr
                        = reader.Capture(Fid.Format.ANSI_381_2004,
                                Reader.ImageProcessing.IMG_PROC_DEFAULT,
                                reader.GetCapabilities().resolutions[0],
                                5000
                        );

                return cr.image;
            } else {
                return null;
            }
        } catch (UareUException ex) {
            System.out.println(ex.getMessage());
        } catch (InterruptedException ex) {
            System.out.println(ex.getMessage());
        }
        return null;
    }
}
