/*
 * Maps Ponto objects to and from rows of the SQLite "pontos" table, and supplies the statements
 * that create and drop that table. Writes go through setValuesData, which copies the getters into
 * ContentValues; reads go through getValuesData, which walks a cursor, fills one new Ponto per row
 * and closes the cursor. find and list open a readable database with getRead, query it with the
 * COLS projection, hand the cursor to getValuesData and then close the database. Two aggregate
 * helpers run raw SQL filtered by idMov. Column names exist only as the string constants, so the
 * constants, COLS, create and both mappers must stay in step when a column is added or renamed.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.pontos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;
import br.com.selteren.cpmtracking.oncoclinicas.db.DataBaseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only constants and static helpers. The protected methods are meant for code in this
 * package or in subclasses, and the database handle comes from getRead in DataBaseUtils.
 */
public class PontoSQLHelper extends DataBaseUtils {

    /**
     * Table name shared by find, list, both aggregate queries, create and drop.
     */
    public static final String TABELA = "pontos";
    /**
     * Primary key declared integer AUTOINCREMENT in create. getValuesData reads it, but
     * setValuesData never writes it, so SQLite assigns it on insert and an update built from
     * setValuesData leaves it unchanged.
     */
    public static final String ID = "_id";
    /**
     * create declares this column NOT NULL UNIQUE, so storing a second point with an idSol already
     * in the table breaks the constraint.
     */
    public static final String ID_SOL = "idSol"; // solicitacao no cliente
    /**
     * Both aggregate helpers filter on this column to limit their results to a single movement.
     */
    public static final String ID_MOV = "idMov"; // movimentacao no cliente

    public static final String ID_PONTO = "idPonto";
    public static final String ID_ROTA_PONTO = "idRotaPonto";
    public static final String ID_ROTA = "idRota";
    public static final String PONTO = "ponto"; // razaosocial ou localentrega

    public static final String ENDERECO = "endereco";
    public static final String COMPLEMENTO = "complemento";
    public static final String BAIRRO = "bairro";
    public static final String CIDADE = "cidade";
    public static final String CONTATO = "contato";

    public static final String TIPO = "tipo"; // tipolocalcoleta ou tipolocalentrega

    /**
     * The three attendance times and both window bounds are stored as text columns, not as numeric
     * timestamps.
     */
    public static final String HR_CHEGADA = "horarioChegada"; // dtchegada
    public static final String HR_INI_ATENDIMENTO = "horarioInicioAtendimento"; // dtinicioatendimento
    public static final String HR_FIM = "horarioFim"; // dtfimatendimento

    public static final String JANELA_INI = "janelaInicio";
    public static final String JANELA_FIM = "janelaFim";

    public static final String COLETA = "coleta"; // coletada ou entregue
    public static final String ENTREGA = "entrega"; // coletada ou entregue

    public static final String SITUACAO = "situacao"; // coletada ou entregue

    /**
     * Coordinates are kept as strings in both the Ponto object and the text columns, so no numeric
     * conversion happens on the way in or out.
     */
    public static final String LAT_INI = "latitudeInicio"; // gps
    public static final String LON_INI = "longitudeInicio";
    public static final String LAT_FIM = "latitudeFim"; // gps
    public static final String LON_FIM = "longitudeFim";

    public static final String NOME = "nome"; // nomeretirada ou nomeentrega
    public static final String RG = "rg"; // rgretirada ou rgentrega
    /**
     * Signature columns are plain text columns holding the whole encoded string, so rows that
     * carry signatures can be large.
     */
    public static final String ASSINATURA = "assinatura"; // base64

    public static final String OPE_MOBILE = "operacaoMobile";

    public static final String ID_OCORRENCIA = "idOcorrencia";
    public static final String OCORRENCIA = "ocorrencia";

    public static final String CLIENTE_SOLICITA = "clienteSolicita";
    /**
     * Stored as integer columns and read back with getInt, like every other flag in this table.
     */
    public static final String ENVIADO = "enviado";
    public static final String REFEITO = "refeito";
    public static final String PRIVADO_MODIFICADO = "privadoModificado"; // para privados negados
    public static final String PRIORIDADE_ENVIO = "prioridadeEnvio";

