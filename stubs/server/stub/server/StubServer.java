/*
 * Stand-in for the app's backend (the scripts at urlDominio + pathMobile), because the real backend
 * cannot be had here. Written from the app's callers (api/, retrofit/RetrofitApi, jobs/service/;
 * see shared/server-protocol.md). JDK only (com.sun.net.httpserver and its own small JSON reader
 * and writer), so it runs inside Robolectric tests and on its own:
 *     java stubs/server/stub/server/StubServer.java
 * It reads its data from the file named by the system property "stub.data" (default
 * stubs/server/data.json) on every start and keeps what it receives in memory.
 */
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {

    private static final int PORTA = 18080;
    private static final String PATH_MOBILE = "/mobile/";
    private static final String PATH_APK = "/apk/app.apk";
    private static final DateTimeFormatter FORMATO_CEL = DateTimeFormatter.ofPattern("yyyy|MM|dd|HH|mm|ss");
    /** Minutes the phone's dtHoraCel may differ from the server's clock. */
    private static final int TOLERANCIA_RELOGIO = 10;

    private final HttpServer http;
    private final int porta;
    private final Map<String, Object> dados;
    private final Map<String, List<Map<String, String>>> recebidos = new HashMap<>();
    private final Map<Integer, Movimento> movimentos = new HashMap<>();
    private final Map<String, TreeMap<Integer, String>> partesFoto = new HashMap<>();
    private final Map<String, TreeMap<Integer, String>> partesAssinatura = new HashMap<>();
    private final Map<String, byte[]> fotos = new HashMap<>();
    private final Map<String, byte[]> assinaturas = new HashMap<>();
    /** idSolDZero → idMov of the movement it was given to. */
    private final Map<String, Integer> dZeroAtribuidas = new HashMap<>();
    private final Set<String> avulsosFinalizados = new HashSet<>();
    private int ultimaVersao;
    private int desvioRelogio;
    private int proximoMov = 1;
    private int proximoSol;
    private int proximoSolItens = 1;

    /** One started route: its points carry the idSol and idSolItens given at the start. */
    private static class Movimento {
        final Map<String, Object> rota;
        final List<Map<String, Object>> pontos = new ArrayList<>();
        final Set<String> finalizados = new HashSet<>();

        Movimento(Map<String, Object> rota) {
            this.rota = rota;
        }
    }

    private record Resposta(boolean aceito, String corpo) {}

    private StubServer(int porta) throws IOException {
        this.porta = porta;
        dados = objeto(Json.ler(Files.readString(Path.of(System.getProperty("stub.data", "stubs/server/data.json")))));
        ultimaVersao = inteiro(objeto(dados.get("versao")).get("ultimaVersao"));
        // Generated idSol values start above every idSol in the data, so they are unique.
        proximoSol = 1 + lista("avulsos").stream().mapToInt(a -> inteiro(a.get("idSol"))).max().orElse(0);
        http = HttpServer.create(new InetSocketAddress(porta), 0);
        http.createContext(PATH_MOBILE, this::atenderScript);
        http.createContext(PATH_APK, this::atenderApk);
    }

    /** Starts a server with a fresh state read from the data file. */
    public static StubServer start(int porta) throws IOException {
        StubServer servidor = new StubServer(porta);
        servidor.http.start();
        return servidor;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(PORTA);
        System.out.println("Stub server: http://localhost:" + PORTA + PATH_MOBILE);
    }

    /** The requests of a script ("ativaCel.php") that the server accepted and stored, in order. */
    public synchronized List<Map<String, String>> recebidos(String script) {
        return new ArrayList<>(recebidos.getOrDefault(script, List.of()));
    }

    /** The photo rebuilt from all its parts (syncFoto/syncFotoMov), or null. */
    public synchronized byte[] foto(String operacaoMobile) {
        return fotos.get(operacaoMobile);
    }

    /** The signature rebuilt from all its parts (syncAssinatura), or null. */
    public synchronized byte[] assinatura(String operacaoMobile) {
        return assinaturas.get(operacaoMobile);
    }

    public synchronized void setUltimaVersao(int ultimaVersao) {
        this.ultimaVersao = ultimaVersao;
    }

    /** Moves the server's clock by this many minutes, for the phone's date/time check. */
    public synchronized void setDesvioRelogio(int minutos) {
        this.desvioRelogio = minutos;
    }

    // ---------------------------------------------------------------- HTTP

    private void atenderScript(HttpExchange troca) throws IOException {
        String script = troca.getRequestURI().getPath().substring(PATH_MOBILE.length());
        Map<String, String> form = lerForm(new String(troca.getRequestBody().readAllBytes(), UTF_8));
        Resposta resposta;
        synchronized (this) {
            resposta = responder(script, form);
            if (resposta != null && resposta.aceito()) {
                recebidos.computeIfAbsent(script, k -> new ArrayList<>()).add(form);
            }
        }
        if (resposta == null) {
            enviar(troca, 404, "text/plain; charset=UTF-8", ("Script desconhecido: " + script).getBytes(UTF_8));
        } else {
            enviar(troca, 200, "text/html; charset=UTF-8", resposta.corpo().getBytes(UTF_8));
        }
    }

    /** A small zip made at run time stands for the APK of the latest version. */
    private void atenderApk(HttpExchange troca) throws IOException {
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(apk)) {
            // The archive holds only versao.txt with the version number, with no
            // AndroidManifest.xml and no signature, so unlike a real APK, Android's package
            // installer cannot install it; it only gives the download a body that carries
            // ultimaVersao.
            zip.putNextEntry(new ZipEntry("versao.txt"));
            synchronized (this) {
                zip.write(String.valueOf(ultimaVersao).getBytes(UTF_8));
            }
        }
        enviar(troca, 200, "application/vnd.android.package-archive", apk.toByteArray());
    }

    private static void enviar(HttpExchange troca, int status, String tipo, byte[] corpo) throws IOException {
        troca.getResponseHeaders().set("Content-Type", tipo);
        troca.sendResponseHeaders(status, corpo.length == 0 ? -1 : corpo.length);
        try (OutputStream saida = troca.getResponseBody()) {
            saida.write(corpo);
        }
    }

    private static Map<String, String> lerForm(String corpo) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String par : corpo.split("&")) {
            if (par.isEmpty()) continue;
            int igual = par.indexOf('=');
            String chave = igual < 0 ? par : par.substring(0, igual);
            String valor = igual < 0 ? "" : par.substring(igual + 1);
            form.put(URLDecoder.decode(chave, UTF_8), URLDecoder.decode(valor, UTF_8));
        }
        return form;
    }

    private Resposta responder(String script, Map<String, String> f) {
        return switch (script) {
            case "ativaCel.php" -> ativaCel(f);
            case "buscaSenhas.php" -> buscaSenhas(f);
            case "buscaVersao.php" -> aceita(obj("dados", obj("ultimaVersao", ultimaVersao,
                    "urlVersao", "http://localhost:" + porta + PATH_APK)));
            case "buscaRotas.php" -> buscaRotas(f);
            case "inicioRota_v1.php" -> inicioRota(f);
            case "buscaPontos_v2.php" -> buscaPontos(f);
            case "buscaOcorrencias.php" -> celular("idCel", f.get("idCel")) == null
                    ? recusa(obj()) : aceita(obj("ocorrencias", dados.get("ocorrencias")));
            case "buscaSolDZero.php" -> buscaSolDZero(f);
            case "syncMovimentacoes_apoio_v2.php" -> syncMovimentacao(f, true);
            case "syncMovimentacoes_requisicoes_v1.php" -> syncMovimentacao(f, false);
            case "syncFoto.php" -> syncParte(f, "0".equals(f.get("tipoFoto")), partesFoto, fotos);
            case "syncFotoMov.php" -> syncParte(f, !"0".equals(f.get("tipoFoto")), partesFoto, fotos);
            case "syncAssinatura.php" -> syncParte(f, true, partesAssinatura, assinaturas);
            case "syncRequisicoesColeta_v1.php" -> syncRequisicoesColeta(f);
            case "buscaRequisicao.php" -> buscaRequisicao(f);
            case "syncRequisicao_avulso_v2.php" -> syncRequisicaoAvulsa(f);
            case "confereRequsicao.php" -> confereRequisicao(f);
            case "syncLimparDados.php" -> celularConfere(f) && !vazio(f.get("data"))
                    ? aceita("OK") : recusa("ERRO");
            case "syncDadosCel.php" -> confirma(celular("numCel", f.get("numCel")) != null
                    && !vazio(f.get("latitude")) && !vazio(f.get("longitude")));
            case "gpsMulti_v1.php" -> confirma(celular("numCel", f.get("numCel")) != null
                    && todosCom(listaJson(f.get("posicoes"), "posicoes"), "latitude", "longitude", "dt_cadastro"));
            case "syncHistoricoLocalizacao.php" -> celular("numCel", f.get("numCel")) != null
                    && todosCom(listaJson(f.get("historicoLocalizacao"), "locais"), "dt_cadastro")
                    ? aceita("OK") : recusa("ERRO");
            case "syncMovimentacoes_material_insumo.php" -> movimentos.containsKey(numero(f.get("idMov")))
                    && todosCom(listaJson(f.get("insumos"), "insumos"), "codigo", "volume")
                    ? aceita("OK") : recusa("ERRO");
            default -> null;
        };
    }

    // ---------------------------------------------------------------- scripts

    private Resposta ativaCel(Map<String, String> f) {
        Map<String, Object> cel = celular("numCel", f.get("numCel"));
        if (cel == null || !texto(cel.get("senha")).equals(f.get("senha"))) {
            return recusa(obj("confirma", "0"));
        }
        return aceita(obj("confirma", "1", "idCel", cel.get("idCel"), "idBase", cel.get("idBase"),
                "dadosEntregador", entregadores(texto(cel.get("idBase")))));
    }

    private Resposta buscaSenhas(Map<String, String> f) {
        if (achar("celulares", "idBase", f.get("idBase")) == null) {
            return recusa(obj());
        }
        return aceita(obj("dadosEntregador", entregadores(f.get("idBase"))));
    }

    private List<Map<String, Object>> entregadores(String idBase) {
        List<Map<String, Object>> lista = new ArrayList<>();
        for (Map<String, Object> e : lista("entregadores")) {
            if (texto(e.get("idBase")).equals(idBase)) lista.add(copia(e, "idBase"));
        }
        return lista;
    }

    private Resposta buscaRotas(Map<String, String> f) {
        Map<String, Object> cel = celular("numCel", f.get("numCel"));
        List<Map<String, Object>> rotas = new ArrayList<>();
        if (cel == null) return recusa(obj("dados", rotas));
        for (Map<String, Object> rota : lista("rotas")) {
            if (rota.get("idBase").equals(cel.get("idBase"))) rotas.add(copia(rota, "idBase", "pontos"));
        }
        return aceita(obj("dados", rotas));
    }

    private Resposta inicioRota(Map<String, String> f) {
        Map<String, Object> cel = celular("numCel", f.get("numCel"));
        Map<String, Object> rota = achar("rotas", "id_rota", f.get("idRota"));
        if (cel == null || !texto(cel.get("idCel")).equals(f.get("idCel")) || rota == null
                || !rota.get("idBase").equals(cel.get("idBase"))
                || vazio(f.get("entregador")) || vazio(f.get("odometro"))) {
            return recusa(obj("idMov", 0));
        }
        if (!relogioConfere(f.get("dtHoraCel"))) {
            return recusa(obj("idMov", -1));
        }
        int idMov = proximoMov++;
        Movimento mov = new Movimento(rota);
        List<Map<String, Object>> requisicoes = new ArrayList<>();
        for (Map<String, Object> modelo : objetos(rota.get("pontos"))) {
            Map<String, Object> ponto = copia(modelo);
            int idSol = proximoSol++;
            ponto.put("idSol", idSol);
            List<Map<String, Object>> itens = new ArrayList<>();
            for (Map<String, Object> modeloItem : objetos(modelo.get("itens"))) {
                Map<String, Object> item = copia(modeloItem);
                item.put("idSolItens", proximoSolItens++);
                item.put("idSol", idSol);
                itens.add(item);
                // The items of a requisition point are the route's requisitions to collect.
                if (inteiro(modelo.get("tipoRequisicao")) > 0) {
                    requisicoes.add(obj("id_requisicao", item.get("idReqItem"), "id_ponto", modelo.get("idPonto"),
                            "tipo_requisicao", modelo.get("tipoRequisicao"), "atividade", item.get("descricaoReq"),
                            "codigo", item.get("codigoReq")));
                }
            }
            ponto.put("itens", itens);
            mov.pontos.add(ponto);
        }
        movimentos.put(idMov, mov);
        return aceita(obj("idMov", idMov, "requisicoes", requisicoes));
    }

    private boolean relogioConfere(String dtHoraCel) {
        try {
            LocalDateTime cel = LocalDateTime.parse(dtHoraCel, FORMATO_CEL);
            LocalDateTime agora = LocalDateTime.now().plusMinutes(desvioRelogio);
            return Math.abs(Duration.between(cel, agora).toMinutes()) <= TOLERANCIA_RELOGIO;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The points of the movement not yet received as finished, D-Zero points included. */
    private Resposta buscaPontos(Map<String, String> f) {
        Movimento mov = movimentos.get(numero(f.get("idMov")));
        if (mov == null) return recusa(obj("erro", "Movimentação não encontrada"));
        List<Map<String, Object>> pontos = new ArrayList<>();
        for (Map<String, Object> ponto : mov.pontos) {
            if (!mov.finalizados.contains(texto(ponto.get("idSol")))) pontos.add(ponto);
        }
        return aceita(obj("pontos", pontos, "amostras", dados.get("amostras"), "tipoAmostras", dados.get("tipoAmostras")));
    }

    private Resposta buscaSolDZero(Map<String, String> f) {
        String codigo = texto(f.get("idSolDzero"));
        Map<String, Object> dZero = achar("dZero", "idSolDZero", codigo);
        int idMov = numero(f.get("idMov"));
        Movimento mov = movimentos.get(idMov);
        if (dZero == null) return recusa(obj("idSol", 0, "erro", "Solicitação D-Zero não encontrada"));
        if (mov == null || !mov.rota.get("idBase").equals(dZero.get("idBase"))) {
            return recusa(obj("idSol", 0, "erro", "Solicitação D-Zero não pertence a esta rota"));
        }
        Integer dono = dZeroAtribuidas.get(codigo);
        if (dono != null && dono != idMov) {
            return recusa(obj("idSol", 0, "erro", "Solicitação D-Zero já atribuída a outra rota"));
        }
        for (Map<String, Object> ponto : mov.pontos) {
            if (codigo.equals(texto(ponto.get("idSolDZero")))) return aceita(ponto);
        }
        Map<String, Object> ponto = copia(dZero, "idBase");
        ponto.put("idSol", proximoSol++);
        ponto.put("itens", new ArrayList<>());
        mov.pontos.add(ponto);
        dZeroAtribuidas.put(codigo, idMov);
        return aceita(ponto);
    }

    /** One finished point; its JSON fields must read as the lists the app builds. */
    private Resposta syncMovimentacao(Map<String, String> f, boolean materialBiologico) {
        Movimento mov = movimentos.get(numero(f.get("idMov")));
        // A redone point (refeito 1) carries its point's idSol negated (PontosUtils.refazerPonto).
        String idSol = "1".equals(f.get("refeito")) ? texto(f.get("idSol")).replaceFirst("^-", "") : texto(f.get("idSol"));
        boolean pontoDoMovimento = mov != null && mov.pontos.stream().anyMatch(p -> idSol.equals(texto(p.get("idSol"))));
        boolean listas = materialBiologico
                ? listaJson(f.get("itens"), "itens") != null && listaJson(f.get("insumos"), "insumos") != null
                  && (!f.containsKey("requisicoes") || listaJson(f.get("requisicoes"), "requisicoes") != null)
                : listaJson(f.get("requisicoes"), "requisicoes") != null;
        if (!pontoDoMovimento || !listas || vazio(f.get("dtSaida")) || vazio(f.get("operacaoMobile"))) {
            return recusa("ERRO");
        }
        mov.finalizados.add(idSol);
        return aceita("OK");
    }

    /** One part of a photo or signature; all parts of an operacaoMobile make one image. */
    private Resposta syncParte(Map<String, String> f, boolean tipoConfere, Map<String, TreeMap<Integer, String>> partes,
                               Map<String, byte[]> imagens) {
        String operacao = texto(f.get("operacaoMobile"));
        String foto = f.get("foto");
        int parte = numero(f.get("parte"));
        int total = numero(f.get("partes"));
        if (!tipoConfere || operacao.isEmpty() || foto == null || parte < 1 || parte > total
                || numero(f.get("tamanho")) != foto.length()) {
            return recusa(obj("confirma", "0"));
        }
        TreeMap<Integer, String> recebidas = partes.computeIfAbsent(operacao, k -> new TreeMap<>());
        recebidas.put(parte, foto);
        if (recebidas.size() == total) {
            try {
                imagens.put(operacao, Base64.getMimeDecoder().decode(String.join("", recebidas.values())));
            } catch (IllegalArgumentException e) {
                // Not Base64: the parts were stored, but they make no image.
            }
            partes.remove(operacao);
        }
        return aceita(obj("confirma", "1"));
    }

    /** Confirms as collected the sent requisitions that belong to the movement's route. */
    private Resposta syncRequisicoesColeta(Map<String, String> f) {
        Movimento mov = movimentos.get(numero(f.get("idMov")));
        List<Map<String, Object>> enviadas = listaJson(f.get("requisicoes"), "requisicoes");
        if (mov == null || enviadas == null) return recusa(obj("confirma", "0"));
        List<Map<String, Object>> coletados = new ArrayList<>();
        for (Map<String, Object> enviada : enviadas) {
            for (Map<String, Object> ponto : mov.pontos) {
                if (inteiro(ponto.get("tipoRequisicao")) == 0) continue;
                for (Map<String, Object> item : objetos(ponto.get("itens"))) {
                    if (texto(item.get("idReqItem")).equals(texto(enviada.get("idRequisicao")))
                            && texto(item.get("codigoReq")).equals(texto(enviada.get("codigo")))) {
                        coletados.add(obj("id_requisicao", item.get("idReqItem")));
                    }
                }
            }
        }
        return aceita(obj("confirma", "1", "coletados", coletados));
    }

    private Resposta buscaRequisicao(Map<String, String> f) {
        Map<String, Object> avulso = achar("avulsos", "codRequisicao", f.get("requisicao"));
        if (avulso == null) return recusa(obj("confirma", "0", "info", "Requisição não encontrada"));
        if (avulsosFinalizados.contains(texto(avulso.get("idSol")))) {
            return recusa(obj("confirma", "0", "info", "Requisição já finalizada"));
        }
        Map<String, Object> resposta = obj("confirma", "1");
        resposta.putAll(avulso);
        return aceita(resposta);
    }

    private Resposta syncRequisicaoAvulsa(Map<String, String> f) {
        if (achar("avulsos", "idSol", f.get("idSol")) == null || vazio(f.get("dtSaida"))) {
            return recusa("ERRO");
        }
        avulsosFinalizados.add(f.get("idSol"));
        return aceita("OK");
    }

    /** "excluir" lists which of the given idSol the server holds as finished. */
    private Resposta confereRequisicao(Map<String, String> f) {
        if (vazio(f.get("idsSols"))) return recusa(obj("confirma", "0"));
        List<String> excluir = new ArrayList<>();
        for (String idSol : f.get("idsSols").split(",")) {
            if (avulsosFinalizados.contains(idSol.trim())) excluir.add(idSol.trim());
        }
        return aceita(obj("confirma", "1", "excluir", String.join(",", excluir)));
    }

    // ---------------------------------------------------------------- helpers

    private boolean celularConfere(Map<String, String> f) {
        Map<String, Object> cel = celular("numCel", f.get("numCel"));
        return cel != null && texto(cel.get("idCel")).equals(f.get("idCel"));
    }

    private Map<String, Object> celular(String campo, String valor) {
        return achar("celulares", campo, valor);
    }

    private Map<String, Object> achar(String nomeLista, String campo, String valor) {
        for (Map<String, Object> m : lista(nomeLista)) {
            if (texto(m.get(campo)).equals(valor)) return m;
        }
        return null;
    }

    private List<Map<String, Object>> lista(String chave) {
        return objetos(dados.get(chave));
    }

    private static Resposta aceita(Object corpo) {
        return new Resposta(true, corpo instanceof String s ? s : Json.escrever(corpo));
    }

    private static Resposta recusa(Object corpo) {
        return new Resposta(false, corpo instanceof String s ? s : Json.escrever(corpo));
    }

    private static Resposta confirma(boolean guardou) {
        return guardou ? aceita(obj("confirma", "1")) : recusa(obj("confirma", "0"));
    }

    /** The list under chave in a JSON text, or null when the text is not such an object. */
    private static List<Map<String, Object>> listaJson(String texto, String chave) {
        try {
            Object valor = objeto(Json.ler(texto)).get(chave);
            return valor instanceof List ? objetos(valor) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean todosCom(List<Map<String, Object>> lista, String... campos) {
        if (lista == null) return false;
        for (Map<String, Object> m : lista) {
            for (String campo : campos) {
                if (vazio(texto(m.get(campo)))) return false;
            }
        }
        return true;
    }

    private static Map<String, Object> obj(Object... chavesValores) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < chavesValores.length; i += 2) m.put((String) chavesValores[i], chavesValores[i + 1]);
        return m;
    }

    private static Map<String, Object> copia(Map<String, Object> original, String... sem) {
        Map<String, Object> m = new LinkedHashMap<>(original);
        for (String chave : sem) m.remove(chave);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> objeto(Object valor) {
        return (Map<String, Object>) valor;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> objetos(Object valor) {
        return valor == null ? List.of() : (List<Map<String, Object>>) valor;
    }

    private static String texto(Object valor) {
        return valor == null ? "" : String.valueOf(valor);
    }

    private static boolean vazio(String valor) {
        return valor == null || valor.isEmpty();
    }

    private static int inteiro(Object valor) {
        return valor instanceof Number n ? n.intValue() : numero(texto(valor));
    }

    /** 0 for a missing or non-numeric value. */
    private static int numero(String valor) {
        try {
            return Integer.parseInt(texto(valor).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** JSON text to Map/List/String/Long/Double/Boolean/null and back. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object ler(String texto) {
            Json json = new Json(texto);
            Object valor = json.valor();
            json.espacos();
            if (json.i != texto.length()) throw new IllegalArgumentException("JSON: texto a mais em " + json.i);
            return valor;
        }

        private Object valor() {
            espacos();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                if (fecha('}')) return m;
                do {
                    espacos();
                    String chave = texto();
                    espacos();
                    esperar(':');
                    m.put(chave, valor());
                    espacos();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != '}') throw erro();
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                if (fecha(']')) return l;
                do {
                    l.add(valor());
                    espacos();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != ']') throw erro();
                return l;
            }
            if (c == '"') return texto();
            for (String literal : new String[]{"true", "false", "null"}) {
                if (s.startsWith(literal, i)) {
                    i += literal.length();
                    return literal.equals("null") ? null : Boolean.valueOf(literal);
                }
            }
            int inicio = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String numero = s.substring(inicio, i);
            if (numero.isEmpty()) throw erro();
            // The scan before this takes any run of sign, digit, dot and exponent characters,
            // which is looser than the JSON number grammar. So "+1" reads as Double 1.0 and "01"
            // reads as Long 1, where JSON rejects both. A run that neither Long.valueOf nor
            // Double.valueOf can read, such as "-" or a whole number beyond the long range, throws
            // NumberFormatException.
            return numero.matches("-?\\d+") ? (Object) Long.valueOf(numero) : Double.valueOf(numero);
        }

        /** Steps over the opening bracket; true when the container is empty. */
        private boolean fecha(char fim) {
            i++;
            espacos();
            if (s.charAt(i) != fim) return false;
            i++;
            return true;
        }

        private String texto() {
            esperar('"');
            StringBuilder b = new StringBuilder();
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                // Unlike JSON, which requires control characters inside a string to be escaped,
                // any raw character other than a backslash or the closing quote is kept here,
                // including tabs and line breaks.
                if (c != '\\') {
                    b.append(c);
                    continue;
                }
                c = s.charAt(i++);
                switch (c) {
                    case 'n' -> b.append('\n');
                    case 't' -> b.append('\t');
                    case 'r' -> b.append('\r');
                    case 'b' -> b.append('\b');
                    case 'f' -> b.append('\f');
                    case 'u' -> {
                        b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                        i += 4;
                    }
                    // JSON allows only the escapes listed above plus \", \\ and \/. This branch
                    // keeps any other escaped character as it is, so \x reads as x instead of
                    // being rejected.
                    default -> b.append(c);
                }
            }
            return b.toString();
        }

        private void esperar(char c) {
            if (s.charAt(i++) != c) throw erro();
        }

        private void espacos() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private IllegalArgumentException erro() {
            return new IllegalArgumentException("JSON inválido em " + i);
        }

        static String escrever(Object valor) {
            StringBuilder b = new StringBuilder();
            escrever(b, valor);
            return b.toString();
        }

        private static void escrever(StringBuilder b, Object valor) {
            if (valor instanceof Map<?, ?> m) {
                b.append('{');
                String separador = "";
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    b.append(separador);
                    escreverTexto(b, String.valueOf(e.getKey()));
                    b.append(':');
                    escrever(b, e.getValue());
                    separador = ",";
                }
                b.append('}');
            } else if (valor instanceof List<?> l) {
                b.append('[');
                for (int k = 0; k < l.size(); k++) {
                    if (k > 0) b.append(',');
                    escrever(b, l.get(k));
                }
                b.append(']');
            } else if (valor instanceof String t) {
                escreverTexto(b, t);
            } else {
                // Numbers, booleans and null are written with String.valueOf. A Double NaN or
                // Infinity therefore comes out as NaN or Infinity, which are not JSON values.
                b.append(valor);
            }
        }

        private static void escreverTexto(StringBuilder b, String t) {
            b.append('"');
            for (char c : t.toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }
}
