/*
 * Checks two upload jobs against the test server: queued positions and a closed route's location
 * history. Each test stores data the way the app would, asks ServiceUtils to schedule the job,
 * then drives it with rodarJobs until the local rows are gone. Finally it reads what the server
 * received. The position test also checks that PosicaoReceiver's alarm is set again for the next
 * round.
 */
package br.com.selteren.cpmtracking.oncoclinicas.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;

import org.junit.Test;

import br.com.selteren.cpmtracking.oncoclinicas.db.historico_localizacao.HistoricoLocalizacao;
import br.com.selteren.cpmtracking.oncoclinicas.db.posicao.Posicao;
import br.com.selteren.cpmtracking.oncoclinicas.db.posicao.PosicaoModel;
import br.com.selteren.cpmtracking.oncoclinicas.jobs.receiver.PosicaoReceiver;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ServiceUtils;

import java.util.List;
import java.util.Map;

/** PosicaoJobService (queued positions) and HistoricoLocalizacaoJobService (a route's history). */
public class LocalizacaoTest extends JobsTest {

    @Test
    public void posicoesDaFilaEnviadasERemovidas() throws Exception {
        // As DadosJobService queues a fix it could not send.
        Posicao posicao = new Posicao();
        posicao.setLatitude("-23.5613");
        posicao.setLongitude("-46.6565");
        posicao.setProvider("gps");
        posicao.setDtCadastro("17122026120000");
        PosicaoModel.inserePosicao(app, posicao);

        ServiceUtils.verificaPosicoes(app);
        // The loop only ends once the position table is empty, so an upload that never deletes its
        // row fails at rodarJobs' 60-second limit.
        rodarJobs(() -> PosicaoModel.listaPosicao(app).isEmpty());
        // The first gpsMulti_v1.php request must carry the queued fix in its posicoes field; only
        // the latitude is checked.
        assertTrue(servidor.recebidos("gpsMulti_v1.php").get(0).get("posicoes").contains("-23.5613"));
        // The next round is armed.
        assertEquals(PosicaoReceiver.class.getName(), shadowOf(shadowOf(app.getSystemService(AlarmManager.class))
                .peekNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void historicoDaRotaFechadaEnviadoERemovido() throws Exception {
        // IniciarRota records where the route started.
        iniciarRota();
        // The same where clause drives both the update and the count, so only the current
        // movement's history is involved.
        String doMovimento = "idMov = " + sp.getIdMov();
        HistoricoLocalizacao historico = new HistoricoLocalizacao();
        // FinalizarPonto.finalizarRota closes the route's history.
        historico.updateHistorico(app, doMovimento);

        ServiceUtils.verificaHistoricoLocalizacao(app);
        rodarJobs(() -> historico.countHistorico(app, doMovimento) == 0);
        List<Map<String, String>> recebidos = servidor.recebidos("syncHistoricoLocalizacao.php");
        // Only the last syncHistoricoLocalizacao.php request is checked; both its idMov field and
        // the JSON in historicoLocalizacao must name the current movement.
        Map<String, String> enviado = recebidos.get(recebidos.size() - 1);
        assertEquals(String.valueOf(sp.getIdMov()), enviado.get("idMov"));
        assertTrue(enviado.get("historicoLocalizacao").contains("\"idMov\":\"" + sp.getIdMov() + "\""));
    }
}
