/*
 * Runs the older update screen against the test server. Pressing the update button downloads
 * app.apk from the configured domain to the Download path, then starts an ACTION_VIEW intent. The
 * stored file is opened as a zip, and its versao.txt must read 1. The file is deleted afterwards,
 * whether the check passes or not.
 */
package br.com.selteren.cpmtracking.oncoclinicas.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.zip.ZipFile;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.ServidorTest;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;

/** AtualizarApp serves releases before Android 10; BuscaVersao never opens it on this SDK 35 host. */
public class AtualizarAppTest extends ServidorTest {

    @Test
    public void baixaOApkNaPastaDownloadEEntregaAoInstalador() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, AtualizarApp.class).putExtra("apkUrl", app.getString(R.string.urlDominio) + "apk/app.apk");

        AtualizarApp activity = Robolectric.buildActivity(AtualizarApp.class, intent).setup().get();
        activity.findViewById(R.id.btnAtualizar).performClick();
        // The download finishes after the click returns; the test waits for the install intent
        // that follows it.
        esperar(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        File apk = new File(Global.PATH_DOWNLOAD, Global.FILE_DOWNLOAD);
        try (ZipFile zip = new ZipFile(apk)) {
            assertEquals("1", new String(zip.getInputStream(zip.getEntry("versao.txt")).readAllBytes()));
        } finally {
            apk.delete();
        }
    }
}
