/*
 * Maps request records to and from rows of one SQLite table, and builds the SQL that creates and
 * drops that table. setValuesData turns an object into ContentValues for writes, and getValuesData
 * walks a query cursor back into objects. find, list and listConcatCodRequisicaoByIdPonto each
 * open a readable database through getRead from DataBaseUtils, run the query, convert the rows
 * through getValuesData and then close the database. The column-name constants are shared by COLS,
 * create() and both mappings, so a column added to one must be added to all of them.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.avulsos_requisicoes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.selteren.cpmtracking.oncoclinicas.db.DataBaseUtils;

import java.util.ArrayList;
import java.util.List;

public class AvulsoRequisicaoSQLHelper extends DataBaseUtils {

    /**
     * Primary key declared AUTOINCREMENT in create(). setValuesData never writes it, so SQLite
     * assigns it on insert and updates leave it untouched.
     */
    public static final String ID = "_id";
    public static final String TABELA = "avulsas_requisicoes";

    /**
     * Declared NOT NULL UNIQUE in create(), so SQLite rejects a second row with the same idSol
     * value on insert.
     */
    public static final String ID_SOL = "idSol";
    public static final String ID_PONTO = "idPonto";
    public static final String PONTO = "ponto";
    public static final String ENDERECO = "endereco";
    public static final String COMPLEMENTO = "complemento";
    public static final String BAIRRO = "bairro";
    public static final String CIDADE = "cidade";
    public static final String CONTATO = "contato";
    public static final String TIPO = "tipo";
    public static final String HR_CHEGADA = "horarioChegada";
    public static final String HR_INI_ATENDIMENTO = "horarioInicioAtendimento";
    public static final String HR_FIM = "horarioFim";
    public static final String TIPO_LEITURA = "tipoLeitura";
    public static final String TIPO_LEITURA_ENTREGA = "tipoLeituraEntrega";
    public static final String SITUACAO = "situacao";
    public static final String LAT_INI = "latitudeInicio";
    public static final String LON_INI = "longitudeInicio";
    public static final String LAT_FIM = "latitudeFim";
    public static final String LON_FIM = "longitudeFim";
    public static final String NOME = "nome";
    public static final String RG = "rg";
    public static final String OPE_MOBILE = "operacaoMobile";
    public static final String ID_OCORRENCIA = "idOcorrencia";
    public static final String OCORRENCIA = "ocorrencia";
    public static final String POSICAO_CACHE = "posicaoCache";
    public static final String DT_POSICAO_CACHE_INI = "dtPosicaoCacheInicio";
    public static final String DT_POSICAO_CACHE_FIM = "dtPosicaoCacheFim";
    public static final String PRIORIDADE_ENVIO = "prioridadeEnvio";
    public static final String ASSINATURA = "assinatura";
    public static final String SINCRONIZAR = "sincronizar";
    public static final String ID_REQUISICAO = "idRequisicao";
    public static final String TIPO_REQUISICAO = "tipoRequisicao";
    public static final String OBS = "observacao";
    public static final String PACIENTE = "paciente";
    public static final String DT_NASCIMENTO = "dtNascimento";
    public static final String COD_REQUISICAO = "codRequisicao";
    public static final String OPERACAO_MOBILE_ENTREGA = "operacaoMobileEntrega";
    public static final String OPERACAO_MOBILE_COLETA = "operacaoMobileColeta";


    /**
     * Projection used by every query here. getValuesData looks columns up by name, so the order
     * does not matter, but any column it reads must appear here. Otherwise getColumnIndex returns
     * -1 and the read fails.
     */
    public static final String[] COLS =
            new String[]{
                    ID, ID_SOL, ID_PONTO, PONTO, ENDERECO, COMPLEMENTO, BAIRRO, CIDADE, CONTATO, TIPO, HR_CHEGADA, HR_INI_ATENDIMENTO,
                    HR_FIM, TIPO_LEITURA, TIPO_LEITURA_ENTREGA, SITUACAO, LAT_INI, LON_INI, LAT_FIM, LON_FIM, NOME, RG, OPE_MOBILE,
                    ID_OCORRENCIA, OCORRENCIA, POSICAO_CACHE, DT_POSICAO_CACHE_INI, PRIORIDADE_ENVIO, ASSINATURA, DT_POSICAO_CACHE_FIM,
                    SINCRONIZAR, ID_REQUISICAO, TIPO_REQUISICAO, OBS, PACIENTE, DT_NASCIMENTO, COD_REQUISICAO, OPERACAO_MOBILE_ENTREGA, OPERACAO_MOBILE_COLETA
            };

    /**
     * Copies every column except _id, so the same values serve an insert, where SQLite picks the
     * id, and an update, where the existing id stays as it is.
     */
    protected static ContentValues setValuesData(AvulsoRequisicao object) {
        ContentValues cv = new ContentValues();
        cv.put(ID_SOL, object.getIdSol());
        cv.put(ID_PONTO, object.getIdPonto());
        cv.put(PONTO, object.getPonto());
        cv.put(ENDERECO, object.getEndereco());
        cv.put(COMPLEMENTO, object.getComplemento());
        cv.put(BAIRRO, object.getBairro());
        cv.put(CIDADE, object.getCidade());
        cv.put(CONTATO, object.getContato());
        cv.put(TIPO, object.getTipo());
        cv.put(HR_CHEGADA, object.getHorarioChegada());
        cv.put(HR_INI_ATENDIMENTO, object.getHorarioInicioAtendimento());
        cv.put(HR_FIM, object.getHorarioFim());
        cv.put(TIPO_LEITURA, object.getTipoLeitura());
        cv.put(TIPO_LEITURA_ENTREGA, object.getTipoLeituraEntrega());
        cv.put(SITUACAO, object.getSituacao());
        cv.put(LAT_FIM, object.getLatitudeFim());
        cv.put(LON_FIM, object.getLongitudeFim());
        cv.put(LAT_INI, object.getLatitudeInicio());
        cv.put(LON_INI, object.getLongitudeInicio());
        cv.put(NOME, object.getNome());
        cv.put(RG, object.getRg());
        cv.put(POSICAO_CACHE, object.getPosicaoCache());
        cv.put(DT_POSICAO_CACHE_INI, object.getDtPosicaoCacheInicio());
        cv.put(DT_POSICAO_CACHE_FIM, object.getDtPosicaoCacheFim());
        cv.put(OPE_MOBILE, object.getOperacaoMobile());
        cv.put(ID_OCORRENCIA, object.getIdOcorrencia());
        cv.put(OCORRENCIA, object.getOcorrencia());
        cv.put(PRIORIDADE_ENVIO, object.getPrioridadeEnvio());
        cv.put(ASSINATURA, object.getAssinatura());
        cv.put(SINCRONIZAR, object.getSincronizar());
        cv.put(ID_REQUISICAO, object.getIdRequisicao());
        cv.put(TIPO_REQUISICAO, object.getTipoRequisicao());
        cv.put(OBS, object.getObservacao());
        cv.put(PACIENTE, object.getPaciente());
        cv.put(DT_NASCIMENTO, object.getDtNascimento());
        cv.put(COD_REQUISICAO, object.getCodRequisicao());
        cv.put(OPERACAO_MOBILE_ENTREGA, object.getOperacaoMobileEntrega());
        cv.put(OPERACAO_MOBILE_COLETA, object.getOperacaoMobileColeta());
        return cv;
    }


    /**
     * Reads the cursor by column name, one object per row. An empty cursor makes moveToFirst
     * return false, and the method returns an empty list. The cursor is closed here in both cases,
     * so callers must not use it afterwards.
     */
    protected static List<AvulsoRequisicao> getValuesData(Cursor c) {
        List<AvulsoRequisicao> lista = new ArrayList<>();
        if (c.moveToFirst()) {
            do {
                AvulsoRequisicao obj = new AvulsoRequisicao();
                obj.set_id(c.getInt(c.getColumnIndex(ID)));
                obj.setIdSol(c.getInt(c.getColumnIndex(ID_SOL)));
                obj.setIdPonto(c.getInt(c.getColumnIndex(ID_PONTO)));
                obj.setPonto(c.getString(c.getColumnIndex(PONTO)));
                obj.setEndereco(c.getString(c.getColumnIndex(ENDERECO)));
                obj.setComplemento(c.getString(c.getColumnIndex(COMPLEMENTO)));
                obj.setBairro(c.getString(c.getColumnIndex(BAIRRO)));
                obj.setCidade(c.getString(c.getColumnIndex(CIDADE)));
                obj.setContato(c.getString(c.getColumnIndex(CONTATO)));
                obj.setTipo(c.getString(c.getColumnIndex(TIPO)));
                obj.setHorarioChegada(c.getString(c.getColumnIndex(HR_CHEGADA)));
                obj.setHorarioInicioAtendimento(c.getString(c.getColumnIndex(HR_INI_ATENDIMENTO)));
                obj.setHorarioFim(c.getString(c.getColumnIndex(HR_FIM)));
                obj.setTipoLeitura(c.getInt(c.getColumnIndex(TIPO_LEITURA)));
                obj.setTipoLeituraEntrega(c.getInt(c.getColumnIndex(TIPO_LEITURA_ENTREGA)));
                obj.setSituacao(c.getInt(c.getColumnIndex(SITUACAO)));
                obj.setLatitudeInicio(c.getString(c.getColumnIndex(LAT_INI)));
                obj.setLongitudeInicio(c.getString(c.getColumnIndex(LON_INI)));
                obj.setLatitudeFim(c.getString(c.getColumnIndex(LAT_FIM)));
                obj.setLongitudeFim(c.getString(c.getColumnIndex(LON_FIM)));
                obj.setNome(c.getString(c.getColumnIndex(NOME)));
                obj.setRg(c.getString(c.getColumnIndex(RG)));
                obj.setPosicaoCache(c.getString(c.getColumnIndex(POSICAO_CACHE)));
                obj.setDtPosicaoCacheInicio(c.getString(c.getColumnIndex(DT_POSICAO_CACHE_INI)));
                obj.setDtPosicaoCacheFim(c.getString(c.getColumnIndex(DT_POSICAO_CACHE_FIM)));
                obj.setOperacaoMobile(c.getString(c.getColumnIndex(OPE_MOBILE)));
                obj.setIdOcorrencia(c.getInt(c.getColumnIndex(ID_OCORRENCIA)));
                obj.setOcorrencia(c.getString(c.getColumnIndex(OCORRENCIA)));
                obj.setPrioridadeEnvio(c.getInt(c.getColumnIndex(PRIORIDADE_ENVIO)));
                obj.setAssinatura(c.getString(c.getColumnIndex(ASSINATURA)));
                obj.setSincronizar(c.getInt(c.getColumnIndex(SINCRONIZAR)));
                obj.setIdRequisicao(c.getInt(c.getColumnIndex(ID_REQUISICAO)));
                obj.setTipoRequisicao(c.getInt(c.getColumnIndex(TIPO_REQUISICAO)));
                obj.setObservacao(c.getString(c.getColumnIndex(OBS)));
                obj.setPaciente(c.getString(c.getColumnIndex(PACIENTE)));
                obj.setDtNascimento(c.getString(c.getColumnIndex(DT_NASCIMENTO)));
                obj.setCodRequisicao(c.getString(c.getColumnIndex(COD_REQUISICAO)));
                obj.setOperacaoMobileEntrega(c.getString(c.getColumnIndex(OPERACAO_MOBILE_ENTREGA)));
                obj.setOperacaoMobileColeta(c.getString(c.getColumnIndex(OPERACAO_MOBILE_COLETA)));

                lista.add(obj);
            } while (c.moveToNext());
        }
        // Runs after the loop whether or not any row was read, so every query path here releases
        // its cursor.
        c.close();

        return lista;
    }

    /**
     * Single-row lookup with no grouping or ordering, so which row comes back when several match
     * depends on SQLite's scan order.
     */
    protected static AvulsoRequisicao find(Context ctx, String where) {
        return find(ctx, where, null, null);
    }

    /**
     * where is raw SQL with no selection arguments, so callers must put any values into the string
     * themselves. The limit "0,1" means offset 0 and count 1, so orderBy decides which match wins.
     * Returns null when nothing matches.
     */
    protected static AvulsoRequisicao find(Context ctx, String where, String groupBy, String orderBy) {
        SQLiteDatabase db = getRead(ctx);
        // getValuesData reads and closes the cursor before db.close on the next line, so the whole
        // row is loaded while the database is still open.
        List<AvulsoRequisicao> lista = getValuesData(db.query(TABELA, COLS, where, null, groupBy, null, orderBy, "0,1"));
        db.close();
        return (lista.size() > 0) ? lista.get(0) : null;
    }

    protected static List<AvulsoRequisicao> list(Context ctx, String where) {
        return list(ctx, where, null, null);
    }

    /**
     * Same as find but with no limit, so every matching row is loaded into memory at once.
     */
    protected static List<AvulsoRequisicao> list(Context ctx, String where, String groupBy, String orderBy) {
        SQLiteDatabase db = getRead(ctx);
        List<AvulsoRequisicao> lista = getValuesData(db.query(TABELA, COLS, where, null, groupBy, null, orderBy));
        db.close();
        return lista;
    }

    /**
     * Returns a copy of COLS in the same order, with the codRequisicao entry replaced by a
     * GROUP_CONCAT aggregate. The alias keeps the column name, so getValuesData still finds it by
     * name.
     */
    private static String[] getColsConcatCodRequisicao() {
        String[] result = new String[COLS.length];
        int i = 0;
        for (String str : COLS) {
            if (str.equals(COD_REQUISICAO)) {
                // For example, three rows in one group with codes A, B and C come back as one row
                // whose codRequisicao is "A,B,C", since SQLite joins with a comma by default.
                result[i] = String.format("GROUP_CONCAT(%s) AS %s", COD_REQUISICAO, COD_REQUISICAO);
            } else {
                result[i] = str;
            }
            i++;
        }
        return result;
    }

    /**
     * Grouping is whatever groupBy the caller passes. With groupBy null, the aggregate collapses
     * all matching rows into a single result row, and SQLite returns that one row even when
     * nothing matches. The other columns in a grouped row are bare columns, so SQLite takes them
     * from an arbitrary row of the group.
     */
    protected static List<AvulsoRequisicao> listConcatCodRequisicaoByIdPonto(
            Context ctx, String where, String groupBy, String orderBy
    ) {
        SQLiteDatabase db = getRead(ctx);
        // Uses the rewritten projection instead of COLS. Apart from that, this follows the same
        // read, convert and close order as list.
        List<AvulsoRequisicao> lista = getValuesData(db.query(TABELA, getColsConcatCodRequisicao(), where, null, groupBy, null, orderBy));
        db.close();
        return lista;
    }

    // CREATE TABLE
    public static String create() {
        // Columns appear here in a different order from COLS. That is harmless because reads go by
        // name, but each name in COLS must exist here or queries fail with an unknown column. None
        // of the columns has a default value, so a field missing from the ContentValues of an
        // insert is stored as NULL.
        return "CREATE TABLE " + TABELA + "("
                +
                ID + " integer PRIMARY KEY AUTOINCREMENT, "
                +
                ID_SOL + " integer NOT NULL UNIQUE, "
                +
                ID_PONTO + " integer, "
                +
                PONTO + " text, "
                +
                ENDERECO + " text, "
                +
                COMPLEMENTO + " text, "
                +
                BAIRRO + " text, "
                + CIDADE + " text, "
                +
                CONTATO + " text, "
                +
                SITUACAO + " integer, "
                +
                SINCRONIZAR + " integer, "
                +
                TIPO + " text, "
                +
                TIPO_LEITURA + " integer, "
                +
                TIPO_LEITURA_ENTREGA + " integer, "
                +
                HR_CHEGADA + " text, "
                +
                HR_INI_ATENDIMENTO + " text, "
                +
                LAT_INI + " text, "
                +
                LON_INI + " text, "
                +
                HR_FIM + " text, "
                +
                LAT_FIM + " text, "
                +
                LON_FIM + " text, "
                +
                RG + " text, "
                +
                NOME + " text, "
                +
                ASSINATURA + " text, "
                +
                OPE_MOBILE + " text, "
                +
                OPERACAO_MOBILE_COLETA + " text, "
                +
                OPERACAO_MOBILE_ENTREGA + " text, "
                +
                ID_OCORRENCIA + " integer, "
                +
                OCORRENCIA + " text, "
                +
                POSICAO_CACHE + " text, "
                +
                DT_POSICAO_CACHE_INI + " text, "
                +
                DT_POSICAO_CACHE_FIM + " text, "
                +
                PRIORIDADE_ENVIO + " integer, "
                +
                ID_REQUISICAO + " integer, "
                +
                TIPO_REQUISICAO + " integer, "
                +
                OBS + " text, "
                +
                PACIENTE + " text, "
                +
                DT_NASCIMENTO + " text, "
                +
                COD_REQUISICAO + " text"
                +
                ");";
    }

    // DROP TABLE
    public static String drop() {
        // IF EXISTS lets this run when the table is absent without raising an error. Running it
        // before create() discards every stored row.
        return "DROP TABLE IF EXISTS " + TABELA + ";";
    }
}
