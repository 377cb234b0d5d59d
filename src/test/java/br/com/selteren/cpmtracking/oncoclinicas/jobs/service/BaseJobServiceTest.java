/*
 * Checks that BaseJobService reports itself running right after a start, and releases that flag
 * once the stored start time is older than limitMinute.
 */
package br.com.selteren.cpmtracking.oncoclinicas.jobs.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class BaseJobServiceTest {

    @Test
    public void execucaoAntigaELiberadaEARecenteMantida() {
        new BaseJobService().onStartJob(null);
        assertTrue(BaseJobService.isRun());

        // Two minutes past the limit, formatted as ddMMyyyyHHmmss like the stored start, so the
        // run counts as stale.
        long inicio = System.currentTimeMillis() - (BaseJobService.limitMinute + 2) * 60000L;
        BaseJobService.isRunningTime = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault()).format(new Date(inicio));
        assertFalse(BaseJobService.isRun());
        // A second call still reports false, so the release persists.
        assertFalse(BaseJobService.isRun());
    }
}
