/*
 * Exercises the two image upload jobs, which send photos and signatures split into parts, one part
 * per run. The photo test stores an initial odometer photo in parts plus a collected object photo.
 * The signature test splits a signature for a point instead. Once the point is closed, the
 * matching ServiceUtils check is called, and rodarJobs is given the condition that ends the run:
 * the server holds every image, and no part is left with sincronizar 100. The server's bytes must
 * equal the Base64-decoded original. With no server, one run of each job counts one failed
 * attempt, and the parts stay pending.
 */
package br.com.selteren.cpmtracking.oncoclinicas.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;

import br.com.selteren.cpmtracking.oncoclinicas.db.Img_completa.ImgCompleta;
import br.com.selteren.cpmtracking.oncoclinicas.db.Img_completa.ImgCompletaModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.assinatura.AssinaturaPontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes.FotoParte;
import br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes.FotoParteModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.PontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.jobs.service.EnviaAssinaturaJobService;
import br.com.selteren.cpmtracking.oncoclinicas.jobs.service.EnviaFotoJobService;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ImgUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ServiceUtils;

/** EnviaFotoJobService and EnviaAssinaturaJobService: images sent one part per run. */
public class EnvioImagensTest extends JobsTest {

    @Test
    public void partesDasFotosEnviadasAteOServidorTerAImagem() throws Exception {
        String foto = imagem();
        // Stored before the route is started, as photo type 2.
        String odometro = fotoOdometroInicial(foto);
        iniciarRota();
        // The object photo belongs to this point, and finalizar closes it.
        Ponto paulista = ponto(1002);
        String objeto = coletar(paulista, "BIO0003", foto);
        finalizar(paulista);

        ServiceUtils.verificaFotosObjetos(app);
        // Done once every part is marked sent.
        rodarJobs(() -> servidor.foto(objeto) != null && servidor.foto(odometro) != null
                && FotoParteModel.countFotoObjetoBySincronizar(app, 100) == 0);
        // Each image must arrive whole: the parts joined on the server decode to the same bytes as
        // the original.
        assertArrayEquals(Base64.decode(foto, Base64.DEFAULT), servidor.foto(objeto));
        assertArrayEquals(Base64.decode(foto, Base64.DEFAULT), servidor.foto(odometro));
    }

    @Test
    public void partesDaAssinaturaEnviadasAteOServidorTerAImagem() throws Exception {
        iniciarRota();
        Ponto paulista = ponto(1002);
        String assinatura = imagem();
        // FinalizarPonto.onAssinatura, then the point closed.
        AssinaturaPontoModel.dividir(app, assinatura, paulista.getIdMov(), paulista.getIdSol(), paulista.getIdPonto(), paulista.getIdRotaPonto());
        finalizar(paulista);
        // The server keeps the signature under the point's operacaoMobile, read back after the
        // point is closed.
        String operacaoMobile = PontoModel.getPontoById(app, paulista.get_id()).getOperacaoMobile();

        ServiceUtils.verificaAssinaturas(app);
        rodarJobs(() -> servidor.assinatura(operacaoMobile) != null
                && AssinaturaPontoModel.countAssinaturasPontosBySincronizar(app, 100) == 0);
        assertArrayEquals(Base64.decode(assinatura, Base64.DEFAULT), servidor.assinatura(operacaoMobile));
    }

    @Test
    public void imagensSemServidorContamComoTentativaFalha() throws Exception {
        iniciarRota();
        Ponto paulista = ponto(1002);
        coletar(paulista, "BIO0003", imagem());
        AssinaturaPontoModel.dividir(app, imagem(), paulista.getIdMov(), paulista.getIdSol(), paulista.getIdPonto(), paulista.getIdRotaPonto());
        finalizar(paulista);
        // Stopping the server after the point is closed makes each job's first run fail.
        servidor.stop();
        servidor = null;

        rodar(EnviaFotoJobService.class);
        rodar(EnviaAssinaturaJobService.class);
        // Each failed run adds one to that job's own attempt counter in shared preferences.
        esperar(() -> sp.getTentativasFotoObjeto() == 1 && sp.getTentativasAssinatura() == 1);
        // Parts still marked 100 were not sent.
        assertTrue(FotoParteModel.countFotoObjetoBySincronizar(app, 100) > 0);
        assertTrue(AssinaturaPontoModel.countAssinaturasPontosBySincronizar(app, 100) > 0);
    }

    /** What InicioRota stores for the odometer photo taken before the route starts. */
    private String fotoOdometroInicial(String foto) {
        // The key for the odometer photo, built from the phone number and photo type 2.
        String operacaoMobile = FotoParte.operacaoMobileOdometro(sp.getNumCel(), 2);
        // The Base64 image is cut into chunks, and each one becomes a row with its 1-based index,
        // the chunk count and its own length; three chunks give parts 1/3, 2/3 and 3/3.
        String[] partes = ImgUtils.dividirImagens(foto);
        for (int i = 0; i < partes.length; i++) {
            FotoParte parte = new FotoParte();
            parte.setParte(i + 1);
            parte.setPartes(partes.length);
            parte.setTamanho(partes[i].length());
            parte.setFoto(partes[i]);
            // Each part is stored with situation 1.
            parte.setSituacao(1);
            parte.setTipoFoto(2);
            parte.setOperacaoMobile(operacaoMobile);
            FotoParteModel.inserir(app, parte);
        }
        // The whole image is kept as well, under the same key and type.
        ImgCompletaModel.insere(app, new ImgCompleta(foto, operacaoMobile, 2));
        return operacaoMobile;
    }
}
