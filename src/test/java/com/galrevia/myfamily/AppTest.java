/*
 * Robolectric tests for the activities, the home tiles, the memories list, PreferenceManager and
 * MyBounceInterpolator. Tests that need the network call serve(), which runs
 * stubs/MediaServer.java in a separate JVM on port 8080, and stop() kills it after each test so
 * the port is free for the next. waitFor polls asynchronous results, and its main-looper idling
 * delivers both Volley callbacks and pending fragment transactions.
 */
package com.galrevia.myfamily;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.*;
import android.widget.*;

import com.galrevia.myfamily.activity.*;
import com.galrevia.myfamily.model.*;
import com.galrevia.myfamily.model.vediomodel.Video_listing;
import com.galrevia.myfamily.session.PreferenceManager;
import com.galrevia.myfamily.widgets.MyBounceInterpolator;
import com.google.gson.Gson;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import javax.imageio.ImageIO;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The memories tests run the stand-in server, stubs/MediaServer.java, on a temporary folder. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final Gson GSON = new Gson();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Process server;

    @After
    public void stop() {
        if (server != null) server.destroy();
    }

    private void serve(String... names) throws Exception {
        for (String name : names) folder.newFile(name);
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/MediaServer.java", folder.getRoot().getPath()).start();
        // Blocks until the server prints its start line, written only after server.start(); a null
        // line means the process exited, for example because port 8080 was still taken.
        assertNotNull(new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Allows up to 100 rounds of 50 ms, about five seconds; the final call repeats the check
        // so that a timeout fails the test instead of passing silently.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            // Runs what background threads posted to the main thread, such as Volley responses.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    private static MainActivity start(int button) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(button).performClick();
        // Runs the fragment transaction that the click only scheduled, so the new fragment's views
        // can be found.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View content(Class<? extends Activity> screen, Intent intent) {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The viewers build their only view in code and set it as content, so it is the sole child
        // of android.R.id.content.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static Intent tap(Activity activity, int row) {
        ((ListView) activity.findViewById(R.id.v_list)).performItemClick(null, row, row);
        // Pops the next recorded intent, or gives null when the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void buttonsSwitchBetweenHomeAndMemories() throws Exception {
        MainActivity activity = start(R.id.memories);
        // idmarige is a Home tile and v_list the memories list, so each check tells which fragment
        // fills the container.
        assertNull(activity.findViewById(R.id.idmarige));
        assertNotNull(activity.findViewById(R.id.v_list));
        // No server: each load ends in an error toast, unless the user has left before it.
        activity.findViewById(R.id.home).performClick();
        activity.findViewById(R.id.memories).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        activity.findViewById(R.id.home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.v_list));
        assertNotNull(activity.findViewById(R.id.idmarige));
    }

    @Test
    public void eachTileOpensActivityLiveWithItsKey() {
        MainActivity activity = start(R.id.home);
        int[] tiles = {R.id.idmarige, R.id.idbday, R.id.idoffice, R.id.idannivry, R.id.idparty, R.id.iddeath};
        String[] keys = {"Marrige", "Birthday", "Office", "Anniversary", "Party", "Death"};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(ActivityLive.class.getName(), started.getComponent().getClassName());
            assertEquals(keys[i], started.getStringExtra("key"));
        }
        TextView live = (TextView) content(ActivityLive.class, new Intent().putExtra("key", "Party"));
        assertEquals("Party", live.getText().toString());
        assertEquals("Party", ((Activity) live.getContext()).getTitle().toString());
    }

    @Test
    public void memoriesListOpenViewersAndRefresh() throws Exception {
        // Sorted by name these become rows 0 to 2: one video, one image and one file of neither
        // kind.
        serve("a clip.mp4", "b photo.png", "c notes.txt");
        MainActivity activity = start(R.id.memories);
        ListView list = activity.findViewById(R.id.v_list);
        waitFor(() -> list.getCount() == 3);
        assertEquals("b photo", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
        assertEquals(VedioActivity.class.getName(), tap(activity, 0).getComponent().getClassName());
        Intent image = tap(activity, 1);
        assertEquals(SingleImageScreen.class.getName(), image.getComponent().getClassName());
        Modeltosend model = (Modeltosend) image.getSerializableExtra("model");
        assertEquals(1, model.getPos());
        assertEquals(3, model.getList().length);
        // The row whose type is neither video nor image opens no viewer.
        assertNull(tap(activity, 2));

        folder.newFile("d more.jpg");
        // SwipeRefreshLayout has no getter for its listener, so the private field is read by
        // reflection and onRefresh is called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipe_to_refresh))).onRefresh();
        // The server lists the folder on each request, so the file added above shows up as a
        // fourth row.
        waitFor(() -> list.getCount() == 4);
    }

    @Test
    public void emptyFolderShowsNoRecord() throws Exception {
        serve();
        MainActivity activity = start(R.id.memories);
        waitFor(() -> activity.findViewById(R.id.no_record).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.bar).getVisibility());
    }

    private static Intent model(String url, String type) {
        Modeltosend model = new Modeltosend();
        // Gson parses these unquoted keys and single-quoted values leniently; only file is set,
        // and the other fields stay null.
        model.setList(GSON.fromJson("[{file:'" + url + "0." + type + "'},{file:'" + url + "1." + type + "'}]", Video_listing[].class));
        model.setPos(1);
        return new Intent().putExtra("model", model);
    }

    @Test
    public void viewersShowItemOneOfTwo() throws Exception {
        // Widths 3 and 7 differ, so the decoded width shows which file was fetched; with no
        // scaling, item 1 reads back as 7.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", folder.newFile("0.png"));
        ImageIO.write(new BufferedImage(7, 2, BufferedImage.TYPE_INT_RGB), "png", folder.newFile("1.png"));
        serve();
        String url = "http://localhost:8080/media/";
        ImageView image = (ImageView) content(SingleImageScreen.class, model(url, "png"));
        waitFor(() -> image.getDrawable() != null);
        assertEquals(7, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        VideoView video = (VideoView) content(VedioActivity.class, model(url, "mp4"));
        // Robolectric's VideoView shadow only records the URI and the requested state, so no video
        // file is needed.
        assertEquals(url + "1.mp4", shadowOf(video).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    private static void assertStored(String user) {
        // User has no equals, so both sides are compared as Gson JSON, which also normalises the
        // expected string's quoting.
        assertEquals(GSON.toJson(GSON.fromJson(user, User.class)), GSON.toJson(PreferenceManager.getInstance().getUser()));
    }

    @Test
    public void preferencesKeepTheLastUserAndStartLoggedOut() {
        start(R.id.home);
        assertStored("{id:'',fname:'',mobile:'',email:'',dob:'',gender:'',loggedIn:false}");
        // second leaves out loggedIn, so it reads as false, and storing it must replace first's
        // true.
        String first = "{id:a,fname:b,mobile:c,email:d,dob:e,gender:f,loggedIn:true}", second = "{id:g,fname:h,mobile:i,email:j,dob:k,gender:l}";
        PreferenceManager.getInstance().setUser(GSON.fromJson(first, User.class));
        assertStored(first);
        PreferenceManager.getInstance().setUser(GSON.fromJson(second, User.class));
        assertStored(second);
    }

    @Test
    public void bounceStartsAtZeroOvershootsAndSettles() {
        MyBounceInterpolator bounce = new MyBounceInterpolator(0.2, 20);
        assertEquals(0f, bounce.getInterpolation(0f), 1e-6);
        assertTrue(bounce.getInterpolation(0.15f) > 1.4f);
        assertEquals(1f, bounce.getInterpolation(1f), 0.01f);
    }
}
