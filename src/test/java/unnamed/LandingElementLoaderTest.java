package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalritro.pipi.wallpaper.home.bean.LandingElementBean;
import com.dalritro.pipi.wallpaper.home.bean.LandingElementGroupBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LandingElementLoaderTest {

    /** The files of a group download side by side into one new folder; the server answers them all at once. */
    @Test
    public void elementFilesDownloadedTogetherIntoANewFolderAllArrive() throws Exception {
        // Each request waits on a latch until all 16 have arrived (at most 5 s). Only downloads
        // running side by side get a quick answer.
        int files = 16;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets all 16 handlers block at once; a single handler thread would hold the
        // others back.
        server.setExecutor(Executors.newCachedThreadPool());
        // The latch is kept in an array so the handler lambda picks up each round's fresh latch.
        CountDownLatch[] all = {new CountDownLatch(files)};
        server.createContext("/", exchange -> {
            CountDownLatch latch = all[0];
            latch.countDown();
            try {
                latch.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            exchange.sendResponseHeaders(200, 1);
            exchange.getResponseBody().write(1);
            exchange.close();
        });
        server.start();
        try {
            // Ten rounds repeat the concurrent creation of a new folder.
            for (int round = 0; round < 10; round++) {
                all[0] = new CountDownLatch(files);
                LandingElementGroupBean group = new LandingElementGroupBean();
                for (int i = 0; i < files; i++) {
                    LandingElementBean element = new LandingElementBean();
                    element.setImgUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/" + round + "_" + i + ".png");
                    group.getElements().add(element);
                }
                // The folder comes from the first file's local path. It is emptied and removed so
                // every round must create it again.
                File folder = new File(LandingElementLoader.localPathOf(group.getElements().get(0).getImgUrl())).getParentFile();
                for (File f : folder.exists() ? folder.listFiles() : new File[0]) f.delete();
                folder.delete();
                List<String> results = new ArrayList<>();
                new LandingElementLoader(round, new DownloadResultCallback() {
                    @Override public void onDownloadSuccess(int id) { results.add("done"); }
                    @Override public void onDownloadFailed(int id) { results.add("failed"); }
                }).loadElements(group);
                // The poll allows about 4 s (200 × 20 ms). That is shorter than the 5 s latch
                // wait, so downloads done one by one would not finish in time.
                for (int i = 0; i < 200 && results.isEmpty(); i++) {
                    Thread.sleep(20);
                    ShadowLooper.idleMainLooper();
                }
                assertEquals(List.of("done"), results);
                // All 16 files landed in the one folder.
                assertEquals(files, folder.listFiles().length);
            }
        } finally {
            server.stop(0);
        }
    }
}
