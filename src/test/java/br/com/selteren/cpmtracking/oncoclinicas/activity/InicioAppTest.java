/*
 * Walks the app's opening flow against the ServidorTest stub server. MainActivity offers
 * activation on a first start and goes to Login once a phone is registered. FormularioUsuario
 * saves the phone number only when activation succeeds. Login checks the password against the
 * synced passwords before it shows the work routine. IndexApp opens either routes or avulso
 * requisitions. The app field and esperar are inherited from ServidorTest, and each proxima call
 * consumes one started intent.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.ServidorTest;
import br.com.selteren.cpmtracking.oncoclinicas.activity.avulso_requisicao.ListaRequisicoesAvulso;
import br.com.selteren.cpmtracking.oncoclinicas.activity.operacao.ListaRotas;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;

/** Start, activation, login and the choice of operation. */
public class InicioAppTest extends ServidorTest {

    @Test
    public void primeiroInicioMostraAtivacao() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View btnCadastrar = main.findViewById(R.id.btnCadastrar);
        assertEquals(View.VISIBLE, btnCadastrar.getVisibility());

        btnCadastrar.performClick();
        assertEquals(FormularioUsuario.class.getName(), proxima(main));
    }

    @Test
    public void ativacaoChegaAoLogin() {
        FormularioUsuario form = Robolectric.buildActivity(FormularioUsuario.class).setup().get();
        // The refused attempt runs first to show that a failed activation leaves SharedUtils
        // untouched, and the same form then retries with another password.
        enviar(form, "0000");
        // The answer is not ready when performClick returns, so the toast is polled with esperar
        // instead of asserted at once.
        esperar(() -> "Erro ao ativar o celular. Tente Novamente".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertEquals("", new SharedUtils(app).getNumCel());

        enviar(form, "1234");
        esperar(form::isFinishing);
        assertEquals(Login.class.getName(), proxima(form));
        assertEquals("11999990000", new SharedUtils(app).getNumCel());
    }

    @Test
    public void loginComSenhaGuardadaAbreIndexApp() {
        SharedUtils sp = new SharedUtils(app);
        // Registering a phone up front is what makes MainActivity route straight to Login instead
        // of showing activation.
        sp.registrarCelular("11999990000", 1, 1, "3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Login.class.getName(), proxima(main));

        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // Building Login starts a password sync, and the wrong and right password checks below
        // need it finished, so the test waits until the last-sync value is no longer empty.
        esperar(() -> !sp.getUltimoSyncSenhas().equals(""));
        EditText editSenha = login.findViewById(R.id.editSenha);
        View trabalho = login.findViewById(R.id.scrollRotinaTrabalho);

        editSenha.setText("9999");
        login.findViewById(R.id.btnLogin).performClick();
        esperar(() -> "Senha incorreta. Tente novamente.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, trabalho.getVisibility());
        // A wrong password must not leave the screen, so no activity may have been started.
        assertNull(shadowOf(login).getNextStartedActivity());

        editSenha.setText("1111");
        login.findViewById(R.id.btnLogin).performClick();
        // Unlike the refusal, a correct password is checked locally: the work section is visible
        // right after the click, with no wait, and the name is stored.
        assertEquals(View.VISIBLE, trabalho.getVisibility());
        assertEquals("Carlos Souza", sp.getNomeEntregador());

        login.findViewById(R.id.btnInicioTrabalho).performClick();
        assertEquals(IndexApp.class.getName(), proxima(login));
    }

    @Test
    public void indexAppAbreRotasERequisicoesAvulsas() {
        IndexApp index = Robolectric.buildActivity(IndexApp.class).setup().get();

        index.findViewById(R.id.boxRotas).performClick();
        // proxima is called after each click, so the second check reads the intent from
        // boxRequisicoes and not the one left over from boxRotas.
        assertEquals(ListaRotas.class.getName(), proxima(index));

        index.findViewById(R.id.boxRequisicoes).performClick();
        assertEquals(ListaRequisicoesAvulso.class.getName(), proxima(index));
    }

    /**
     * Always types the same phone number and varies only the password, so the two calls in
     * ativacaoChegaAoLogin differ in senha alone.
     */
    private static void enviar(FormularioUsuario form, String senha) {
        ((EditText) form.findViewById(R.id.editNumCel)).setText("11999990000");
        ((EditText) form.findViewById(R.id.editSenha)).setText(senha);
        form.findViewById(R.id.btnEnviar).performClick();
    }

    /**
     * Consumes the next started intent; if nothing was started, getComponent is called on null and
     * the NullPointerException fails the test.
     */
    private static String proxima(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