    public static final String TIPO_PONTO = "tipoPonto"; // tipoMovimentacao ou tipoEntregaRota
    public static final String TIPO_LOCAL = "tipoLocal"; // tipoLocalColeta ou tipoLocalEntrega
    public static final String TIPO_OPERACAO = "tipoOperacao";

    public static final String ODO_FINAL = "odometroFinal";
    public static final String AWB = "awb";

    /**
     * getUltimoPontoAtendido takes the MAX of this column within a movement.
     */
    public static final String ORDEM_EXECUCAO = "ordemExecucao";

    public static final String POSICAO_CACHE = "posicaoCache";
    public static final String DT_POSICAO_CACHE_INI = "dtPosicaoCacheInicio";
    public static final String DT_POSICAO_CACHE_FIM = "dtPosicaoCacheFim";

    public static final String TIPO_OPERACAO_ROTA = "tipoOperacaoRota";

    public static final String NOME_MALOTE = "nomeMalote"; // para ponto de entrega de malotes
    public static final String RG_MALOTE = "rgMalote"; // para ponto de entrega de malotes
    public static final String OPE_MOBILE_MALOTE = "operacaoMobileMalote"; // para ponto de entrega de malotes
    public static final String ASSINATURA_MALOTE = "assinaturaMalote"; // base64
    public static final String OPERACAO_MALOTE = "operacaoMalote";
    public static final String ASSINATURA_INSUMO = "assinaturaInsumo"; // base64
    public static final String DZERO = "dZero"; // ponto único
    public static final String PONTO_TRAVADO = "pontoTravado";

    public static final String CAIXA = "caixa"; // Ponto aguardando caixas da operadora
    public static final String FOLHA_ROTINA = "folhaRotina"; // codigo da Folha Rotina

    public static final String SINCRONIZAR = "sincronizar"; // Ponto/Solicitação/Rota sem enviar para o server
    public static final String ID_REQUISICAO = "idRequisicao";
    public static final String TIPO_REQUISICAO = "tipoRequisicao";

    public static final String OBS = "observacao";

    public static final String PACIENTE = "paciente"; // nome do paciente
    public static final String DT_NASCIMENTO = "dtNascimento"; // paciente
    public static final String OPE_MOBILE_ODO_FINAL = "operacaoMobileOdoFinal";

    /**
     * Projection passed to every query in find and list. getValuesData looks up each column by
     * name with getColumnIndex, so any column that getValuesData reads must be listed here. The
     * order in this array does not matter, because nothing reads a column by its position.
     */
    public static final String[] COLS =
            {
                    ID,
                    ID_SOL,
                    ID_MOV,

                    ID_PONTO,
                    ID_ROTA_PONTO,
                    ID_ROTA,

                    PONTO,

                    ENDERECO,
                    COMPLEMENTO,
                    BAIRRO,
                    CIDADE,
                    CONTATO,

                    TIPO,

                    HR_CHEGADA,
                    HR_INI_ATENDIMENTO,
                    HR_FIM,

                    JANELA_INI,
                    JANELA_FIM,

                    COLETA,
                    ENTREGA,

                    SITUACAO,

                    LAT_INI,
                    LON_INI,
                    LAT_FIM,
                    LON_FIM,

                    NOME,
                    RG,

                    OPE_MOBILE,

                    ID_OCORRENCIA,
                    OCORRENCIA,

                    TIPO_PONTO,
                    TIPO_LOCAL,
                    TIPO_OPERACAO,

                    ODO_FINAL,
                    AWB,

                    ORDEM_EXECUCAO,

                    POSICAO_CACHE,
                    DT_POSICAO_CACHE_INI,

                    FOLHA_ROTINA,
                    CAIXA,
                    REFEITO,
                    PRIVADO_MODIFICADO,
                    PRIORIDADE_ENVIO, ENVIADO,
                    TIPO_OPERACAO_ROTA,

                    NOME_MALOTE,
                    RG_MALOTE,
                    OPE_MOBILE_MALOTE,
                    ASSINATURA_MALOTE,
                    OPERACAO_MALOTE,
                    ASSINATURA,
                    DT_POSICAO_CACHE_FIM,
                    CLIENTE_SOLICITA,
                    ASSINATURA_INSUMO,

                    SINCRONIZAR,
                    DZERO,
                    PONTO_TRAVADO,

                    ID_REQUISICAO,
                    TIPO_REQUISICAO,

                    OBS,
                    PACIENTE,
                    DT_NASCIMENTO,
                    OPE_MOBILE_ODO_FINAL
            };

