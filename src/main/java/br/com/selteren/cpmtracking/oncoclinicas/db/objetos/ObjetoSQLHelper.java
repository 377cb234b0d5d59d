/*
 * Maps rows of the SQLite table "objetos" to Objeto instances and back, with one string constant
 * per column shared by the schema in create(), the COLS projection, setValuesData and
 * getValuesData. Writes take their ContentValues from setValuesData. Reads go through find or
 * list: each opens a readable database from getRead, queries with COLS, passes the cursor to
 * getValuesData (which closes it) and then closes the database. verificarCaixasComItens runs its
 * own grouped query and returns box numbers as a quoted, comma-separated string. A new column has
 * to be added to create(), COLS and both mapping methods, or reads and writes lose it.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.objetos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.selteren.cpmtracking.oncoclinicas.db.DataBaseUtils;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members, so the class is never instantiated to reach the table; the database
 * handle comes from the inherited getRead.
 */
public class ObjetoSQLHelper  extends DataBaseUtils {

    /**
     * Column names of the objetos table. getValuesData looks each one up by name with
     * getColumnIndex, so any change here must also match the schema in create() and the COLS
     * projection.
     */
    public final static String COD_LEITURA_ENTREGA = "codLeituraEntrega";
    public final static String COD_LEITURA = "codLeitura";
    public final static  String FOTO_ENTREGA = "fotoEntrega";
    public final static  String FOTO = "foto";
    /**
     * Primary key filled in by AUTOINCREMENT; setValuesData never writes it, so inserts get a
     * generated id and updates leave the key unchanged.
     */
    public final static  String ID = "_id";
    public final static  String ID_MOV = "idMov";
    public final static  String ID_SOL = "idSol";
    public final static  String ID_ROTA_PONTO = "idRotaPonto";
    public final static  String ID_PONTO = "idPonto";
    public final static  String ID_PONTO_ENTREGA = "idPontoEntrega";
    public final static  String ID_ROTA_PONTO_ENTREGA = "idRotaPontoEntrega";
    public final static  String ID_SOL_ENTREGA = "idSolEntrega";
    public final static  String NUM_OBJETO = "numObjeto";
    public final static  String TIPO = "tipo";
    public final static  String SITUACAO = "situacao";
    public final static  String DT_LEITURA = "dtLeitura";
    public final static  String DT_LEITURA_ENTREGA = "dtLeituraEntrega";
    public final static  String OPE_MOBILE_OBJETO = "operacaoMobileObjeto";
    public final static  String OPE_MOBILE_OBJETO_ENTREGA = "operacaoMobileObjetoEntrega";
    public final static  String TIPO_OPERACAO = "tipoOperacao";
    public final static  String SEM_ETIQUETA = "semEtiqueta";
    public final static  String SEM_LEITURA = "semLeitura";
    public final static  String NUM_CAIXA = "numCaixa";
    public final static  String ID_SOL_ITENS = "idSolItens";
    public final static  String NUM_LACRE = "numLacre";
    public final static  String TIPO_ITEM_PRIVADO = "tipoItemPrivado";
    public final static  String NAO_PREVISTO = "naoPrevisto";
    public final static  String TEMPERATURA = "temperatura";

    public final static  String OCORR_MATERIAL = "ocorrMaterial";
    public final static  String OCORR_MATERIAL_ENTREGA = "ocorrMaterialEntrega";
    public final static String IGNORAR_STR = "";

    public final static  String SINCRONIZAR_COLETA = "sincronizarColeta";
    public final static  String SINCRONIZAR_ENTREGA = "sincronizarEntrega";

    public final static String ID_AMOSTRA = "idAmostra";
    public final static String ID_TIPO_AMOSTRA = "idTipoAmostra";
    public final static String QTDE_AMOSTRA = "qtdeAmostra";
    public final static String ID_TIPO_AMOSTRA_2 = "idTipoAmostra2";
    public final static String QTDE_AMOSTRA_2 = "qtdeAmostra2";
    public final static String CONFERIDO = "conferido";
    public final static String ID_REQUISICAO = "idRequisicao";
    public final static String ID_REQUISICAO_ITEM = "idRequisicaoItem";
    public final static String DESCRICAO_REQ = "descricaoReq";
    public final static String TIPO_REQUISICAO = "tipoRequisicao";
    public final static String OBS_COLETA = "obsColeta";


