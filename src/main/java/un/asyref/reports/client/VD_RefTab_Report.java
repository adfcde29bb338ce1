/*
 * Client-side visual document for the reference-table report. It installs one form. When server
 * notification 3025 arrives, it gunzips the bytes held in the result's PDF element and writes them
 * to a temporary file ending in .pdf. It then hands that file's URL to OSBrowser.displayURL and
 * fires a DoCloseEvent on the underlying D_RefTab_Report. An IOException along the way is only
 * printed, and the close event still fires.
 */
package un.asyref.reports.client;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

import so.kernel.client.KVisualDocument;
import so.kernel.client.OSBrowser;
import so.kernel.core.DataSet;
import so.kernel.core.events.DoCloseEvent;
import so.kernel.core.events.NotifyEvent;

import un.asyref.reports.C_RefTab_Report;
import un.asyref.reports.D_RefTab_Report;

public class VD_RefTab_Report extends KVisualDocument implements C_RefTab_Report {

    protected void initializeForms() {
        addForm(new VF_RefTab_Report());
    }

    protected void notificationFromServer(NotifyEvent event) {
        // The base class sees every notification first; only ID 3025 gets the extra handling
        // below.
        super.notificationFromServer(event);
        if (event.getID() == 3025) {
            DataSet result = (DataSet) event.getData();
            byte[] b = (byte[]) result.de("PDF").getContent();
            try {
                ByteArrayInputStream bais = new ByteArrayInputStream(b);
                GZIPInputStream in = new GZIPInputStream(bais);

                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[2048];

                // Copies in chunks of up to 2048 bytes while the stream reports data available; a
                // read that returns -1 or 0 writes nothing.
                while (in.available() > 0) {
                    int len = in.read(buf);
                    if (len > 0) {
                        out.write(buf, 0, len);
                    }
                }
                in.close();
                out.close();
                byte[] uncompressedBuffer;

                uncompressedBuffer = out.toByteArray();

                // write the uncompressed PDF to a temporary file and open it
                File f = File.createTempFile("temp", ".pdf");

                FileOutputStream fos = new FileOutputStream(f);
                try {
                    fos.write(out.toByteArray());
                } finally {
                    // Closing in finally releases the file handle even when the write throws.
                    fos.close();
                }

                OSBrowser.displayURL(f.toURL().toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // This sits outside the try, so the document closes after a successful display and
            // after a caught IOException alike.
            D_RefTab_Report doc = (D_RefTab_Report) getDocument();
            doc.fire(new DoCloseEvent(doc));
        }
    }

}
