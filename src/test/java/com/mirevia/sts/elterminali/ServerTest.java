package com.mirevia.sts.elterminali;

import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mirevia.sts.elterminali.preferences.Preferences;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shared helper of the tests that run the app against the stand-in server: the server starts
 * on a free port from its seed, the stored settings point the app at it, and the helpers log in,
 * open screens from the home screen, scan with key events and wait for callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected StubServer server;
    protected MainActivity activity;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(StubServer.seed());
        // Port 0 takes any free port, so the app gets its address from server.url().
        server.start(0);
        Context context = RuntimeEnvironment.getApplication();
        Preferences.init(context);
        Preferences.HOST_URL = server.url();
        // The host is saved, so Preferences.init later in the test reads this server's address.
        Preferences.save(context);
    }

    @After
    public void stopServer() throws ReflectiveOperationException {
        // Calls still running end against this test's server, and their answers are handled in
        // this test, not at the start of the next one.
        callsEnded();
        server.stop();
    }

    /** Waits until the app's calls have ended and their answers have been handled. */
    protected void callsEnded() throws ReflectiveOperationException {
        // The app's shared OkHttp client is reached by reflection, through its CLIENT field.
        Field client = RetrofitUtil.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
        // A call can end while its answer still waits on the main looper, so the test also waits
        // for the looper to go idle.
        waitUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(getMainLooper()).isIdle());
    }

    /** Answers the call half a second late, so the user can go on before the answer comes. */
    protected void late(String method, String path) {
        // The current route is kept before it is replaced, so the delayed route still gives its
        // answer.
        StubServer.Route route = server.route(method, path);
        server.route(method, path, request -> {
            try {
                // The sleep runs on the server's thread, and the main looper keeps running
                // meanwhile.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return route.handle(request);
        });
    }

    protected MainActivity launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The terminal's screen is tapped, so its window is in touch mode, where no button holds
        // the focus that would take the scanner's ENTER.
        Object root = activity.getWindow().getDecorView().getViewRootImpl();
        try {
            // ensureTouchModeLocally is a hidden method of the window's root and can only be
            // reached by reflection.
            Method ensureTouchMode = root.getClass().getDeclaredMethod("ensureTouchModeLocally", boolean.class);
            ensureTouchMode.setAccessible(true);
            ensureTouchMode.invoke(root, true);
        } catch (ReflectiveOperationException e) {
            // A failure here stops the test, because scanning with a focused button would act on
            // that button.
            throw new AssertionError(e);
        }
        return activity;
    }

    /** Launches the app and logs in through the login screen; the home screen then shows. */
    protected MainActivity login(String userName, String password) {
        launch();
        fillLogin(userName, password);
        waitUntil(() -> shown() instanceof MainActivity.HomeFragment);
        return activity;
    }

    protected void fillLogin(String userName, String password) {
        ((EditText) activity.findViewById(R.id.kullanici_adi)).setText(userName);
        ((EditText) activity.findViewById(R.id.sifre)).setText(password);
        activity.findViewById(R.id.giris).performClick();
    }

    /** Opens a root screen by tapping its title on the home screen. */
    protected Fragment open(String title) {
        // The previous screen may still be closing, so the test waits for the home screen before
        // reading its list.
        waitUntil(() -> shown() instanceof MainActivity.HomeFragment);
        ListView list = ((MainActivity.HomeFragment) shown()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (title.equals(list.getItemAtPosition(i))) {
                // The click is sent with no row view and with the position as the id.
                list.performItemClick(null, i, i);
                waitUntil(() -> !(shown() instanceof MainActivity.HomeFragment));
                return shown();
            }
        }
        throw new AssertionError("No screen " + title);
    }

    protected Fragment shown() {
        // Running the looper first commits pending fragment transactions, so the container holds
        // the current screen.
        shadowOf(getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Scans as the hand terminal's scanner does: the characters as key events, then ENTER. */
    protected void scan(String barkod) {
        for (char c : barkod.toCharArray()) {
            // Digits and letters map to their key codes, with letters taken in either case: '7'
            // gives KEYCODE_0 + 7 and 'B' gives KEYCODE_A + 1.
            key(Character.isDigit(c) ? KeyEvent.KEYCODE_0 + (c - '0') : KeyEvent.KEYCODE_A + (Character.toLowerCase(c) - 'a'));
        }
        key(KeyEvent.KEYCODE_ENTER);
        shadowOf(getMainLooper()).idle();
    }

    private void key(int keyCode) {
        // Each key sends both a down and an up event, as a real key press does.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    protected void waitUntil(BooleanSupplier condition) {
        // The check runs after each looper pass, so a condition that already holds returns without
        // sleeping.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws, which ends the loop.
                fail("Timed out waiting for the app");
            }
            try {
                // The short sleep gives the server and OkHttp threads time to answer.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The view after a layout pass tall enough for every row of a list. */
    protected static <V extends View> V layout(V view) {
        // The exact 480 by 8000 size makes the list lay out and bind every row of a tall list, not
        // only the rows a screen would show.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 8000);
        return view;
    }

    /** The list's row at the position, after a layout pass. */
    protected static View row(RecyclerView list, int position) {
        // This needs the row to be laid out; a position without a holder makes it throw.
        return layout(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of every TextView in the list's rows, after a layout pass. */
    protected static List<String> rowTexts(RecyclerView list) {
        return texts(layout(list));
    }

    /** The text of the TextView. */
    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of the TextView with the id below the view. */
    protected static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    /** The text of the shown TextView with the id. */
    protected String text(int id) {
        return text(activity.findViewById(id));
    }

    /** Waits for a dialog of the type to show and returns it. */
    protected <T extends Dialog> T dialog(Class<T> type) {
        // Only the latest dialog is checked, so an earlier dialog of the type never counts.
        waitUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Selects the tab at the position in the shown tab row R.id.tabs. */
    protected void tab(int position) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(position).select();
    }

    /** The number of items of the shown list; -1 while it has none to count. */
    protected int itemCount(int listId) {
        RecyclerView list = activity.findViewById(listId);
        // -1 tells a list that has not been created or filled yet apart from an empty one.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The texts of every TextView in the view, in order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (TextView text : views(view, TextView.class)) {
            texts.add(text.getText().toString());
        }
        return texts;
    }

    /** The views of the type in the view and below it, in order. */
    protected static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> views = new ArrayList<>();
        // The children of a matching view are not searched; other groups are walked depth first in
        // child order.
        if (type.isInstance(view)) {
            views.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return views;
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the given text was the last toast shown. */
    protected void waitForToast(String text) {
        // Only the latest toast is compared, so a toast with the same text shown earlier in the
        // test already satisfies this.
        waitUntil(() -> text.equals(lastToast()));
    }
}