    /**
     * Table name used by create(), drop() and every query in this class.
     */
    public final static String TABELA = "objetos";
    public final static int IGNORAR = -1;

    /**
     * Copies every Objeto field except _id into ContentValues keyed by the column constants, so
     * the result works for an insert, where SQLite assigns the key, and for an update of the other
     * columns.
     */
    protected  static ContentValues setValuesData(Objeto data){
        ContentValues values = new ContentValues();
        values.put(ID_MOV, data.getIdMov());
        values.put(ID_ROTA_PONTO, data.getIdRotaPonto());
        values.put(ID_SOL, data.getIdSol() );
        values.put(ID_PONTO, data.getIdPonto());
        values.put(NUM_OBJETO, data.getNumObjeto());
        values.put(TIPO, data.getTipo());
        values.put(SITUACAO, data.getSituacao());
        values.put(DT_LEITURA, data.getDtLeitura());
        values.put(OPE_MOBILE_OBJETO, data.getOperacaoMobileObjeto());
        values.put(TIPO_OPERACAO, data.getTipoOperacao());
        values.put(SEM_ETIQUETA, data.getSemEtiqueta());
        values.put(FOTO, data.getFoto());
        values.put(SEM_LEITURA, data.getSemLeitura());
        values.put(NUM_CAIXA, data.getNumCaixa());
        values.put(COD_LEITURA, data.getCodLeitura());
        values.put(ID_SOL_ITENS, data.getIdSolItens());
        values.put(NUM_LACRE, data.getNumLacre());
        values.put(TIPO_ITEM_PRIVADO, data.getTipoItemPrivado());
        values.put(NAO_PREVISTO, data.getNaoPrevisto());
        values.put(TEMPERATURA, data.getTemperatura());
        values.put(OCORR_MATERIAL, data.getOcorrMaterial());
        values.put(ID_SOL_ENTREGA, data.getIdSolEntrega());
        values.put(ID_ROTA_PONTO_ENTREGA, data.getIdRotaPontoEntrega());
        values.put(ID_PONTO_ENTREGA, data.getIdPontoEntrega());
        values.put(DT_LEITURA_ENTREGA, data.getDtLeituraEntrega());
        values.put(OPE_MOBILE_OBJETO_ENTREGA, data.getOperacaoMobileObjetoEntrega());
        values.put(FOTO_ENTREGA, data.getFotoEntrega());
        values.put(COD_LEITURA_ENTREGA, data.getCodLeituraEntrega());
        values.put(OCORR_MATERIAL_ENTREGA, data.getOcorrMaterialEntrega());
        values.put(SINCRONIZAR_COLETA, data.getSincronizarColeta());
        values.put(SINCRONIZAR_ENTREGA, data.getSincronizarEntrega());
        values.put(ID_AMOSTRA, data.getIdAmostra());
        values.put(QTDE_AMOSTRA, data.getQtdeAmostra());
        values.put(CONFERIDO, data.getConferido());
        values.put(ID_REQUISICAO, data.getIdRequisicao());
        values.put(ID_REQUISICAO_ITEM, data.getIdRequisicaoItens());
        values.put(TIPO_REQUISICAO, data.getTipoRequisicao());
        values.put(DESCRICAO_REQ, data.getDescricaoReq());
        values.put(ID_TIPO_AMOSTRA, data.getIdTipoAmostra());
        values.put(QTDE_AMOSTRA_2, data.getQtdeAmostra2());
        values.put(ID_TIPO_AMOSTRA_2, data.getIdTipoAmostra2());
        values.put(OBS_COLETA, data.getObsColeta());
        return values;
    }

