package esn.uystvkuf.rpvkmpUel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import esn.uystvkuf.rpvkmpUel.config.AppConfig;

import java.lang.reflect.Field;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private AlertDialog showOnce() {
        RatePrompt.showPrompt(context);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(RatePrompt.wasPromptShown(context));
        RatePrompt.showPrompt(context);
        assertSame(dialog, ShadowAlertDialog.getLatestDialog());
        return dialog;
    }

    @Test
    public void dontAllowClearsTheFlag() {
        AlertDialog dialog = showOnce();
        assertEquals("Don't Allow", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(RatePrompt.isEnabled(context));
    }

    @Test
    public void withoutTheSettingNoDialogAndTheFlagIsCleared() throws Exception {
        Field field = AppConfig.class.getDeclaredField("properties");
        field.setAccessible(true);
        ((Properties) field.get(AppConfig.getInstance(context))).setProperty("prompt_rate", "false");
        try {
            RatePrompt.showPrompt(context);
            assertNull(ShadowAlertDialog.getLatestDialog());
            assertFalse(RatePrompt.isEnabled(context));
        } finally {
            AppConfig.getInstance(context).load();
        }
    }

    @Test
    public void okSetsTheFlagAndTheTime() {
        AlertDialog dialog = showOnce();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(RatePrompt.isEnabled(context));
        assertTrue(context.getSharedPreferences("ltad_noice_receiver", 0).getLong("last_boot_time", 0) > 0);
    }
}
