/*
 * Follows an app update that starts from the route list. With a phone registered and the server
 * reporting version 2, ListaRotas finishes and opens DownloadActivity without sending
 * buscaRotas.php. Pressing download saves the apk in the app's cache folder and posts a
 * notification on the update channel. It then starts an install intent whose data is a content uri
 * of the package-archive type. The saved apk's versao.txt must read 2.
 */
package br.com.selteren.cpmtracking.oncoclinicas.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.zip.ZipFile;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.ServidorTest;
import br.com.selteren.cpmtracking.oncoclinicas.activity.operacao.ListaRotas;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;
import br.com.selteren.cpmtracking.oncoclinicas.ui.notificacao.App;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;

public class DownloadActivityTest extends ServidorTest {

    @Test
    public void novaVersaoAbreDownloadQueBaixaEEntregaOApkAoInstalador() throws Exception {
        // FileProvider keeps its folders for the process; each Robolectric test has its own cache folder.
        Field pastas = FileProvider.class.getDeclaredField("sCache");
        pastas.setAccessible(true);
        ((Map<?, ?>) pastas.get(null)).clear();
        new SharedUtils(app).registrarCelular("11999990000", 1, 1, "3");
        // The server is set to report 2 as its latest version.
        servidor.setUltimaVersao(2);

        ListaRotas rotas = Robolectric.buildActivity(ListaRotas.class).setup().get();
        esperar(rotas::isFinishing);
        Intent download = shadowOf(rotas).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());
        // No route request was made: the update is handled first.
        assertTrue(servidor.recebidos("buscaRotas.php").isEmpty());

        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class, download).setup().get();
        activity.findViewById(R.id.buttonDownload).performClick();
        esperar(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent instalar = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, instalar.getAction());
        assertEquals("application/vnd.android.package-archive", instalar.getType());
        // A content scheme means the apk is handed over through FileProvider rather than as a file
        // uri.
        assertEquals("content", instalar.getData().getScheme());
        File apk = new File(activity.getCacheDir(), Global.FILE_DOWNLOAD);
        try (ZipFile zip = new ZipFile(apk)) {
            assertEquals("2", new String(zip.getInputStream(zip.getEntry("versao.txt")).readAllBytes()));
        }
        NotificationManager notificacoes = app.getSystemService(NotificationManager.class);
        assertEquals(App.CHANNEL_ATUALIZACAO_ID, shadowOf(notificacoes).getAllNotifications().get(0).getChannelId());
    }
}