    /**
     * Turns every row of the cursor into an Objeto and returns them in cursor order. The cursor
     * must hold every column read here, as COLS does; a missing name gives getColumnIndex a result
     * of -1 and the read fails.
     */
    protected  static List<Objeto> getValuesData(Cursor c){
        List<Objeto> list = new ArrayList<>();
        // moveToFirst is false for an empty cursor, so no rows give an empty list, not null.
        if(c.moveToFirst()){
            do {
                Objeto objeto = new Objeto();
                objeto.set_id(c.getInt(c.getColumnIndex(ID)));
                objeto.setIdMov(c.getInt(c.getColumnIndex(ID_MOV)));
                objeto.setIdSol(c.getInt(c.getColumnIndex(ID_SOL)));
                objeto.setIdRotaPonto(c.getInt(c.getColumnIndex(ID_ROTA_PONTO)));
                objeto.setIdPonto(c.getInt(c.getColumnIndex(ID_PONTO)));
                objeto.setNumObjeto(c.getString(c.getColumnIndex(NUM_OBJETO)));
                objeto.setTipo(c.getInt(c.getColumnIndex(TIPO)));
                objeto.setSituacao(c.getInt(c.getColumnIndex(SITUACAO)));
                objeto.setDtLeitura(c.getString(c.getColumnIndex(DT_LEITURA)));
                objeto.setOperacaoMobileObjeto(c.getString(c.getColumnIndex(OPE_MOBILE_OBJETO)));
                objeto.setTipoOperacao(c.getInt(c.getColumnIndex(TIPO_OPERACAO)));
                objeto.setSemEtiqueta(c.getInt(c.getColumnIndex(SEM_ETIQUETA)));
                objeto.setFoto(c.getString(c.getColumnIndex(FOTO)));
                objeto.setSemLeitura(c.getInt(c.getColumnIndex(SEM_LEITURA)));
                objeto.setNumCaixa(c.getString(c.getColumnIndex(NUM_CAIXA)));
                objeto.setCodLeitura(c.getInt(c.getColumnIndex(COD_LEITURA)));
                objeto.setIdSolItens(c.getInt(c.getColumnIndex(ID_SOL_ITENS)));
                objeto.setNumLacre(c.getString(c.getColumnIndex(NUM_LACRE)));
                objeto.setTipoItemPrivado(c.getInt(c.getColumnIndex(TIPO_ITEM_PRIVADO)));
                objeto.setNaoPrevisto(c.getInt(c.getColumnIndex(NAO_PREVISTO)));
                objeto.setTemperatura(c.getString(c.getColumnIndex(TEMPERATURA)));
                objeto.setOcorrMaterial(c.getInt(c.getColumnIndex(OCORR_MATERIAL)));
                objeto.setIdSolEntrega(c.getInt(c.getColumnIndex(ID_SOL_ENTREGA)));
                objeto.setIdRotaPontoEntrega(c.getInt(c.getColumnIndex(ID_ROTA_PONTO_ENTREGA)));
                objeto.setIdPontoEntrega(c.getInt(c.getColumnIndex(ID_PONTO_ENTREGA)));
                objeto.setDtLeituraEntrega(c.getString(c.getColumnIndex(DT_LEITURA_ENTREGA)));
                objeto.setOperacaoMobileObjetoEntrega(c.getString(c.getColumnIndex(OPE_MOBILE_OBJETO_ENTREGA)));
                objeto.setFotoEntrega(c.getString(c.getColumnIndex(FOTO_ENTREGA)));
                objeto.setCodLeituraEntrega(c.getInt(c.getColumnIndex(COD_LEITURA_ENTREGA)));
                objeto.setOcorrMaterialEntrega(c.getInt(c.getColumnIndex(OCORR_MATERIAL_ENTREGA)));
                objeto.setSincronizarColeta(c.getInt(c.getColumnIndex(SINCRONIZAR_COLETA)));
                objeto.setSincronizarEntrega(c.getInt(c.getColumnIndex(SINCRONIZAR_ENTREGA)));
                objeto.setIdAmostra(c.getInt(c.getColumnIndex(ID_AMOSTRA)));
                objeto.setQtdeAmostra(c.getInt(c.getColumnIndex(QTDE_AMOSTRA)));
                objeto.setConferido(c.getInt(c.getColumnIndex(CONFERIDO)));
                objeto.setIdRequisicao(c.getInt(c.getColumnIndex(ID_REQUISICAO)));
                objeto.setIdRequisicaoItens(c.getInt(c.getColumnIndex(ID_REQUISICAO_ITEM)));
                objeto.setTipoRequisicao(c.getInt(c.getColumnIndex(TIPO_REQUISICAO)));
                objeto.setDescricaoReq(c.getString(c.getColumnIndex(DESCRICAO_REQ)));
                objeto.setIdTipoAmostra(c.getInt(c.getColumnIndex(ID_TIPO_AMOSTRA)));
                objeto.setQtdeAmostra2(c.getInt(c.getColumnIndex(QTDE_AMOSTRA_2)));
                objeto.setIdTipoAmostra2(c.getInt(c.getColumnIndex(ID_TIPO_AMOSTRA_2)));
                objeto.setObsColeta(c.getString(c.getColumnIndex(OBS_COLETA)));

                list.add(objeto);
            } while (c.moveToNext());
        }
        // The cursor is closed here, so callers hand over ownership and must not use it
        // afterwards.
        c.close();
        return list;
    }

