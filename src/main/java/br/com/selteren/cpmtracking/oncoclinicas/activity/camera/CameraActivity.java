/*
 * Takes a photo with CameraX, lets the user accept or discard it, and returns the saved JPEG path
 * to the caller. onResume checks camera and storage permissions, requesting them when missing, and
 * startCamera binds a preview use case that draws into a TextureView plus a capture use case whose
 * button is wired in setImageCapture. On capture, the frame currently shown in the TextureView is
 * copied, rotated by the device angle kept by an OrientationEventListener, scaled, and shown for
 * review. Accepting writes it to the app's external pictures directory and finishes with the path;
 * any failure opens a dialog offering to restart the camera or close.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity.camera;

import android.Manifest;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Rational;
import android.util.Size;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraX;
import androidx.camera.core.CameraX.LensFacing;
import androidx.camera.core.FlashMode;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureConfig;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.PreviewConfig;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.ui.dialog.PerguntaDialog;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ImgUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static androidx.camera.core.FlashMode.OFF;
import static androidx.camera.core.FlashMode.ON;

public class CameraActivity extends AppCompatActivity {
    /**
     * Codes appear in parentheses in the error dialog title, and each one is passed from a single
     * failure site, so the failing step can be told apart.
     */
    public static final int ERRO_INICIAR_CAMERA = 1;
    public static final int ERRO_SET_PREVIEW = 2;
    public static final int ERRO_SET_IMG_CAPTURE = 3;
    public static final int ERRO_GERAR_FOTO = 4;
    public static final int ERRO_ON_CAPTURE = 5;
    public static final int ERRO_ON_CAPTURE_FUN = 6;
    public static final int ERRO_GET_BITMAP = 7;

    private final int REQUEST_CODE_PERMISSIONS = 101;
    /**
     * Both must be granted; allPermissionsGranted returns false as soon as either is missing.
     */
    private final String[] REQUIRED_PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private TextureView textureView;
    private ConstraintLayout layoutAceitarRejeitar, layoutTirarFoto;
    private ImageButton btnCapture;
    private ImageView btnReiniciar, ivBitmap, ic_flash, ic_capture;
    private Preview preview = null;
    private ImageCapture imageCapture = null;
    private Rational aspectRatio;
    private Size screen;
    /**
     * Starts OFF and is toggled only by ativarFlash; it outlives camera restarts because it is a
     * field, not part of the use case.
     */
    private FlashMode flashMode = OFF;
    private RelativeLayout btnFlash;
    private Animation animationZoomIn, animationZoomOut,icAnimationZoomIn,icAnimationZoomOut;
    private Animation animationDown, animationDown2;
    private Handler handler;
    private OrientationEventListener orientationEventListener;
    /**
     * mOrientation is the latest sensor angle in degrees; atualOrientation freezes it at the
     * moment of capture for checkRotation.
     */
    private int atualOrientation,mOrientation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        inflateLayout();
        animacaoListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the camera is rebound each time the activity returns to
        // the foreground; a missing permission continues in onRequestPermissionsResult.
        if (allPermissionsGranted()) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The teardown is posted to the main looper rather than run inline, so it runs after this
        // lifecycle callback has returned.
        handler.post(() -> {
            CameraX.unbindAll();
            closeRotation();
            ivBitmap.setImageBitmap(null);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.post(() -> {
            CameraX.unbindAll();
            closeRotation();
            ivBitmap.setImageBitmap(null);
        });
    }

    private void startCamera() {
        // Unbinding first drops use cases left from an earlier start, since restarts come from
        // onResume, resetCamera and the error dialog.
        CameraX.unbindAll();

        preview = setPreview();
        imageCapture = setImageCapture();

        // A null means one of the builders threw; that builder has already shown its own code 2 or
        // 3 dialog before this code 1 dialog.
        if (preview == null || imageCapture == null) {
            showErroCameraDialog(ERRO_INICIAR_CAMERA);
        } else {
            // The listener is started before binding and needs imageCapture already assigned,
            // because each sensor update sets the capture target rotation.
            orientationImageCapture();
            // Binding to this activity's lifecycle lets CameraX start and stop both use cases
            // together with it.
            CameraX.bindToLifecycle(this, preview, imageCapture);
            ivBitmap.setImageDrawable(null);

            // The new capture use case is given the flash mode kept from before.
            if (flashMode == ON) {
                imageCapture.setFlashMode(flashMode);
            }
        }
    }

    private void resetCamera() {
        ivBitmap.setImageBitmap(null);

        mostrarAceitarRejeitarLayout(false);
        closeRotation();
        startCamera();
    }

    private Preview setPreview() {
        try {
            // The view's current pixel size serves as both the target aspect ratio and the target
            // resolution, e.g. a 1080x1920 view asks for 1080:1920 at 1080x1920.
            aspectRatio = new Rational(textureView.getWidth(), textureView.getHeight());
            screen = new Size(textureView.getWidth(), textureView.getHeight());
            PreviewConfig pConfig = new PreviewConfig.Builder()
                    .setLensFacing(LensFacing.BACK)
                    .setTargetAspectRatio(aspectRatio)
                    .setTargetResolution(screen)
                    .build();
            Preview previewFun = new Preview(pConfig);
            previewFun.setOnPreviewOutputUpdateListener(
                    output -> {
                        // Re-adding the view at index 0 puts it back as the first child, beneath
                        // the parent's other children, before it receives the new surface texture.
                        ViewGroup parent = (ViewGroup) textureView.getParent();
                        parent.removeView(textureView);
                        parent.addView(textureView, 0);
                        textureView.setSurfaceTexture(output.getSurfaceTexture());
                    }
            );
            return previewFun;
        } catch (Exception e) {
            e.printStackTrace();
            showErroCameraDialog(ERRO_SET_PREVIEW);
        }
        return null;
    }

    private ImageCapture setImageCapture() {
        try {
            // Only the aspect ratio is passed to the capture config; screen is recomputed but not
            // used as a resolution here.
            aspectRatio = new Rational(textureView.getWidth(), textureView.getHeight());
            screen = new Size(textureView.getWidth(), textureView.getHeight());
            ImageCaptureConfig imgCaptureConfig = new ImageCaptureConfig.Builder()
                    .setTargetAspectRatio(aspectRatio)
                    .setLensFacing(LensFacing.BACK)
                    .setCaptureMode(ImageCapture.CaptureMode.MIN_LATENCY)
                    .build();
            ImageCapture imgCapture = new ImageCapture(imgCaptureConfig);

            // Both click listeners are replaced on every startCamera, so they always act on the
            // newest capture use case.
            btnCapture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imgCapture.takePicture(new ImageCapture.OnImageCapturedListener() {
                        @Override
                        public void onCaptureSuccess(ImageProxy image, int rotationDegrees) {
                            try {
                                // Freezing the angle keeps the rotation used below fixed even if
                                // the listener reports new angles while the bitmap is processed.
                                atualOrientation = mOrientation;

                                // The saved picture comes from the preview frame in the
                                // TextureView; the captured ImageProxy itself is only closed in
                                // finally.
                                Bitmap bitmap = textureView.getBitmap();

                                if (bitmap != null) {
                                    Matrix matrix = new Matrix();
                                    // Rotates by the frozen angle, e.g. a device held at 100
                                    // degrees gives checkRotation 90 and one at 300 gives -90.
                                    matrix.postRotate(checkRotation());

                                    Bitmap resizedBitmap = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
                                    resizedBitmap = ImgUtils.resizeBitmap(resizedBitmap,1000);

                                    ivBitmap.setImageBitmap(resizedBitmap);
                                    // Showing the review layout hides the TextureView, and
                                    // disabling the listener stops the buttons turning while the
                                    // photo is reviewed.
                                    mostrarAceitarRejeitarLayout(true);
                                    handler.post(() -> closeRotation());
                                } else {
                                    showErroCameraDialog(ERRO_GET_BITMAP);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showErroCameraDialog(ERRO_ON_CAPTURE_FUN);
                            } finally {
                                // Closing the ImageProxy in finally releases it on every path,
                                // including a missing bitmap or an exception.
                                image.close();
                            }
                        }

                        @Override
                        public void onError(ImageCapture.UseCaseError useCaseError, String message, @Nullable Throwable cause) {
                            // Any capture failure reported by CameraX ends in the dialog with code
                            // 5.
                            super.onError(useCaseError, message, cause);
                            showErroCameraDialog(ERRO_ON_CAPTURE);
                        }
                    });
                }
            });

            btnFlash.setOnClickListener(view -> ativarFlash());

            return imgCapture;
        } catch (Exception e) {
            e.printStackTrace();
            showErroCameraDialog(ERRO_SET_IMG_CAPTURE);
        }
        return null;
    }

    private void gerarFoto() {
        try {
            ContextWrapper contextWrapper = new ContextWrapper(getApplicationContext());
            File dir = contextWrapper.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // Prefixing the current time in milliseconds gives each capture its own file name in
            // the pictures directory.
            File file = new File(dir, System.currentTimeMillis() + "_JDCameraX.jpg");

            // The photo written is the reviewed bitmap in ivBitmap; if it has no drawable, the
            // resulting NullPointerException is caught below and shows code 4.
            Bitmap bitmap = ((BitmapDrawable) ivBitmap.getDrawable()).getBitmap();
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality, so the scaled bitmap is stored with the
            // least compression loss.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();

            Intent it = new Intent();
            it.putExtra("arquivo", file.toString());
            // The caller's "bundle" extra is returned together with the path; it is null when the
            // caller sent none.
            it.putExtra("bundle", getIntent().getBundleExtra("bundle"));

            setResult(RESULT_OK, it);
            finish();
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            showErroCameraDialog(ERRO_GERAR_FOTO);
        }
    }

    private void inflateLayout() {
        final String titulo = getIntent().getStringExtra("titulo");
        TextView tv = findViewById(R.id.txt_title);
        tv.setText(titulo);

        // Bound to the main looper and used to post teardown and listener shutdown onto the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());
        layoutAceitarRejeitar = findViewById(R.id.layout_aceitar_rejeitar_buttons);
        layoutTirarFoto = findViewById(R.id.layout_tirar_foto);
        textureView = findViewById(R.id.textureView);
        ivBitmap = findViewById(R.id.ivBitmap);
        ic_flash = findViewById(R.id.ic_flash);
        btnFlash = findViewById(R.id.button_flash);

        animationZoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_capture_in);
        animationZoomOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_capture_out);
        icAnimationZoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        icAnimationZoomOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);
        animationDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        animationDown2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down_2);

        btnReiniciar = findViewById(R.id.btn_reiniciar);
        btnReiniciar.setOnClickListener(view -> {
            animacaoReset();
            resetCamera();
        });

        ic_capture = findViewById(R.id.ic_capture);

        btnCapture = findViewById(R.id.button_capture);
        // Returning false lets the touch reach the click listener, which takes the picture; this
        // listener only plays the press animations.
        btnCapture.setOnTouchListener((view, event) -> {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    btnCapture.startAnimation(animationZoomIn);
                    ic_capture.setVisibility(View.VISIBLE);
                    ic_capture.startAnimation(icAnimationZoomIn);
                    break;
                case MotionEvent.ACTION_UP:
                    btnCapture.startAnimation(animationZoomOut);
                    ic_capture.startAnimation(icAnimationZoomOut);
                    break;
            }
            return false;
        });

        FloatingActionButton btnAccept = findViewById(R.id.btn_aceitar);
        btnAccept.setOnClickListener(view -> gerarFoto());

        FloatingActionButton btnDelete = findViewById(R.id.btn_excluir);
        // Discarding restarts orientation tracking, disabled at capture, and goes back to the live
        // view; the camera stays bound, so no restart is needed.
        btnDelete.setOnClickListener(view -> {
            orientationImageCapture();
            mostrarAceitarRejeitarLayout(false);
        });
    }

    private void animacaoReset() {
        // Two full turns at constant speed over 1.5 seconds while resetCamera rebinds the camera.
        btnReiniciar.animate().rotationBy(720).setDuration(1500).setInterpolator(new LinearInterpolator()).start();
        btnReiniciar.clearAnimation();
    }

    private void animacaoListeners() {
        animationDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the first slide ends the icon is swapped and the second slide plays;
                // ativarFlash has already toggled flashMode by then, so the icon shows the new
                // state.
                ic_flash.startAnimation(animationDown2);
                ic_flash.setImageResource(flashMode == ON ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void ativarFlash() {
        ic_flash.startAnimation(animationDown);

        flashMode = (flashMode == ON ? OFF : ON);
        // imageCapture is the use case from the latest startCamera, since this listener is set
        // only after that use case is built.
        imageCapture.setFlashMode(flashMode);
    }

    /**
     * Called again from startCamera and from the discard button, because a capture disables the
     * listener through closeRotation. A listener still enabled from an earlier call is disabled
     * before it is replaced.
     */
    private void orientationImageCapture() {
        closeRotation();
        orientationEventListener = new OrientationEventListener(getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                mOrientation = orientation;
                // Sensor degrees map to a display rotation, e.g. 90 falls in [45,135) and gives
                // ROTATION_270 with buttons turned 270; 10, 350 or -1 (unknown, device flat) fall
                // to the last branch and give ROTATION_0.
                int start = 45;
                int end = 135;
                int rotation;
                int rotationBtn;

                if (orientation >= start && orientation < end) {
                    rotation = Surface.ROTATION_270;
                    rotationBtn = 270;
                } else if (orientation >= 135 && orientation < 225) {
                    rotation = Surface.ROTATION_180;
                    rotationBtn = 180;
                } else if (orientation >= 225 && orientation < 315) {
                    rotation = Surface.ROTATION_90;
                    rotationBtn = 90;
                } else {
                    rotation = Surface.ROTATION_0;
                    rotationBtn = 0;
                }

                // Turning only the flash and restart buttons keeps them upright while the layout
                // itself stays fixed.
                btnFlash.setRotation(rotationBtn);
                btnReiniciar.setRotation(rotationBtn);

                // This runs on every sensor update, so the capture use case always holds the
                // rotation for the latest angle.
                imageCapture.setTargetRotation(rotation);
            }
        };
        orientationEventListener.enable();
    }

    private void closeRotation() {
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
    }

    /**
     * Gives the angle for Matrix.postRotate from the angle frozen at capture, using the same
     * 45/135/225/315 bands as the listener; e.g. 200 gives 180, and anything below 45 or from 315
     * up gives 0.
     */
    private int checkRotation(){
        int start = 45;
        int end = 135;

        if (atualOrientation >= start && atualOrientation < end){
            return 90;
        } else if (atualOrientation >= 135 && atualOrientation < 225){
            return 180;
        } else if(atualOrientation >= 225 && atualOrientation < 315){
            return  -90;
        }
        return 0;
    }

    /**
     * true shows the reviewed photo with accept and discard buttons; false returns to the live
     * preview and clears the reviewed bitmap.
     */
    private void mostrarAceitarRejeitarLayout(boolean mostrar) {
        if (mostrar) {
            layoutAceitarRejeitar.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the hidden button bar's space in the layout, while GONE on the
            // TextureView removes it from the layout entirely.
            layoutTirarFoto.setVisibility(View.INVISIBLE);
            textureView.setVisibility(View.GONE);
        } else {
            layoutTirarFoto.setVisibility(View.VISIBLE);
            layoutAceitarRejeitar.setVisibility(View.INVISIBLE);
            ivBitmap.setImageBitmap(null);
            textureView.setVisibility(View.VISIBLE);
        }
    }

    private void showErroCameraDialog(int codErro) {
        // The first callback resets the camera, clearing any review and rebinding; the second
        // finishes the activity without setting a result.
        PerguntaDialog.newDialog("(" + codErro + ") Erro C\u00e2mera!", "A c\u00e2mera n\u00e3o foi iniciada corretamente, desera reinicar?"
                , () -> resetCamera(), this::finish).show(getSupportFragmentManager(), "alert_camera");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this activity's request code is handled; a refusal shows a toast and closes the
        // activity.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                startCamera();
            } else {
                Toast.makeText(this, "Permiss\u00f5es n\u00e3o concedidas pelo usu\u00e1rio!", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    private boolean allPermissionsGranted() {
        // Returns false at the first permission not yet granted, so the camera starts only when
        // every entry is granted.
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
