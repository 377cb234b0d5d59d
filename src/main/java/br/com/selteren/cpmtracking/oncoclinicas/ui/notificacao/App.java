/*
 * Registers the high-importance notification channel when the process starts, under
 * CHANNEL_ATUALIZACAO_ID, which code posting update notifications has to use.
 */
package br.com.selteren.cpmtracking.oncoclinicas.ui.notificacao;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

public class App extends Application {
    public static final String CHANNEL_ATUALIZACAO_ID = "channel_atualizacao";

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationsChannels();
    }

    private void createNotificationsChannels() {
        // Notification channels exist only from Android 8.0 (API 26); older versions need no
        // channel, so nothing is done there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence nome = "Atualização";
            String descricao = "Notificações sobre atualização do app";

            // Re-creating a channel with an existing ID on every start does not duplicate it.
            NotificationChannel canal = new NotificationChannel(CHANNEL_ATUALIZACAO_ID, nome, NotificationManager.IMPORTANCE_HIGH);
            canal.setDescription(descricao);

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(canal);
        }
    }
}