    /**
     * Finds the boxes at this point's movement and point that hold more than one object. Example:
     * box A with 3 rows, B with 1 and C with 2 returns "'A','C'". No box with more than one row
     * returns "". The quoted, comma-separated shape fits an SQL IN (...) list.
     */
    public  static String verificarCaixasComItens(Context context, Ponto ponto){
        SQLiteDatabase db = getRead(context);
        // Groups rows by numCaixa and counts each group under the alias "total", which the loop
        // reads back by name; the movement and point ids go straight into the WHERE text.
        Cursor c = db.query(TABELA,
                new String[]{"COUNT(_id) AS total, " + NUM_CAIXA},
                String.format("%s = %s AND %s = %s",
                        ID_MOV, ponto.getIdMov(),
                        ID_PONTO, ponto.getIdPonto()),
                null,
                NUM_CAIXA,
                null,
                null
        );
        // Starts empty so the trailing-comma trim below can tell whether any box was added.
        String retorno = "";
        if(c.moveToFirst()) {
            do {
                // Keeps only groups with a count above 1; a box with a single object is left out.
                if (c.getInt(c.getColumnIndex("total")) > 1) {
                    // Appends the box number wrapped in single quotes and followed by a comma,
                    // e.g. "'A'," and then "'A','C',".
                    retorno =  String.format("%s'%s',", retorno, c.getString(c.getColumnIndex(NUM_CAIXA)));
                }
            } while (c.moveToNext());
        }
        // The guard is needed because on an empty string the substring end would be -1 and throw;
        // otherwise it removes the last trailing comma.
        if(!retorno.equals("")){
            retorno = retorno.substring(0, (retorno.length()-1) );
        }
        // Closes the cursor before the database it was read from.
        c.close();
        db.close();
        return retorno;
    }

    /**
     * Projection used by find and list. It has _id plus every column that getValuesData reads. Its
     * order does not have to match create(), because columns are found by name.
     */
    public static String[] COLS = new String[]{ID, ID_MOV, NUM_OBJETO, SITUACAO, SEM_LEITURA, NUM_CAIXA, TIPO_ITEM_PRIVADO,
            NAO_PREVISTO, TEMPERATURA, TIPO, TIPO_OPERACAO, SEM_ETIQUETA, ID_SOL_ITENS, NUM_LACRE, SINCRONIZAR_COLETA,
            SINCRONIZAR_ENTREGA, ID_SOL, ID_ROTA_PONTO, ID_PONTO, DT_LEITURA, OPE_MOBILE_OBJETO, FOTO, COD_LEITURA,
            OCORR_MATERIAL, ID_SOL_ENTREGA, ID_ROTA_PONTO_ENTREGA, ID_PONTO_ENTREGA, DT_LEITURA_ENTREGA, OPE_MOBILE_OBJETO_ENTREGA,
            FOTO_ENTREGA, COD_LEITURA_ENTREGA, OCORR_MATERIAL_ENTREGA, ID_AMOSTRA, QTDE_AMOSTRA, CONFERIDO, ID_REQUISICAO,
            ID_REQUISICAO_ITEM, DESCRICAO_REQ, TIPO_REQUISICAO, ID_TIPO_AMOSTRA, QTDE_AMOSTRA_2, ID_TIPO_AMOSTRA_2, OBS_COLETA};

