package br.com.selteren.cpmtracking.oncoclinicas;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start command (README): with the stub server up, starts the launcher activity that
 * AndroidManifest.xml names under Robolectric and saves a picture of its first screen to
 * target/start-screen.png. Its name keeps it out of `mvn test`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends ServidorTest {

    @Test
    public void iniciar() throws Exception {
        // The manifest has three MAIN/LAUNCHER entries; the app's launcher is the first one it lists.
        PackageManager pm = app.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<String> lancadores = new ArrayList<>();
        for (ResolveInfo r : pm.queryIntentActivities(launcher, 0)) lancadores.add(r.activityInfo.name);
        String nome = null;
        for (ActivityInfo a : pm.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (nome == null && lancadores.contains(a.name)) nome = a.name;
        }
        Class<? extends Activity> classe = Class.forName(nome).asSubclass(Activity.class);
        Activity tela = Robolectric.buildActivity(classe, launcher.setClassName(app, nome)).setup().get();

        View raiz = tela.getWindow().getDecorView();
        Bitmap imagem = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(imagem));
        try (FileOutputStream saida = new FileOutputStream("target/start-screen.png")) {
            imagem.compress(Bitmap.CompressFormat.PNG, 100, saida);
        }
        System.out.println("Primeira tela: " + classe.getName() + " -> target/start-screen.png");
    }
}