    /**
     * Copies every field of the point into ContentValues keyed by column name, except _id, ready
     * for an insert or update. Each put replaces any earlier value for the same key, and keys are
     * looked up by name, so the order of the puts does not matter. A column that is left out here
     * keeps its table default on insert and its old value on update.
     */
    protected static ContentValues setValuesData(final Ponto ponto) {
        final ContentValues values = new ContentValues();
        // Values go in with the Java type that each getter returns, and SQLite stores them under
        // the affinity that create declares for the column.
        values.put(ID_SOL, ponto.getIdSol());
        values.put(ID_MOV, ponto.getIdMov());

        values.put(ID_PONTO, ponto.getIdPonto());
        values.put(ID_ROTA_PONTO, ponto.getIdRotaPonto());
        values.put(ID_ROTA, ponto.getIdRota());

        values.put(PONTO, ponto.getPonto());
        values.put(ENDERECO, ponto.getEndereco());
        values.put(COMPLEMENTO, ponto.getComplemento());
        values.put(BAIRRO, ponto.getBairro());
        values.put(CIDADE, ponto.getCidade());
        values.put(CONTATO, ponto.getContato());

        values.put(TIPO, ponto.getTipo());

        values.put(HR_CHEGADA, ponto.getHorarioChegada());
        values.put(HR_INI_ATENDIMENTO, ponto.getHorarioInicioAtendimento());
        values.put(HR_FIM, ponto.getHorarioFim());

        values.put(JANELA_INI, ponto.getJanelaInicio());
        values.put(JANELA_FIM, ponto.getJanelaFim());

        values.put(COLETA, ponto.getColeta());
        values.put(ENTREGA, ponto.getEntrega());

        values.put(SITUACAO, ponto.getSituacao());

        values.put(LAT_FIM, ponto.getLatitudeFim());
        values.put(LON_FIM, ponto.getLongitudeFim());

        values.put(LAT_INI, ponto.getLatitudeInicio());
        values.put(LON_INI, ponto.getLongitudeInicio());

        values.put(NOME, ponto.getNome());
        values.put(RG, ponto.getRg());

        values.put(POSICAO_CACHE, ponto.getPosicaoCache());
        values.put(DT_POSICAO_CACHE_INI, ponto.getDtPosicaoCacheInicio());
        values.put(DT_POSICAO_CACHE_FIM, ponto.getDtPosicaoCacheFim());

        values.put(OPE_MOBILE, ponto.getOperacaoMobile());

        values.put(ID_OCORRENCIA, ponto.getIdOcorrencia());
        values.put(OCORRENCIA, ponto.getOcorrencia());

        values.put(TIPO_PONTO, ponto.getTipoPonto());

        values.put(ODO_FINAL, ponto.getOdometroFinal());

        values.put(TIPO_OPERACAO, ponto.getTipoOperacao());
        values.put(TIPO_LOCAL, ponto.getTipoLocal());

        values.put(AWB, ponto.getAwb());

        values.put(FOLHA_ROTINA, ponto.getFolhaRotina());

        values.put(ORDEM_EXECUCAO, ponto.getOrdemExecucao());

        values.put(CAIXA, ponto.getCaixa());

        values.put(REFEITO, ponto.getRefeito());
        values.put(PRIVADO_MODIFICADO, ponto.getPrivadoModificado());

        values.put(PRIORIDADE_ENVIO, ponto.getPrioridadeEnvio());
        values.put(ENVIADO, ponto.getEnviado());

        values.put(TIPO_OPERACAO_ROTA, ponto.getTipoOperacaoRota());

        values.put(NOME_MALOTE, ponto.getNomeMalote());
        values.put(RG_MALOTE, ponto.getRgMalote());
        values.put(OPE_MOBILE_MALOTE, ponto.getOperacaoMobileMalote());
        values.put(ASSINATURA_MALOTE, ponto.getAssinaturaMalote());
        values.put(OPERACAO_MALOTE, ponto.getOperacaoMalote());
        values.put(ASSINATURA, ponto.getAssinatura());

        values.put(CLIENTE_SOLICITA, ponto.getClienteSolicita());
        values.put(ASSINATURA_INSUMO, ponto.getAssinaturaInsumo());

        values.put(SINCRONIZAR, ponto.getSincronizar());

        values.put(DZERO, ponto.getdZero());
        values.put(PONTO_TRAVADO, ponto.getPontoTravado());

        values.put(ID_REQUISICAO, ponto.getIdRequisicao());
        values.put(TIPO_REQUISICAO, ponto.getTipoRequisicao());

        values.put(OBS, ponto.getObservacao());

        values.put(PACIENTE, ponto.getPaciente());
        values.put(DT_NASCIMENTO, ponto.getDtNascimento());
        values.put(OPE_MOBILE_ODO_FINAL, ponto.getOperacaoMobileOdoFinal());

        return values;
    }