    /**
     * Same as the four-argument find, with no grouping and the database's default row order.
     */
    protected static Objeto find(Context context, String where){
        return find(context, where, null, null);
    }
    /**
     * The limit "0,1" means offset 0 and count 1, so at most one row is read. When several rows
     * match, order decides which one is returned; null means no match. where and group are raw SQL
     * with no selection arguments, so callers write the complete clause.
     */
    protected static Objeto find(Context context, String where, String group, String order){
        SQLiteDatabase db = getRead(context);
        // getValuesData closes the cursor, and the database is closed only after it.
        List<Objeto> list = getValuesData(db.query(TABELA, COLS, where, null, group, null, order,"0,1"));
        db.close();
        return list.size() > 0 ? list.get(0) : null;
    }
    /**
     * Same as the four-argument list, with no grouping and the database's default row order.
     */
    protected  static List<Objeto> list(Context context, String where){
        return list(context, where, null, null);
    }
    /**
     * Returns every matching row as an Objeto, or an empty list when none match; where, group and
     * order are passed to the query unchanged.
     */
    protected static List<Objeto> list(Context context, String where, String group, String order){
        SQLiteDatabase db = getRead(context);
        List<Objeto> list = getValuesData(db.query(TABELA, COLS, where, null, group, null, order));
        db.close();
        return list;
    }
    /**
     * Builds the CREATE TABLE statement with _id as an autoincrementing integer key and every
     * other column typed integer or text. Column order here does not matter to reads, which find
     * columns by name.
     */
    public static String create(){
        return "CREATE TABLE " + TABELA + "(" +
                ID + " integer PRIMARY KEY AUTOINCREMENT, " +
                ID_MOV + " integer, " +
                ID_SOL + " integer, " +
                ID_PONTO + " integer, " +
                ID_ROTA_PONTO + " integer, " +
                ID_SOL_ITENS + " integer, " +
                NUM_OBJETO + " text, " +
                NUM_CAIXA + " text, " +
                NUM_LACRE + " text, " +
                TEMPERATURA + " text, " +
                OCORR_MATERIAL + " integer, " +
                TIPO + " integer, " +
                TIPO_OPERACAO + " integer, " +
                TIPO_ITEM_PRIVADO + " integer, " +
                SEM_ETIQUETA + " integer, " +
                SEM_LEITURA + " integer, " +
                COD_LEITURA + " integer, " +
                NAO_PREVISTO + " integer, " +
                DT_LEITURA + " text, " +
                FOTO + " text, " +
                OPE_MOBILE_OBJETO + " text, " +
                ID_SOL_ENTREGA+ " integer, " +
                ID_ROTA_PONTO_ENTREGA + " integer, " +
                ID_PONTO_ENTREGA + " integer, " +
                DT_LEITURA_ENTREGA + " text, " +
                OPE_MOBILE_OBJETO_ENTREGA + " text, " +
                FOTO_ENTREGA + " text, " +
                COD_LEITURA_ENTREGA + " text, " +
                OCORR_MATERIAL_ENTREGA + " text, " +
                SITUACAO + " integer, " +
                SINCRONIZAR_COLETA + " integer, " +
                SINCRONIZAR_ENTREGA + " integer, " +
                ID_AMOSTRA + " integer, " +
                ID_TIPO_AMOSTRA + " integer, " +
                QTDE_AMOSTRA + " integer, " +
                QTDE_AMOSTRA_2 + " integer, " +
                ID_TIPO_AMOSTRA_2 + " integer, " +
                CONFERIDO + " integer, " +
                ID_REQUISICAO + " integer, " +
                ID_REQUISICAO_ITEM + " integer, " +
                TIPO_REQUISICAO + " integer, " +
                DESCRICAO_REQ + " text, " +
                OBS_COLETA + " text" +
            ");";
    }

    /**
     * IF EXISTS lets this statement run even when the table is absent; running create() after it
     * gives an empty table.
     */
    public static String drop(){
        return "DROP TABLE IF EXISTS " + TABELA + ";";
    }



}
