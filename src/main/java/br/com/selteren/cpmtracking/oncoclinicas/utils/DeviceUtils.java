/*
 * Adapts a screen to whether a physical alphabetic keyboard is attached, and handles its Enter
 * key. getDevice uses isInputDeviceConnected to choose between a text field fed by that keyboard
 * and a fallback button. confereDeviceConnected fits an editor action listener: it returns true
 * only when input was submitted and both camera and storage permissions are granted.
 */
package br.com.selteren.cpmtracking.oncoclinicas.utils;

import android.app.Activity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;

public class DeviceUtils {

    public static boolean getDevice(EditText editText, Button buttonEspecial) {
        boolean result = isInputDeviceConnected();

        // With a hardware keyboard the field is shown and focused but the on-screen keyboard stays
        // hidden on focus, so typing comes only from the device.
        if (result) {
            editText.setVisibility(View.VISIBLE);
            editText.setShowSoftInputOnFocus(false);
            editText.requestFocus();
            buttonEspecial.setVisibility(View.GONE);
        } else {
            editText.setVisibility(View.GONE);
            buttonEspecial.setVisibility(View.VISIBLE);
        }

        return result;
    }

    public static boolean confereDeviceConnected(int actionId, KeyEvent event, Activity activity) {
        // Continues only for the search or done action, or for an Enter key-down event. A held
        // Shift always makes it return false, e.g. Shift+Enter.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE
                && (event == null || event.getAction() != KeyEvent.ACTION_DOWN
                || event.getKeyCode() != KeyEvent.KEYCODE_ENTER) || (event != null && event.isShiftPressed()))
            return false;

        //Fecha o teclado
        hideKeyboard(activity);

        PermissaoUtils permissaoUtils = new PermissaoUtils(activity);

        // The storage check runs only if the camera check passes, since && short-circuits.
        return (permissaoUtils.confereCamera() && permissaoUtils.confereArmazenamento());
    }

    public static boolean isInputDeviceConnected() {
        ArrayList<Integer> keyboardDeviceIds = new ArrayList<>();
        ArrayList<String> keyboardDeviceNames = new ArrayList<>();

        int[] deviceIds = InputDevice.getDeviceIds();
        for (int deviceId : deviceIds) {
            InputDevice dev = InputDevice.getDevice(deviceId);
            // Virtual devices and non-alphabetic ones, such as numeric keypads, are skipped, so
            // only a real full keyboard makes the result true.
            if ((dev.getKeyboardType() == InputDevice.KEYBOARD_TYPE_ALPHABETIC) && (!dev.isVirtual())) {
                keyboardDeviceIds.add(deviceId);
                keyboardDeviceNames.add(InputDevice.getDevice(deviceId).getName());
            }
        }
        return keyboardDeviceIds.size() > 0;
    }

    public static void hideKeyboard(Activity activity) {
        // Sets the window's soft input mode rather than dismissing the current keyboard through
        // the input method service.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