    /**
     * Builds one Ponto per cursor row, in the cursor's order, reading each integer column with
     * getInt and each text column with getString. An empty cursor gives an empty list, not null.
     * The cursor is closed before returning, so callers must not touch it afterwards, and the
     * method must be called before the database that produced the cursor is closed.
     */
    protected static List<Ponto> getValuesData(final Cursor cursor) {
        final List<Ponto> pontos = new ArrayList<Ponto>();

        // moveToFirst returns false when the query matched no rows. The do-while loop then never
        // runs, and the empty list falls through to the close below.
        if (cursor.moveToFirst()) {
            do {
                final Ponto ponto = new Ponto();

                // getColumnIndex returns -1 for a name missing from the projection, so every name
                // used in this loop has to appear in COLS.
                ponto.set_id(cursor.getInt(cursor.getColumnIndex(ID)));

                ponto.setIdSol(cursor.getInt(cursor.getColumnIndex(ID_SOL)));
                ponto.setIdMov(cursor.getInt(cursor.getColumnIndex(ID_MOV)));

                ponto.setIdPonto(cursor.getInt(cursor.getColumnIndex(ID_PONTO)));
                ponto.setIdRotaPonto(cursor.getInt(cursor.getColumnIndex(ID_ROTA_PONTO)));
                ponto.setIdRota(cursor.getInt(cursor.getColumnIndex(ID_ROTA)));

                ponto.setPonto(cursor.getString(cursor.getColumnIndex(PONTO)));
                ponto.setEndereco(cursor.getString(cursor.getColumnIndex(ENDERECO)));
                ponto.setComplemento(cursor.getString(cursor.getColumnIndex(COMPLEMENTO)));
                ponto.setBairro(cursor.getString(cursor.getColumnIndex(BAIRRO)));
                ponto.setCidade(cursor.getString(cursor.getColumnIndex(CIDADE)));
                ponto.setContato(cursor.getString(cursor.getColumnIndex(CONTATO)));

                ponto.setTipo(cursor.getString(cursor.getColumnIndex(TIPO)));

                ponto.setHorarioChegada(cursor.getString(cursor.getColumnIndex(HR_CHEGADA)));
                ponto.setHorarioInicioAtendimento(cursor.getString(cursor.getColumnIndex(HR_INI_ATENDIMENTO)));
                ponto.setHorarioFim(cursor.getString(cursor.getColumnIndex(HR_FIM)));

                ponto.setJanelaInicio(cursor.getString(cursor.getColumnIndex(JANELA_INI)));
                ponto.setJanelaFim(cursor.getString(cursor.getColumnIndex(JANELA_FIM)));

                ponto.setColeta(cursor.getInt(cursor.getColumnIndex(COLETA)));
                ponto.setEntrega(cursor.getInt(cursor.getColumnIndex(ENTREGA)));

                ponto.setSituacao(cursor.getInt(cursor.getColumnIndex(SITUACAO)));

                ponto.setLatitudeInicio(cursor.getString(cursor.getColumnIndex(LAT_INI)));
                ponto.setLongitudeInicio(cursor.getString(cursor.getColumnIndex(LON_INI)));

                ponto.setLatitudeFim(cursor.getString(cursor.getColumnIndex(LAT_FIM)));
                ponto.setLongitudeFim(cursor.getString(cursor.getColumnIndex(LON_FIM)));

                ponto.setNome(cursor.getString(cursor.getColumnIndex(NOME)));
                ponto.setRg(cursor.getString(cursor.getColumnIndex(RG)));

                ponto.setPosicaoCache(cursor.getString(cursor.getColumnIndex(POSICAO_CACHE)));
                ponto.setDtPosicaoCacheInicio(cursor.getString(cursor.getColumnIndex(DT_POSICAO_CACHE_INI)));
                ponto.setDtPosicaoCacheFim(cursor.getString(cursor.getColumnIndex(DT_POSICAO_CACHE_FIM)));

                ponto.setOperacaoMobile(cursor.getString(cursor.getColumnIndex(OPE_MOBILE)));

                ponto.setIdOcorrencia(cursor.getInt(cursor.getColumnIndex(ID_OCORRENCIA)));
                ponto.setOcorrencia(cursor.getString(cursor.getColumnIndex(OCORRENCIA)));

                ponto.setTipoPonto(cursor.getInt(cursor.getColumnIndex(TIPO_PONTO)));

                ponto.setOdometroFinal(cursor.getString(cursor.getColumnIndex(ODO_FINAL)));

                ponto.setTipoOperacao(cursor.getInt(cursor.getColumnIndex(TIPO_OPERACAO)));
                ponto.setTipoLocal(cursor.getInt(cursor.getColumnIndex(TIPO_LOCAL)));

                ponto.setAwb(cursor.getString(cursor.getColumnIndex(AWB)));

                ponto.setFolhaRotina(cursor.getString(cursor.getColumnIndex(FOLHA_ROTINA)));
                ponto.setOrdemExecucao(cursor.getInt(cursor.getColumnIndex(ORDEM_EXECUCAO)));

                ponto.setCaixa(cursor.getInt(cursor.getColumnIndex(CAIXA)));

                ponto.setRefeito(cursor.getInt(cursor.getColumnIndex(REFEITO)));
                ponto.setPrivadoModificado(cursor.getInt(cursor.getColumnIndex(PRIVADO_MODIFICADO)));

                ponto.setPrioridadeEnvio(cursor.getInt(cursor.getColumnIndex(PRIORIDADE_ENVIO)));
                ponto.setEnviado(cursor.getInt(cursor.getColumnIndex(ENVIADO)));

                ponto.setTipoOperacaoRota(cursor.getInt(cursor.getColumnIndex(TIPO_OPERACAO_ROTA)));

                ponto.setNomeMalote(cursor.getString(cursor.getColumnIndex(NOME_MALOTE)));
                ponto.setRgMalote(cursor.getString(cursor.getColumnIndex(RG_MALOTE)));
                ponto.setOperacaoMobileMalote(cursor.getString(cursor.getColumnIndex(OPE_MOBILE_MALOTE)));
                ponto.setAssinaturaMalote(cursor.getString(cursor.getColumnIndex(ASSINATURA_MALOTE)));
                ponto.setOperacaoMalote(cursor.getInt(cursor.getColumnIndex(OPERACAO_MALOTE)));
                ponto.setAssinatura(cursor.getString(cursor.getColumnIndex(ASSINATURA)));

                ponto.setClienteSolicita(cursor.getInt(cursor.getColumnIndex(CLIENTE_SOLICITA)));
                ponto.setAssinaturaInsumo(cursor.getString(cursor.getColumnIndex(ASSINATURA_INSUMO)));

                ponto.setSincronizar(cursor.getInt(cursor.getColumnIndex(SINCRONIZAR)));

                ponto.setdZero(cursor.getInt(cursor.getColumnIndex(DZERO)));
                ponto.setPontoTravado(cursor.getInt(cursor.getColumnIndex(PONTO_TRAVADO)));

                ponto.setIdRequisicao(cursor.getInt(cursor.getColumnIndex(ID_REQUISICAO)));
                ponto.setTipoRequisicao(cursor.getInt(cursor.getColumnIndex(TIPO_REQUISICAO)));

                ponto.setObservacao(cursor.getString(cursor.getColumnIndex(OBS)));

                ponto.setPaciente(cursor.getString(cursor.getColumnIndex(PACIENTE)));
                ponto.setDtNascimento(cursor.getString(cursor.getColumnIndex(DT_NASCIMENTO)));
                ponto.setOperacaoMobileOdoFinal(cursor.getString(cursor.getColumnIndex(OPE_MOBILE_ODO_FINAL)));

                pontos.add(ponto);
            } while (cursor.moveToNext());
        }
        // Runs for empty and non-empty results alike, so the cursor is released whether or not any
        // rows came back.
        cursor.close();
        return pontos;
    }

