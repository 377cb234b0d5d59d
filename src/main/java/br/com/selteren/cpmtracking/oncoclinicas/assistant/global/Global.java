/*
 * Holds the app's shared integer codes (operation, point, reading, status, request, photo and sync
 * kinds) plus three static helpers. strTipoRequisicao maps a request code to a Portuguese label.
 * getOcorrencias turns an encoded occurrence list into a comma-separated list of labels.
 * tipoOperacaoApoio tests whether a code is one of the three TP_OPE values. All members are
 * static, there is no mutable state, and codes are only compared for equality here, so gaps such
 * as 0, 1, 10, 11, 20, 100 carry no arithmetic meaning in this class.
 */
package br.com.selteren.cpmtracking.oncoclinicas.assistant.global;

import android.util.Log;

public class Global {

    public final static String PATH_DOWNLOAD = "/mnt/sdcard/Download/";
    public final static String FILE_DOWNLOAD = "file.apk";
    /**
     * This key is a String, not an int, so callers compare it with equals rather than ==.
     */
    public final static String KEY_FAKE = "-1";

    /**  Opções de Operação **/
    public final static int TP_OPE_FIXO           = 1;
    public final static int TP_OPE_INTERESTADUAL  = 2;
    public final static int TP_OPE_ESPORADICO     = 3;

    /**  Tipo de Ponto **/
    public final static int TP_PONTO_INICIAL      = 1;
    public final static int TP_PONTO_COLETA       = 5;
    public final static int TP_PONTO_FINAL        = 9;


    /** Tipo de Leitura  **/
    public final static int TP_LEITURA_COD        = 1;
    public final static int TP_LEITURA_MANUAL     = 2;
    public final static int TP_SEM_LEITURA        = 3;

    /**  Status Cadastro Inicial **/
    public final static int ST_CADASTRO_INICIAL  = 0;
    public final static int ST_COLETA            = 1;
    public final static int ST_COLETA_CONFIRMADA = 10;
    public final static int ST_ENTREGA           = 11;
    public final static int ST_ENTREGA_CONFIRMADA = 20;
    public final static int ST_FINALIZADA        = 100;

    /** Status Ponto  **/
    public final static int ST_PONTO_SEM_ATENDIMENTO = 1;
    public final static int ST_PONTO_EM_ATENDIMENTO  = 2;
    public final static int ST_PONTO_PENDENTE_CAIXA  = 3;
    public final static int ST_PONTO_AGUARDANDO_ODOMETRO = 4;
    public final static int ST_PONTO_FINALIZADO = 5;

    /** Status Objeto  **/
    public final static int ST_INSUMO_COLETADO = 1;
    public final static int ST_INSUMO_ENTREGUE = 2;

    /** Status Requisição  **/
    public final static int ST_REQ_PENDENTE = 0;
    public final static int ST_REQ_ENTREGA_REGISTRADA = 1;
    public final static int ST_REQ_FINALIZADO = 100;

    /** Status Foto Movimentação  **/
    public final static int ST_FOTO_EM_ANALISE           = 1;
    public final static int ST_FOTO_CONFIRMADA           = 2;

    /** Tipo de Localizacao  **/
    public final static int TP_LOCATION_API_GPS = 1; //Fused Location Provider API
    public final static int TP_LOCATION_GET_GPS = 2; //Location Providers
    public final static int TP_LOCATION_CACHE_GPS = 3; //Get cache location

