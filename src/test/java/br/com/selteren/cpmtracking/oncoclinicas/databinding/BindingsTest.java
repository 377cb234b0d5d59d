/*
 * Inflates every binding class whose source file sits in the databinding source folder, using the
 * app theme, and checks that each one yields a root view. The count of such files is also fixed at
 * 75.
 */
package br.com.selteren.cpmtracking.oncoclinicas.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Objects;

import br.com.selteren.cpmtracking.oncoclinicas.R;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /** Every binding class inflates its layout and finds each of its views there. */
    @Test
    public void todoLayoutCasaComSeuBinding() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The path is relative to the working directory, so the test must run from the module
        // folder; listFiles gives null when the folder is absent, and requireNonNull turns that
        // into a failure.
        File[] fontes = new File("src/main/java/br/com/selteren/cpmtracking/oncoclinicas/databinding").listFiles();
        for (File fonte : Objects.requireNonNull(fontes)) {
            Class<?> classe = Class.forName(getClass().getPackage().getName() + "." + fonte.getName().replace(".java", ""));
            // inflate(LayoutInflater) is static, so it is invoked with a null receiver.
            ViewBinding binding = (ViewBinding) classe.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(fonte.getName(), binding.getRoot());
        }
        assertEquals(75, fontes.length);
    }
}
