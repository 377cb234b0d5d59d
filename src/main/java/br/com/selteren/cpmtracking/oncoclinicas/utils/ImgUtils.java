/*
 * Helpers for photo files and for moving them as text. Bitmaps are saved as JPEG in the app's
 * external pictures folder, optionally with a caption drawn on them. A saved file can be turned
 * into a Base64 string, which can be cut into parts for sending and later decoded back into a
 * small thumbnail. Resizing and deletion complete the file handling.
 */
package br.com.selteren.cpmtracking.oncoclinicas.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImgUtils {
    //Numero de parte que será dividida a imagem
    public static final int PARTES_IMG = 15;

    //nivel de qualidade da imagem(0-100)
    public static final int QUALITY = 100;

    /**
     * The file name is the current time in milliseconds plus a fixed suffix, placed in the folder
     * returned by getExternalFilesDir.
     */
    public static File getPathImg(Context context) {
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        //cria o arquivo com um nome único
        return new File(directory, System.currentTimeMillis() + "_JDCameraX.jpg");
    }

    /**
     * Writes a JPEG and returns its path, or null if the file cannot be opened or written.
     */
    public static String getArquivoImg(Context context, Bitmap bitmap) {
        File file = getPathImg(context);
        FileOutputStream fileOutputStream;

        try {
            fileOutputStream = new FileOutputStream(file);
            // Quality 100 means the least JPEG compression and the largest file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fileOutputStream);
            fileOutputStream.close();

            return file.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getArquivoImgAssinado(Context context, Bitmap bitmap, String textAssinado) {
        File file = getPathImg(context);
        FileOutputStream fileOutputStream;

        try {
            // The caption is drawn in red at size 40, 50 px from the left, with its baseline 30 px
            // above the bottom edge. The bitmap passed in is changed in place, so it has to be
            // mutable.
            bitmap = drawStringBitmap(bitmap, textAssinado, Color.RED, 40, 50, bitmap.getHeight() - 30);
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fileOutputStream);
            fileOutputStream.close();

            return file.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String[] dividirImagens(String imgString) {
        return dividirImagens(imgString, PARTES_IMG);
    }

    /**
     * Example with a length-100 string and 15 parts: each part is 100 / 15 = 6 chars, parts 0 to
     * 13 cover 0–84, and the last takes 84–100, i.e. 16 chars. With 1 part the whole string is
     * returned. If the string is shorter than qtdPartes, the earlier parts are empty and the last
     * holds everything. A count of 0 throws ArithmeticException.
     */
    public static String[] dividirImagens(String imgString, int qtdPartes) {
        int tamanhoParte = (imgString.length() / qtdPartes);
        String[] imgs = new String[qtdPartes];

        for (int i = 0; i < qtdPartes; i++) {
            if (i == 0)
                imgs[i] = imgString.substring(0, qtdPartes == 1 ? imgString.length() : tamanhoParte);
            else if (i <= qtdPartes - 1) {
                // a última parte leva o resto da divisão
                int intervalo = (i == qtdPartes - 1) ? imgString.length() : (i + 1) * tamanhoParte;
                imgs[i] = imgString.substring(tamanhoParte * i, intervalo);
            }
        }

        return imgs;
    }

    public static String converteImgToBase64(String caminhoImg) {
        return converteImgToBase64(caminhoImg, QUALITY);
    }

    public static String converteImgToBase64(String caminhoImg, int quality) {
        // Decodes and re-encodes the file, so the result is a fresh JPEG at the given quality
        // rather than the file's original bytes.
        Bitmap bitmap = BitmapFactory.decodeFile(caminhoImg);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        byte[] byteArrayImage = baos.toByteArray();
        // Base64.DEFAULT inserts a line break every 76 characters; converteImgBase64ToBitmap
        // decodes with the same flag.
        return Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
    }

    public static Bitmap converteImgBase64ToBitmap(String imagem) {
        byte[] decodedBytes = Base64.decode(imagem, Base64.DEFAULT);
        Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        // Always scales to 213×160, stretching images of any other aspect ratio.
        return Bitmap.createScaledBitmap(decodedBitmap, 213, 160, true);
    }

    public static Bitmap drawStringBitmap(Bitmap bitmap, String texto, int cor, int tamanhoFonte, int localizacaoX, int localizacaoY) {
        Canvas canvas = new Canvas(bitmap);
        // Drawing the bitmap onto itself leaves its pixels as they are. The text is then painted
        // over them and the same object is returned.
        canvas.drawBitmap(bitmap, 0, 0, null);
        Paint paint = new Paint();

        paint.setColor(cor);
        paint.setTextSize(tamanhoFonte);
        paint.setAntiAlias(true);
        paint.setUnderlineText(false);

        canvas.drawText(texto, localizacaoX, localizacaoY, paint);

        return bitmap;
    }

    public static Bitmap resizeBitmap(Bitmap realImage, int MAX_PIXEL) {
        // Example with MAX_PIXEL 1000: a 3000×4000 portrait gets ratio 1.333, height 1000 and
        // width 750, and a 4000×3000 landscape gets width 1000 and height 750. An image already
        // within the limit keeps its size.
        float width = realImage.getWidth();
        float height = realImage.getHeight();
        float ratio;
        //Como reduzir o tamanho da imagem aproveitando melhor o espaço. (IMAGEM RETANGULAR EM PÉ)
        if (width < height) {
            ratio = height / width;

            if (height > MAX_PIXEL) {
                height = MAX_PIXEL;
                width = MAX_PIXEL / ratio;
            }
        } else {
            ratio = width / height;

            if (width > MAX_PIXEL) {
                width = MAX_PIXEL;
                height = MAX_PIXEL / ratio;
            }
        }

        // Sizes are truncated to whole pixels and scaled without filtering.
        return Bitmap.createScaledBitmap(realImage, (int) width, (int) height, false);
    }

    public static void deletarImagem(String imagem) {
        if (imagem != null) {
            // The delete result is ignored, so a missing file is passed over without notice.
            new File(imagem).delete();
        }
    }
}