    /**
     * Same as the full find, with no grouping and no ordering. When several rows match, SQLite
     * alone decides which one comes back.
     */
    protected static Ponto find(final Context ctx, final String where) {
        return find(ctx, where, null, null);
    }

    /**
     * Returns the first matching row, or null when nothing matches. The where clause is raw SQL
     * and the selection arguments are passed as null, so callers must write their values into the
     * string themselves, for example "idSol = 5". groupBy and orderBy are also raw SQL fragments,
     * and orderBy decides which row counts as first.
     */
    protected static Ponto find(final Context ctx, final String where, final String groupBy, final String orderBy) {
        final SQLiteDatabase db = getRead(ctx);

        // The limit "0,1" means offset 0 and count 1, so the cursor holds at most one row and the
        // list holds at most one point. The having argument is null, so groupBy cannot be filtered
        // further.
        final List<Ponto> pontos = getValuesData(db.query(TABELA, COLS, where, null, groupBy, null, orderBy, "0,1"));
        // Closing is safe here because getValuesData has already read the whole cursor and closed
        // it. Closing the database before that call would leave the cursor unusable.
        db.close();

        // An empty list, meaning no match, becomes null here, so callers of find have to check for
        // null.
        return pontos.size() > 0 ? pontos.get(0) : null;
    }

