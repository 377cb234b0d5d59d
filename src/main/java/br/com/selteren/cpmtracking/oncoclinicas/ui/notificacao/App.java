package br.com.selteren.cpmtracking.oncoclinicas.ui.notificacao;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

/**
 * Creates the notification channel at process start, so the channel id exists before anything
 * posts to it.
 */
public class App extends Application {
    public static final String CANNEL_ATUALIZACAO_ID = "channel_atualizacao";

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationsChannels();
    }

    private void createNotificationsChannels() {
        // Channels exist only from API 26. Older versions skip this and ignore the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence bdmCanel = "Atualização";
            String descripttion = "Notificações sobre atualização do app";

            NotificationChannel oneCanel = new NotificationChannel(CANNEL_ATUALIZACAO_ID, bdmCanel, NotificationManager.IMPORTANCE_HIGH);
            oneCanel.setDescription(descripttion);

            NotificationManager manager = getSystemService(NotificationManager.class);
            // Safe to repeat on every start: an existing channel keeps its importance.
            manager.createNotificationChannel(oneCanel);
        }
    }
}
