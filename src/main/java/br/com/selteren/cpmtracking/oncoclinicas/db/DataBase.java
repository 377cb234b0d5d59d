/*
 * Opens the SQLite file db_oncoclinicas at schema version 14 and builds its tables from the SQL
 * strings that each per-table helper class returns from create(). On a fresh install onCreate runs
 * every helper's create statement, while an installed database at a lower version goes through
 * onUpgrade instead. DataBaseUtils constructs a new instance of this helper for each read or write
 * it performs.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import br.com.selteren.cpmtracking.oncoclinicas.db.Img_completa.ImgCompletaSQLHelper;
import br.com.selteren.cpmtracking.oncoclinicas.db.amostra.AmostraSQLHelper;
import br.com.selteren.cpmtracking.oncoclinicas.db.amostra_tipo.TipoAmostraSQLHelper;
import br.com.selteren.cpmtracking.oncoclinicas.db.assinatura.AssinaturaPontoSQLHelper;
import br.com.selteren.cpmtracking.oncoclinicas.db.avulsos_requisicoes.AvulsoRequisicaoSQLHelper;
import br.com.selteren.cpmtracking.oncoclinicas.db.caixa.CaixaSQLHelper;
import br.com.selteren.cpmtracking.oncoclinicas.db.entregador.EntregadorSQLHelper;
import br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes.FotoParteSQLHelper;
import br.com.selteren.cpmtracking.oncoclinicas.db.historico_localizacao.HistoricoLocalizacaoSQLHelper;
import br.com.selteren.cpmtracking.oncoclinicas.db.insumos.ObjetoInsumoSQLHelper;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.ObjetoSQLHelper;
import br.com.selteren.cpmtracking.oncoclinicas.db.ocorrencia.OcorrenciaSQLHelper;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.PontoSQLHelper;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontoshistorico.PontoRotaHistoricoSQLHelper;
import br.com.selteren.cpmtracking.oncoclinicas.db.posicao.PosicaoSQLHelper;
import br.com.selteren.cpmtracking.oncoclinicas.db.requisicao.RequisicaoSQLHelper;

public class DataBase extends SQLiteOpenHelper {

    private static final String NOME_BANCO = "db_oncoclinicas";
    /**
     * Raising this number is what makes SQLiteOpenHelper call onUpgrade on devices holding an
     * older file; if it stays the same, edits to any create() string never reach existing
     * installs.
     */
    private static final int VERSAO = 14;

    public DataBase(Context context) {
        super(context, NOME_BANCO, null, VERSAO);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CaixaSQLHelper.create());
        db.execSQL(EntregadorSQLHelper.create());
        db.execSQL(ObjetoInsumoSQLHelper.create());
        db.execSQL(FotoParteSQLHelper.create());
        db.execSQL(ImgCompletaSQLHelper.create());
        db.execSQL(ObjetoSQLHelper.create());
        db.execSQL(OcorrenciaSQLHelper.create());
        db.execSQL(AssinaturaPontoSQLHelper.create());
        db.execSQL(PontoRotaHistoricoSQLHelper.create());
        db.execSQL(PontoSQLHelper.create());
        db.execSQL(PosicaoSQLHelper.create());
        db.execSQL(HistoricoLocalizacaoSQLHelper.create());
        db.execSQL(AmostraSQLHelper.create());
        db.execSQL(RequisicaoSQLHelper.create());
        db.execSQL(AvulsoRequisicaoSQLHelper.create());
        db.execSQL(TipoAmostraSQLHelper.create());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(AvulsoRequisicaoSQLHelper.drop());
        db.execSQL(AvulsoRequisicaoSQLHelper.create());
        db.execSQL(ObjetoSQLHelper.drop());
        db.execSQL(ObjetoSQLHelper.create());
        db.execSQL(CaixaSQLHelper.drop());
        db.execSQL(CaixaSQLHelper.create());

    }
}