    /**
     * Shortcut with no grouping or ordering, so the rows come back in whatever order SQLite
     * returns them.
     */
    protected static List<Ponto> list(final Context ctx, final String where) {
        return list(ctx, where, null, null);
    }

    /**
     * Returns every matching row as a list that may be empty but is never null. A null where
     * clause makes SQLiteDatabase.query return every row of the table. As in find, where, groupBy
     * and orderBy are raw SQL with no bound arguments.
     */
    protected static List<Ponto> list(final Context ctx, final String where, final String groupBy, final String orderBy) {
        final SQLiteDatabase db = getRead(ctx);
        final List<Ponto> pontos = getValuesData(db.query(TABELA, COLS, where, null, groupBy, null, orderBy));
        db.close();

        return pontos;
    }

    /**
     * Looks up the _id of the earliest stored point in movement idMov that is of the final-point
     * type and still has the no-attendance status, with the filter values taken from Global. Even
     * though the value is read with getInt, it is returned as a long.
     */
    protected static long getPontoFinalByMinId(final Context ctx, final int idMov) {
        long _id = 0;
        final SQLiteDatabase db = getRead(ctx);
        // An aggregate query always yields exactly one row, even when no point matches. In that
        // case the MIN column is NULL rather than the row being absent, so the initial 0 is only
        // kept if the cursor has no row at all. TP_PONTO_FINAL (9) and ST_PONTO_SEM_ATENDIMENTO (1)
        // filter tipoPonto and situacao and must match the values the rest of the app stores. idMov
        // is an int, so %s writes it as plain digits with no quoting.
        final Cursor cursor = db.rawQuery(String.format("SELECT MIN(%s) AS %s FROM %s WHERE %s = %s AND %s = %s AND %s = %s",
                ID, ID, TABELA, ID_MOV, idMov, TIPO_PONTO, Global.TP_PONTO_FINAL, SITUACAO, Global.ST_PONTO_SEM_ATENDIMENTO), null);

        // The aggregate gives at most one row, so this loop body runs at most once. The do-while
        // form just reads that row when it is there.
        if (cursor.moveToFirst()) {
            do {
                _id = cursor.getInt(cursor.getColumnIndex(ID));
            } while (cursor.moveToNext());
        }

        // The cursor is closed before the database, and both are closed before returning, so the
        // handle is released on every normal path.
        cursor.close();
        db.close();

        return _id;
    }

