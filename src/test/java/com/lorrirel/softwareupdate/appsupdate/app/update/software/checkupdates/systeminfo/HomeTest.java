/*
 * Builds MainActivity under Robolectric and checks which screen or settings action each home card
 * opens. It also checks how the activity reacts to the update states held by its AppService,
 * reached through home.service. ServiceHolder.instance is static and so is shared across tests.
 * One test installs its own ServiceFactory there before building the activity, so that the
 * activity sees an available update, and @After sets it back to null so that factory does not leak
 * into other tests.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DownloadActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.MainActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.ScanningActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.SystemActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import config.ServiceConfig;
import factory.ServiceFactory;
import provider.ServiceProvider;
import update.AppService;
import update.ServiceHolder;
import updatestate.UpdateState;

/** The activity home screen's cards and its in-app update check. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void forgetTheUpdateClient() {
        // Without this reset, the factory installed by anAvailableUpdateStartsTheUpdateFlow would
        // stay in ServiceHolder for the tests that follow.
        ServiceHolder.instance = null;
    }

    @Test
    public void fiveCardsOpenWhatTheyName() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each pair holds a card id and what its intent must name: the class for an explicit
        // intent, otherwise the action.
        Object[][] cards = {
                {R.id.startscanning, ScanningActivity.class.getName()},
                {R.id.systemApps, SystemActivity.class.getName()},
                {R.id.downloadedApps, DownloadActivity.class.getName()},
                {R.id.deviceinfo, Settings.ACTION_DEVICE_INFO_SETTINGS},
                {R.id.phoneupdate, "android.settings.SYSTEM_UPDATE_SETTINGS"}};
        for (Object[] card : cards) {
            home.findViewById((Integer) card[0]).performClick();
            idle();
            // getNextStartedActivity takes the started intents in order, so each click's intent is
            // the one read right after that click.
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(card[1], opened.getComponent() != null ? opened.getComponent().getClassName() : opened.getAction());
        }
        // the store answers "no update": no update flow starts
        assertFalse(home.service.updateFlowStarted);
    }

    @Test
    public void downloadedUpdateShowsTheSnackbarAndItsActionCompletesTheUpdate() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        // A DOWNLOADED status brings up the snackbar once the queued work runs.
        home.service.setState(new UpdateState(UpdateState.UPDATE_NOT_AVAILABLE, UpdateState.DOWNLOADED));
        idle();
        TextView message = home.findViewById(R.id.snackbar_text);
        assertEquals(home.getString(R.string.in_app_snack_bar_message), message.getText().toString());
        home.findViewById(R.id.snackbar_action).performClick();
        // The snackbar's action finishes the install, so the status becomes INSTALLED.
        assertEquals(UpdateState.INSTALLED, home.service.state.getStatus());

        // an update still waiting to be installed when the screen comes back gets the snackbar again
        home.service.state = new UpdateState(UpdateState.UPDATE_NOT_AVAILABLE, UpdateState.DOWNLOADED);
        controller.pause().resume();
        idle();
        assertTrue(home.findViewById(R.id.snackbar_text).isShown());
    }

    @Test
    public void anAvailableUpdateStartsTheUpdateFlow() {
        // Has to be installed before the activity is built, so that the activity's service is the
        // one whose state is set to UPDATE_AVAILABLE just below.
        ServiceHolder.instance = new ServiceFactory(new ServiceConfig(15, null));
        AppService service = (AppService) ((ServiceProvider) ServiceHolder.instance.provider).get();
        service.state = new UpdateState(UpdateState.UPDATE_AVAILABLE, 0);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(home.service.updateFlowStarted);
        assertNull(home.findViewById(R.id.snackbar_text));
    }
}