    /** Tipo de Requisição  **/
    public static String strTipoRequisicao(int tipoRequisicao){
        switch (tipoRequisicao){
            case REQ_LAUDO: return "Laudos";
            case REQ_DEVOLUCAO_MAT_BIO: return "Devolução Mat. Bio.";
            case REQ_RETIRA_DOC: return "Retirar Doc.";
            case REQ_ENTREGA_DIV: return "Entrega Diversos";
            case REQ_ENVIO_MAT_BIO: return "Envio Mat. Bio.";
            case REQ_RETIRADA_DIV: return "Retirada Diversos";
            case REQ_PENDENTE: return "Pendênte";
            default: return "Não Informado!";
        }
    }
    public final static int REQ_COLETA_MAT_BIO = 0;
    public final static int REQ_LAUDO          = 1;
    public final static int REQ_DEVOLUCAO_MAT_BIO = 2;
    public final static int REQ_RETIRA_DOC = 3;
    public final static int REQ_ENTREGA_DIV = 4;
    public final static int REQ_ENVIO_MAT_BIO = 5;
    public final static int REQ_RETIRADA_DIV = 6;
    public final static int REQ_PENDENTE = 7;

    /** Tipo de Foto **/
    public final static int FOTO_OBJETO = 0;
    public final static int FOTO_MOVIMENTACAO = 1;
    public final static int FOTO_ODO_INICIAL = 2;
    public final static int FOTO_ODO_FINAL   = 3;
    public final static int FOTO_REQUISICAO  = 4;

    /** Sincronização **/
    public final static int SINCRONIA_FINALIZADA  = 200;
    //Sincronização status específicos
    public final static int SINCRONIZAR_COLETA  = 0; //Status da Operação definida pela Clinica que deve sincronizar esse objeto.
    public final static int SINCRONIZAR_ENTREGA = 0; //Status da Operação definida pela Clinica que deve sincronizar esse objeto.
    //Sincronia validações.
    public final static int PERMITIR_SINCRONIA = 100;
    public final static int RECUSAR_SINCRONIA  = 0;

    public final static int FOTO_SINCRONIZADA = 100;
    public final static int OBJETO_SINCRONIZADO = 100;

    /** Assinatura **/
    public final static int  ASSINATURA = 99;

    public final static int ENTREGA = 1;
    public final static int COLETA  = 2;

    public final static int LOCAL_AWB       = 6;
    public final static int LOCAL_NTO       = 5;

    /** Tipos de itens privados **/
    public final static int ITEM_PRIVADO_CAIXA = 1;
    public final static int ITEM_PRIVADO_MALOTE = 2;

    /**
     * Each comma-separated entry has every '#' removed, and its second '|' field is kept as the
     * label; for example "#1|Atraso#,#2|Avaria#" gives "Atraso, Avaria", and "" gives "". Any
     * failure is logged and the argument is returned unchanged, including an entry without '|',
     * where campos[1] is out of bounds, or a null argument.
     */
    public static String getOcorrencias(String tiposOcorrencia) {
        try {
            StringBuilder sbOcorrencia = new StringBuilder();
            if(!tiposOcorrencia.equals("")){
                String[] motivos = tiposOcorrencia.split(",");
                // A string made only of commas splits to a zero-length array, and this guard then
                // leaves the result empty.
                if(motivos.length > 0){
                    for (int i = 0; i < motivos.length; i++) {
                        String motivo = motivos[i].replaceAll("#", "");
                        String[] campos = motivo.split("\\|");
                        // The separator depends on what the builder already holds, not on the
                        // index, so an entry with an empty label adds no separator before the next
                        // one.
                        if(!sbOcorrencia.toString().equals("")){
                            sbOcorrencia.append(", ");
                        }
                        sbOcorrencia.append(campos[1]);
                    }
                }
            }
            return sbOcorrencia.toString();

        } catch (Exception e) {
            Log.e("_MPS", "getOcorrencias: Erro", e);
            return tiposOcorrencia;
        }
    }

    /**
     * Returns true only for 1, 2 or 3; 0 and every other code give false.
     */
    public static boolean tipoOperacaoApoio( int tipoOperacao){
        return
                ( tipoOperacao == TP_OPE_FIXO ||
                        tipoOperacao == TP_OPE_ESPORADICO ||
                        tipoOperacao == TP_OPE_INTERESTADUAL);

    }
}
