package br.com.selteren.cpmtracking.oncoclinicas;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * Base of the tests that run the app's jobs against the stub server: the server starts on the
 * port that R.string.urlDominio names, with a fresh state for each test class.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServidorTest {

    protected static StubServer servidor;
    protected Application app;

    @Before
    public void iniciarServidor() throws Exception {
        app = RuntimeEnvironment.getApplication();
        if (servidor == null) {
            servidor = StubServer.start(Uri.parse(app.getString(R.string.urlDominio)).getPort());
        }
    }

    @AfterClass
    public static void pararServidor() {
        if (servidor != null) servidor.stop();
        servidor = null;
    }

    /** Runs the main looper until the condition holds (background work answers it), 30 s at most. */
    protected static void esperar(BooleanSupplier condicao) {
        long limite = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condicao.getAsBoolean()) return;
            assertTrue("condição não atendida a tempo", System.currentTimeMillis() < limite);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