    /**
     * Returns the highest ordemExecucao among the points of movement idMov, which is the position
     * of the last point handled in that movement. The condition != '' also drops rows whose value
     * is NULL, because comparing NULL with anything is not true in SQL. For example, rows with
     * values 2, 5 and NULL leave 2 and 5, and the method returns 5.
     */
    public static int getUltimoPontoAtendido(final Context ctx, final int idMov) {
        int ultimoPonto = 0;
        final SQLiteDatabase db = getRead(ctx);
        // MAX without GROUP BY always yields a single row, so LIMIT 1 does not change the result.
        // idMov is an int, so String.format writes it as plain digits.
        final Cursor cursor = db.rawQuery(String.format("SELECT MAX(%s) AS %s FROM %s WHERE %s = %s AND %s != '' LIMIT 1"
                , ORDEM_EXECUCAO, ORDEM_EXECUCAO, TABELA, ID_MOV, idMov, ORDEM_EXECUCAO), null);

        // As in getPontoFinalByMinId, the aggregate gives at most one row, so the loop reads at
        // most one value.
        if (cursor.moveToFirst()) {
            do {
                ultimoPonto = cursor.getInt(cursor.getColumnIndex(ORDEM_EXECUCAO));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return ultimoPonto;
    }

    /**
     * Returns the CREATE TABLE statement for the points table. The column order here differs from
     * COLS and from the mappers, which is harmless because every access uses column names. Only
     * _id carries AUTOINCREMENT, and only idSol is NOT NULL UNIQUE. All other columns accept NULL
     * and have no default.
     */
    public static String create() {
        return "CREATE TABLE " + TABELA + "("
                + ID + " integer PRIMARY KEY AUTOINCREMENT, "
                + ID_MOV + " integer, "
                + ID_SOL + " integer NOT NULL UNIQUE, "

                + ID_ROTA + " integer, "
                + ID_PONTO + " integer, "
                + ID_ROTA_PONTO + " integer, "

                + PONTO + " text, "
                + ENDERECO + " text, "
                + COMPLEMENTO + " text, "
                + BAIRRO + " text, "
                + CIDADE + " text, "
                + CONTATO + " text, "

                + SITUACAO + " integer, "
                + SINCRONIZAR + " integer, "

                + ORDEM_EXECUCAO + " integer, "

                + TIPO + " text, "

                + COLETA + " integer, "
                + ENTREGA + " integer, "

                + TIPO_PONTO + " integer, "
                + TIPO_LOCAL + " integer, "
                + TIPO_OPERACAO + " integer, "

                + AWB + " text, "

                + CAIXA + " integer, "

                + TIPO_OPERACAO_ROTA + " integer, "

                + JANELA_INI + " text, "
                + HR_CHEGADA + " text, "
                + HR_INI_ATENDIMENTO + " text, "

                + LAT_INI + " text, "
                + LON_INI + " text, "

                + JANELA_FIM + " text, "
                + HR_FIM + " text, "

                + LAT_FIM + " text, "
                + LON_FIM + " text, "

                + RG + " text, "
                + NOME + " text, "

                + ASSINATURA + " text, "
                + OPE_MOBILE + " text, "

                + ODO_FINAL + " text, "
                + FOLHA_ROTINA + " text, "

                + ID_OCORRENCIA + " integer, "
                + OCORRENCIA + " text, "

                + CLIENTE_SOLICITA + " integer, "

                + POSICAO_CACHE + " text, "
                + DT_POSICAO_CACHE_INI + " text, "
                + DT_POSICAO_CACHE_FIM + " text, "

                + REFEITO + " integer, "
                + ENVIADO + " integer, "
                + PRIVADO_MODIFICADO + " integer, "
                + PRIORIDADE_ENVIO + " integer, "

                + NOME_MALOTE + " text, "
                + RG_MALOTE + " text, "
                + OPE_MOBILE_MALOTE + " text, "
                + ASSINATURA_MALOTE + " text, "
                + OPERACAO_MALOTE + " integer, "
                + ASSINATURA_INSUMO + " text, "

                + DZERO + " integer, "
                + PONTO_TRAVADO + " integer, "

                + ID_REQUISICAO + " integer, "
                + TIPO_REQUISICAO + " integer, "

                + OBS + " text, "

                + PACIENTE + " text, "
                + DT_NASCIMENTO + " text, "
                + OPE_MOBILE_ODO_FINAL + " text );";
    }

    /**
     * IF EXISTS makes the statement do nothing when the table is absent. Running drop and then
     * create leaves an empty table with the current schema and discards every stored point.
     */
    public static String drop() {
        return "DROP TABLE IF EXISTS " + TABELA + ";";
    }
}
