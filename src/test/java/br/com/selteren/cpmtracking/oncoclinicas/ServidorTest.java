package br.com.selteren.cpmtracking.oncoclinicas;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import br.com.selteren.cpmtracking.oncoclinicas.activity.operacao.InicioRota;
import br.com.selteren.cpmtracking.oncoclinicas.api.IniciarRota;
import br.com.selteren.cpmtracking.oncoclinicas.api.ListenerOnExecute;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.bean.Rota;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;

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

    /** The phone activated and Carlos Souza logged in (data.json), as InicioApp and Login leave them. */
    protected SharedUtils entregadorLogado() {
        SharedUtils sp = new SharedUtils(app);
        sp.registrarCelular("11999990000", 1, 1, "3");
        sp.registrarEntregador("Carlos Souza", 1);
        return sp;
    }

    /** Starts the route from InicioRota with odometer 1000 and no photo; returns it once it moved on. */
    protected InicioRota iniciar(Rota rota) {
        InicioRota inicio = Robolectric.buildActivity(InicioRota.class,
                new Intent(app, InicioRota.class).putExtra("rota", rota)).setup().get();
        new IniciarRota(inicio, rota, "1000", "", "", aoTerminar(b -> { })).run();
        esperar(inicio::isFinishing);
        return inicio;
    }

    protected static ListenerOnExecute aoTerminar(Consumer<Bundle> fim) {
        return new ListenerOnExecute() {
            @Override
            public void onLoading(Bundle bundle) { }

            @Override
            public void onFinish(Bundle bundle) {
                fim.accept(bundle);
            }
        };
    }

    /** A photo as CameraActivity leaves it: the path of a small JPEG file. */
    protected String jpeg() throws IOException {
        File arquivo = File.createTempFile("foto", ".jpg", app.getCacheDir());
        try (FileOutputStream saida = new FileOutputStream(arquivo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, saida);
        }
        return arquivo.getPath();
    }
}
